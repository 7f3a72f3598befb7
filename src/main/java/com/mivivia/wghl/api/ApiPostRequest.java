package com.mivivia.wghl.api;

import android.content.Context;

/**
 * A request whose params go to getBaseUrl() as a POSTed form.
 */
public class ApiPostRequest extends ApiGetRequest {

	public ApiPostRequest(Context context) {
		super(context);
	}

	public boolean submit() {
		// query() is evaluated before send runs, so it reads the params before the finally block
		// clears them.
		return send(getBaseUrl(), query());
	}
}
