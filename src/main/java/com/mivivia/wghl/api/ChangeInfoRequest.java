package com.mivivia.wghl.api;

import android.content.Context;

public class ChangeInfoRequest extends ApiPostRequest {

	public ChangeInfoRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/user/changeinfo?";
	}

	/**
	 * Saves the profile under the keys getinfo returns them (see LoadPersonalInfoTask): the
	 * "gender" field holds realname, the "phone" field companyname.
	 */
	public boolean changeInfo(String email, String realName, String companyName, String address, String name) {
		// Keys follow the server's names, not this method's parameter names: name is sent as
		// username.
		addParam("username", name);
		addParam("realname", realName);
		addParam("email", email);
		addParam("companyname", companyName);
		addParam("address", address);
		return submit();
	}
}
