/*
 * Fetches the news column list and caches the raw response for 72 hours under the fixed key
 * "column" in the "news" cache file. load refreshes the list from the network and, on success,
 * writes the cache. getColumnResponse reads the cached entry back without making a request.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.cache.CacheConfig;
import com.mivivia.wghl.cache.CacheEntry;
import com.mivivia.wghl.cache.CacheStore;

public class NewsColumnRequest extends ApiGetRequest implements CacheConfig {
	static String pageSize = "10";

	public NewsColumnRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/news/column?";
	}

	@Override
	public int getExpireHours() {
		return 72;
	}

	public Object load() {
		// The cache is written only when the fetch succeeds; on failure load returns null and
		// leaves the cache alone.
		if (fetch()) {
			CacheStore cache = new CacheStore(context);
			cache.setConfig(this);
			cache.writeFile(getResponse());
			return getResult();
		}
		return null;
	}

	@Override
	public String getFileName() {
		return "news";
	}

	@Override
	public String getUrl() {
		return "column";
	}

	public CacheEntry getColumnResponse() {
		CacheStore cache = new CacheStore(context);
		cache.setConfig(this);
		return cache.readEntry();
	}

}
