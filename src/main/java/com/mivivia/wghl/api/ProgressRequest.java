/*
 * Fetches the progress of one item id and caches the raw reply for one hour, keyed by that id in
 * the "progress" file. setItemId has to be called before hasData, because both the request
 * parameter and the cache key use the id.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.cache.CacheConfig;
import com.mivivia.wghl.cache.CacheStore;
import com.mivivia.wghl.callbacks.PagedResponse;

public class ProgressRequest extends ApiGetRequest implements CacheConfig,
		PagedResponse {
	public String itemId;
	
	public ProgressRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/progress?";
	}
	
	public void setItemId(String id) {
		itemId = id;
	}

	@Override
	public String getUrl() {
		return itemId;
	}

	@Override
	public String getFileName() {
		return "progress";
	}
	
	@Override
	public int getExpireHours() {
		return 1;
	}
	
	@Override
	public boolean hasData() {
		addParam("item", itemId);
		// The cache is written only after a successful fetch; on failure hasData returns false and
		// writes nothing.
		if (fetch()) {
			CacheStore cache = new CacheStore(context);
			cache.setConfig(this);
			cache.writeFile(getResponse());
			return true;
		}
		return false;
	}

}
