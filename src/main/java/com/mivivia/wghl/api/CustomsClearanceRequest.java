/*
 * Fetches customs clearance data from a fixed endpoint without adding any parameters, returning
 * the result object or null when the fetch fails.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class CustomsClearanceRequest extends ApiGetRequest {

	public CustomsClearanceRequest(Context ctx) {
		super(ctx);
	}

	public Object queryCustoms() {
		if (fetch()) {
			return getResult();
		} else
			return null;
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/cabinorder/guanqu";
	}

}
