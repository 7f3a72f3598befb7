package com.mivivia.wghl.api;

import android.content.Context;

public class ChangePasswordRequest extends ApiPostRequest {

	public ChangePasswordRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/user/changepwd?";
	}

	/**
	 * Sets a new password with the SMS code; the result is the data {userid, token} of the new
	 * session, which the caller saves.
	 */
	public boolean changePassword(String phone, String code, String password) {
		// The phone is sent under "user" and the new password under "pwd".
		addParam("user", phone);
		addParam("code", code);
		addParam("pwd", password);
		return submit();
	}
}
