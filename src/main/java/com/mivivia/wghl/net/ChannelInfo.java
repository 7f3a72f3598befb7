/*
 * Reads a channel tag from the app's manifest meta-data and caches it in this instance. If the
 * package or its meta-data can't be read, it falls back to a fixed default name.
 */
package com.mivivia.wghl.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class ChannelInfo {
	private Context context;
	private PackageInfo packageInfo;
	private String channel="";
	public ChannelInfo(Context aContext){
		context=aContext;
		try{
			packageInfo=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}catch(Exception e){};
	}
	
	public String getChannel(){
		// An empty string means the tag hasn't been read yet. The lookup runs only on the first
		// call.
		if (this.channel.length()<1){
			try{
				ApplicationInfo appi =context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				this.channel =appi.metaData.getString("WGHL");
			}catch(NameNotFoundException e1){
				this.channel="guanfang";
			}catch(NullPointerException e2){
				this.channel="guanfang";
			}
		}
		return this.channel;
	}
}
