/*
 * Keeps the signed-in user's account details in static fields shared across the whole process, and
 * copies them to and from a private preferences file. Constructing an instance is what opens that
 * file through the application context. One must be built before ensureLoaded, loadFromPrefs or
 * saveToPrefs, which otherwise hit a null reference. ensureLoaded reads the file once per process.
 * Setters change only memory until saveToPrefs writes every field back.
 */
package com.mivivia.wghl.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivivia.wghl.MyApplication;

public class UserSession{
	Context context;
	/** 
	 * 会员状态
	 */
	public static long STATUS_GUEST = 0;
	public static long STATUS_MEMBER = 1;
	public static long STATUS_VERIFIED = 2;

	/**
	 * The is methods compare this against the STATUS constants; any other value makes all three
	 * false.
	 */
	private static long status=STATUS_GUEST;
	private static String userName="";
	private static String userPassword="";
	private static long userId=0;
	private static boolean savePassword = true;
	private static boolean autoLogin= true;
	/**
	 * Stays true after the first load, so reloading later requires calling loadFromPrefs directly.
	 */
	private static boolean loaded=false;
	
	private static String nickName="";
	private static String photo="";
	private static String mobilePhone="";
	/**
	 * Null, not empty, means there is no token. loadFromPrefs keeps that default when the key is
	 * missing.
	 */
	private static String token =null;
	private static String email = "";
	
	/**
	 * Static, so every instance shares one reference. All instances open the same file name, so
	 * they all use the same file.
	 */
	private static SharedPreferences prefs;
	
	public static void ensureLoaded(){
		if (!loaded){
			loadFromPrefs();
			loaded=true;
		}
	}
	public UserSession(Context theContext){
		context=theContext;
		prefs = MyApplication.appContext.getSharedPreferences("UserToken", Context.MODE_PRIVATE);
	}
	
	public static void setStatus(long theStatus){
		status = theStatus;
	}

	public static void setNickName(String name){
		nickName = name;
	}
	
	public static void setSavePassword(boolean value){
		savePassword = value;
	}
	public static String getNickName(){
		return nickName;
	}
	public static void setUserName(String un){
		userName = un;
	}
	public static void setAutoLogin(boolean value){
		autoLogin= value;
	}
	public static void setUserId(long id){
		userId = id;
	}
	public static String getPhoto(){
		return photo;
	}
	
	public static void setUserPassword(String password){
		userPassword = password;
	}
	
	public static String getMobilePhone(){
		return mobilePhone;
	}
	
	public static void setToken(String atoken){
		token =atoken;
	}
	
	public static void setEmail(String theMail){
		email = theMail;
	}

	public static boolean isVerified(){
		return status == STATUS_VERIFIED;
	}
	
	public static boolean isMember(){
		return status == STATUS_MEMBER;
	}
	
	public static boolean isGuest(){
		return status == STATUS_GUEST;
	}
	
	public static long getStatus(){
		return status;
	}
	
	public static String getUserName(){
		return userName;
	}
	
	public static String getUserPassword(){
		return userPassword;
	}
	
	public static long getUserId(){
		return userId;
	}
	public static boolean isSavePassword() {
		return savePassword;
	}
	public static boolean isAutoLogin() {
		return autoLogin;
	}
	
	public static String getToken(){
		return token;
	}
	public static String getEmail(){
		return email;
	}
	
	public static void loadFromPrefs(){
		userId=prefs.getLong("userID", 0);
		userName=prefs.getString("userName","");
		// Keys are case sensitive and must match those in saveToPrefs exactly, for example
		// Mobilephone and userPassWord.
		status=prefs.getLong("Status", STATUS_GUEST);
		savePassword=prefs.getBoolean("savePassword", true);
		autoLogin=prefs.getBoolean("autoLogin", true);
		nickName=prefs.getString("nickName", "");
		photo=prefs.getString("photo", "");
		mobilePhone=prefs.getString("Mobilephone", "");
		token = prefs.getString("Token",null);
		userPassword=prefs.getString("userPassWord", "");
		email = prefs.getString("email", "");
	}
	
	public static void saveToPrefs() {
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString("userName", getUserName());
		editor.putString("userPassWord", getUserPassword());
		editor.putLong("userID", getUserId());
		editor.putBoolean("savePassword", isSavePassword());
		editor.putBoolean("autoLogin", isAutoLogin());
		editor.putString("nickName", getNickName());
		editor.putString("photo", getPhoto());
		editor.putString("Mobilephone", getMobilePhone());
		editor.putLong("Status", getStatus());
		editor.putString("email", getEmail());
		// Putting a null token works like removing the key, so the token reads back as null.
		editor.putString("Token", getToken());
		// commit writes synchronously on the calling thread before returning.
		editor.commit();
	}
}
