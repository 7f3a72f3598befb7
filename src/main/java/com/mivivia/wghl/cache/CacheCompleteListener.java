/*
 * Callback that receives a CacheFile and its downloaded result when the download completes.
 */
package com.mivivia.wghl.cache;

public interface CacheCompleteListener {
	public void onComplete(CacheFile cache, Object result);
}
