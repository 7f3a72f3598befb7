/*
 * Result of CacheStore.readEntry: raw body, parsed "data" object, expiry flag and the owning
 * store.
 */
package com.mivivia.wghl.cache;

import org.json.JSONObject;

public class CacheEntry {
	public CacheEntry(CacheStore cacheStore) {
		this.store = cacheStore;
		expired = true;
		body = "";
		data = null;

	}

	public boolean expired;
	public String body;
	public JSONObject data;
	final CacheStore store;

}
