package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.net.UserSession;

import org.json.JSONObject;

public class LoginRequest extends ApiPostRequest {

	public LoginRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/user/login?";
	}

	/**
	 * Signs in; on success the session is in the prefs, which LoginTask reloads. The server's
	 * "usernameerror", "passworderror" and "authorerror" become their own error codes.
	 */
	public boolean login(String user, String pwd) {
		addParam("user", user);
		addParam("pwd", pwd);
		if (submit()) {
			saveSession(getResult(), user, pwd);
			return true;
		}
		// Only a server refusal carries the server's "msg"; network and format errors keep their
		// own code. getMessage() is never null, so equals() cannot throw.
		if (getError() == ErrorCode.OPERATION_FAILURE) {
			String msg = getError().getMessage();
			// Any other msg is left as OPERATION_FAILURE with the server's own text as its
			// message.
			if (msg.equals("usernameerror")) {
				setError(ErrorCode.SERVER_REPLY_USERNAMEERROR);
			} else if (msg.equals("passworderror")) {
				setError(ErrorCode.SERVER_REPLY_PASSWORDERROR);
			} else if (msg.equals("authorerror")) {
				setError(ErrorCode.USER_AUTHOR_ERROR);
			}
		}
		return false;
	}

	/**
	 * Stores a member's session from a reply's data {userid, token} in the prefs, as
	 * ForgetPasswordActivity.saveLoginResult does.
	 */
	static void saveSession(Object result, String user, String pwd) {
		JSONObject data = (JSONObject) result;
		// A reply without userid stores 0, and one without token stores an empty string.
		UserSession.setUserId(data.optLong("userid", 0));
		UserSession.setToken(data.optString("token", ""));
		UserSession.setUserName(user);
		UserSession.setUserPassword(pwd);
		UserSession.setSavePassword(true);
		UserSession.setAutoLogin(true);
		UserSession.setStatus(UserSession.STATUS_MEMBER);
		// The prefs are written once, after every session field has been set.
		UserSession.saveToPrefs();
	}
}
