/*
 * Checks the server for a newer app version and records the outcome in its own preferences file.
 * startCheck tests connectivity, sets the check mode and runs an UpdateTask, whose background step
 * calls requestVersion. Back on the main thread, the task hands the response JSON to parseResponse
 * and then calls the listener. The mode decides what is stored: mode 1 saves full details and
 * builds the UpdateInfo passed to onUpdateResult, mode 2 saves only the have-update flag, and mode
 * 3 saves the details without building UpdateInfo. The apk URL from the response is kept for
 * openDownloadPage.
 */
package com.mivivia.wghl.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChecker extends VersionRequest{
	/**
	 * Built only in mode 1 when an update exists. Otherwise it keeps whatever an earlier check
	 * left, which is null at first.
	 */
	UpdateInfo updateInfo;
	public Context context=null;
	//the current version code and name
	public float currentVersionCode = 0;
	public String currentVersionName = "";
	private String apkUrl="";
	private String prefsName="wgUpdate";
	private SharedPreferences prefs;
	
	UpdateListener listener;
	
	/**
	 * Set before each check, and set to -1 by UpdateTask after parsing. Any value outside 1 to 3
	 * makes parseResponse store nothing.
	 */
	int checkMode ;
	
	public UpdateChecker(Context theContext){
		super(theContext);
		context=theContext;
		loadCurrentVersion();
		prefs= context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}
	
	boolean parseResponse(JSONObject resultJson){
		if(resultJson != null) {
			try{
				// When the key is absent, apkUrl keeps the value from an earlier response.
				if (resultJson.has("apkurl")){
					apkUrl=resultJson.getString("apkurl");
				}				
				String newVersionName=resultJson.has("versionname")?resultJson.getString("versionname"):"";
				// Version codes are read as longs and compared as floats against the installed
				// code. A missing key reads as 0.
				float  newVersionCode=resultJson.has("versioncode")?resultJson.getLong("versioncode"):0;
				float  minVersionCode=resultJson.has("minversion")?resultJson.getLong("minversion"):0;
				String description=resultJson.has("description") ? resultJson.getString("description"):"";

				SharedPreferences.Editor editor = null;
				boolean forceUpdate;
				switch (checkMode){
				//normal（正常升级）
				case 1:
					// An update needs a higher server code and a URL longer than four characters.
					// For example, installed 12 with server 13 and a full URL stores haveupdate
					// true, while server 12 stores false.
					if ((newVersionCode > currentVersionCode) && (apkUrl.length()>4)){
						updateInfo = new UpdateInfo();
						updateInfo.setCurrentVersion(currentVersionName);
						updateInfo.setNewVersion(newVersionName);
						updateInfo.setDescription(description);
			
						editor = prefs.edit();
						// The update is forced when the installed code is below the server
						// minimum. With installed 12, minversion 13 gives true and minversion 12
						// gives false.
						forceUpdate= (minVersionCode > currentVersionCode);
						editor.putBoolean("haveupdate",true);
						editor.putString("newVersion", newVersionName);
						editor.putFloat("newVersionCode", newVersionCode);
						editor.putString("updateDescription", description);
						editor.putString("updateUrl", apkUrl);
						editor.putBoolean("forceUpdate", forceUpdate);
						editor.commit();
					}else{
						editor = prefs.edit();
						editor.putBoolean("haveupdate",false);
						editor.commit();					
					}
					break;
				//after(检查是否有更新)
				case 2:
					if ((newVersionCode > currentVersionCode) && (apkUrl.length()>4)){
						editor = prefs.edit();
						editor.putBoolean("haveupdate",true);
						editor.commit();	
					}else{
						editor = prefs.edit();
						editor.putBoolean("haveupdate",false);
						editor.commit();
					}
					break;
				case 3:
					if ((newVersionCode > currentVersionCode) && (apkUrl.length()>4)){		
						forceUpdate= (minVersionCode > currentVersionCode);
						editor = prefs.edit();
						editor.putBoolean("haveupdate",true);
						editor.putString("newVersion", newVersionName);
						editor.putFloat("newVersionCode", newVersionCode);
						editor.putString("updateDescription", description);
						editor.putString("updateUrl", apkUrl);
						editor.putBoolean("forceUpdate", forceUpdate);
						editor.commit();
					}else{
						editor = prefs.edit();
						editor.putBoolean("haveupdate",false);
						editor.commit();					
					}
					break;
				}
				// True means the JSON was read, not that an update exists. UpdateTask then calls
				// onUpdateResult with updateInfo, which may be null.
				return true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	
	private void checkUpdate(int mode){			
		NetworkChecker checker=new NetworkChecker(context);		
		// With no network the task is never started, and the listener hears onCheckFinished(false)
		// right away.
		if(!checker.isConnected()){
			if (listener != null){
				listener.onCheckFinished(false);
			}
			return;
		} 
		
		checkMode=mode;	
		UpdateTask task=new UpdateTask(this);
		task.execute(new String[0]);
	}

	public void setListener(UpdateListener listener) {
		this.listener = listener;
	}
	
	public void startCheck(){
		checkUpdate(1);
	}
	
	/**
	 * If the lookup fails, the version stays 0 and empty, so any server code above 0 counts as
	 * newer.
	 */
	public void loadCurrentVersion() {
		try {
			PackageInfo pkg = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			currentVersionCode = pkg.versionCode;
			currentVersionName = pkg.versionName;
		} catch (PackageManager.NameNotFoundException ignored) {
			ignored.printStackTrace();
		}	
	}
	
	public void openDownloadPage(){
		// Does nothing until a response has supplied a URL longer than four characters.
		if ((apkUrl != null) && apkUrl.length()>4){
			Uri uri = Uri.parse(apkUrl);  
			Intent it = new  Intent(Intent.ACTION_VIEW, uri);  
			context.startActivity(it);
		}
	}
}
