package com.mivivia.wghl.api;

import android.content.Context;

public class RegisterRequest extends ApiPostRequest {

	public RegisterRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/user/register?";
	}

	/**
	 * Registers a phone with the SMS code; on success the new member's session is in the prefs,
	 * which RegisterTask reloads.
	 */
	public boolean register(String phone, String password, String code) {
		addParam("user", phone);
		addParam("pwd", password);
		addParam("code", code);
		if (submit()) {
			// Registration replies with the same {userid, token} data as login, so the new member
			// is stored with the phone as user name.
			LoginRequest.saveSession(getResult(), phone, password);
			return true;
		}
		return false;
	}
}
