/*
 * Checks a user name against the registration service; the result is only whether the fetch
 * succeeded.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class RegisterCheckRequest extends ApiGetRequest {


	public RegisterCheckRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/user/registercheck?";
	}

	public boolean checkUserRegistered(String user) {
		addParam("user", user);
		if (fetch()) {
			return true;
		}
		return false;
	}

}
