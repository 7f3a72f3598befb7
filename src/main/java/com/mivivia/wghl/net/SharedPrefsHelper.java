/*
 * Reads, writes and removes string values in one private preferences file, through a lazily
 * created shared instance.
 */
package com.mivivia.wghl.net;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SharedPrefsHelper{
	
	private static SharedPrefsHelper util;

	public static String PREF_NAME = "Share_history";
	public static String KEY_NAME = "key";
	 
	/**
	 * The context argument is not stored. Each method below opens the preferences with whatever
	 * context it is handed.
	 */
	public static SharedPrefsHelper getInstance(Context context){
		if (util == null){
			util = new SharedPrefsHelper();
		}
		return util;
	}
	
	public String getString(Context context, String key){
		SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
		// A missing key reads as an empty string, so a stored empty value and an absent key look
		// the same.
		return settings.getString(key, "");
	}
	
	public void putString(Context context, String key, String value){
		SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString(key, value);
		// commit writes to disk synchronously and blocks the calling thread until it finishes.
		editor.commit();
	}
	
	public void remove(Context context, String key){
		SharedPreferences settings = context.getSharedPreferences(PREF_NAME, Activity.MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.remove(key);
		editor.commit();
	}
	
}
