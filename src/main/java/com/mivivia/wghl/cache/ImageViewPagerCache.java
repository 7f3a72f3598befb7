/*
 * Caches content in the imageviewpager subdirectory under a caller-given key. The expiry defaults
 * to 0, and getCachedPath skips the age check when the expiry is 0, so such entries never expire.
 */
package com.mivivia.wghl.cache;

import android.content.Context;

public class ImageViewPagerCache extends StaticFileCache{
	String cacheKey = null;
	long expireHours=0;
	public ImageViewPagerCache(Context context,String key){
		super(context);
		this.cacheKey=key;
		
		
	}
	public ImageViewPagerCache(Context context,String key,int hours){
		super(context);
		this.expireHours=hours;
		this.cacheKey=key;
		
	}
	@Override
	public String getSubDir() {
		return "imageviewpager";
	}
	@Override
	public String getFileName() {
		
		
		return this.cacheKey;
	}
	@Override
	public long getExpireHours() {
		return this.expireHours;// 0 表示不过期
	}
	

}
