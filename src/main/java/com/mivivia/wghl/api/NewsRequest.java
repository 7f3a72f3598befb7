/*
 * Loads one page of news of a type set by setNewsType, on the page set through onPageChanged. Only
 * page 1 is written to the cache, where it is keyed by the news type and kept for two hours.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.cache.CacheConfig;
import com.mivivia.wghl.cache.CacheStore;
import com.mivivia.wghl.callbacks.PageListener;

public class NewsRequest extends ApiGetRequest implements CacheConfig,
		PageListener {

	String pageSize = "10";
	int page = 1;

	String newsType;

	public NewsRequest(Context context) {
		super(context);
		// The action is set to an empty string here, not null as in the favorites list request.
		setAction("");
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/news/l?";
	}

	@Override
	public void onPageChanged(int position) {
		page = position;
	}

	@Override
	public String getUrl() {

		// The news type alone is the cache key, so all pages of a type share one entry in the
		// "news" file.
		return newsType;
	}

	@Override
	public String getFileName() {
		return "news";
	}

	@Override
	public int getExpireHours() {
		return 2;
	}

	@Override
	public boolean hasData() {
		addParam("page", String.valueOf(page));
		addParam("type", newsType);
		addSign("");
		if (fetch()) {

			// Later pages are not cached: page 2 returns true but leaves the cached first page as
			// it was.
			if (page == 1) {
				CacheStore cache = new CacheStore(context);
				cache.setConfig(this);
				cache.writeFile(getResponse());
			}
			return true;
		}
		return false;
	}

	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}

}
