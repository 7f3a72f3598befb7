package com.mivivia.wghl.api;

import android.content.Context;

public class RegisterCheckRequest extends ApiGetRequest {

	Context context20;

	public RegisterCheckRequest(Context context) {
		super(context);
		context20 = context;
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
