/*
 * Requests the banner image endpoint under the "bannerImage" action, adding a fixed sign value
 * before fetching and returning whether the fetch succeeded.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class BannerRequest extends ApiGetRequest {

	
	public BannerRequest(Context context) {
		super(context);
		setAction("bannerImage");
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/util/banner?";
	}

	public boolean fetchBanner() {
		addSign("askask");
		return fetch();
	}

}
