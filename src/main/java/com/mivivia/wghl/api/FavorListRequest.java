/*
 * Loads one page of a user's favorites of one type and writes the raw response into a cache that
 * expires after one hour. The type is fixed at construction, the page is set through
 * onPageChanged, and getFileName together with getUrl forms the cache key.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.cache.CacheConfig;
import com.mivivia.wghl.cache.CacheStore;
import com.mivivia.wghl.callbacks.PageListener;
import com.mivivia.wghl.callbacks.Response;
import com.mivivia.wghl.net.UserSession;

public class FavorListRequest extends ApiGetRequest implements CacheConfig,
		PageListener, Response {
	String pageSize = "10";
	int page = 1;
	
	String favorType;

	public FavorListRequest(Context context, String favorType) {
		super(context);
		setAction(null);
		
		this.favorType = favorType;
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/favor/l?";
	}

	@Override
	public void onPageChanged(int position) {
		page = position;
	}

	@Override
	public String getUrl() {
		// For example, type "company", user 42 and page 2 give "company_42_2", so each type, user
		// and page gets its own cache entry.
		return favorType + "_" + String.valueOf(UserSession.getUserId())
				+ "_" + page;
	}

	@Override
	public String getFileName() {
		return "favor";
	}

	@Override
	public int getExpireHours() {
		return 1;
	}

	@Override
	public boolean hasData() {
		addParam("size", "100");
		// start is an offset of 100 per page: page 1 gives 0 and page 3 gives 200, which matches
		// the size of 100 sent above.
		addParam("start", String.valueOf((page - 1) * 100));
		addParam("k", favorType);
		if (fetch()) {
			// The cache is written only after a successful fetch; a failed fetch writes nothing
			// and returns false.
			CacheStore cache = new CacheStore(context);
			cache.setConfig(this);
			cache.writeFile(getResponse());
			return true;
		}
		return false;
	}

}
