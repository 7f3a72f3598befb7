/*
 * Looks up hs codes for a goods keyword with a plain GET, returning the result object or null when
 * the request fails.
 */
package com.mivivia.wghl.api;

import android.content.Context;

/*
 * get hscode of a item
 */
public class HsCodeRequest extends ApiGetRequest {

	public HsCodeRequest(Context context) {
		super(context);
	}

	public Object queryHsCode(String goodsKey) {
		addParam("key", goodsKey);
		if (doGet()) {
			return getResult();
		} else
			return null;
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/Category/gethscode";
	}

}
