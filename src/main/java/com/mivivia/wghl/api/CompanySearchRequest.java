package com.mivivia.wghl.api;

import android.content.Context;

import java.net.URLEncoder;

import com.mivivia.wghl.callbacks.PageListener;

/**
 * Company search by keyword (name or customs code), one page at a time: data {list[] {qymc, hgbm,
 * level, content}, pagenum}.
 */
public class CompanySearchRequest extends ApiGetRequest implements PageListener {
	/**
	 * Starts at 1 and is set by onPageChanged. Nothing here resets it when the keyword changes.
	 */
	int page = 1;
	String keyword = "";

	public CompanySearchRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/company/search?";
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	@Override
	public void onPageChanged(int position) {
		page = position;
	}

	@Override
	public boolean hasData() {
		// Params are added on every call because send clears them. The keyword is encoded because
		// buildUrl appends values raw.
		addParam("key", URLEncoder.encode(keyword));
		addParam("page", String.valueOf(page));
		return fetch();
	}
}
