/*
 * Asks the user service to start a password reset for the given user name, reporting only whether
 * the fetch succeeded.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class FindPasswordRequest extends ApiGetRequest {

	public FindPasswordRequest(Context context) {
		super(context);

	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/user/findpwd?";
	}

	public boolean requestPasswordReset(String user) {
		addParam("user", user);
		if (fetch()) {
			return true;
		} else
			return false;
	}

}
