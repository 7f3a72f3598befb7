/*
 * Posts to the user info endpoint and clears the action afterwards, whether or not the submit
 * succeeded.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class UserInfoRequest extends ApiPostRequest {

	public UserInfoRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/user/getinfo?";
	}

	public boolean loadUserInfo() {
		boolean result = submit();
		// The action is reset after the submit, so a reused instance starts with no action left
		// over.
		setAction(null);
		return result;
	}

}
