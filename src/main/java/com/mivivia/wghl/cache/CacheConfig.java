/*
 * Gives a CacheStore its directory name, its file key (the URL) and its expiry hours.
 */
package com.mivivia.wghl.cache;

public interface CacheConfig {

	public String getFileName();

	public String getUrl();

	public int getExpireHours();
}
