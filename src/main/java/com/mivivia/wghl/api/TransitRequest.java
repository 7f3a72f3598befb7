/*
 * Queries transit data by a PreNo prefix, returning the result object or null when the fetch
 * fails.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class TransitRequest extends ApiGetRequest {

	public TransitRequest(Context ctx) {
		super(ctx);
	}

	public Object queryTransit(String prefix) {
		addParam("PreNo", prefix);
		if (fetch()) {
			return getResult();
		} else
			return null;
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/Cabinorder/transit/";
	}


}
