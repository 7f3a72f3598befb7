/*
 * Callback that receives a CacheFile and the exception when its download fails.
 */
package com.mivivia.wghl.cache;

public interface CacheErrorListener {
	public void onError(CacheFile cache, Exception error);
}
