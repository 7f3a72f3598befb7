package com.mivivia.wghl.api;

import android.content.Context;

public class BannerRequest extends ApiGetRequest {

	public Context context5;
	
	public BannerRequest(Context context) {
		super(context);
		context5 = context;
		setAction("bannerImage");
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/util/banner?";
	}

	public boolean checkAsk() {
		addSign("askask");
		return fetch();
	}

}
