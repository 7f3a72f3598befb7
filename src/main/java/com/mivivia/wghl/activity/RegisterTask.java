/*
 * Registers an account using the phone, password and code held by PhoneRegisterActivity, with a
 * loading dialog shown during the API call on a worker thread. Afterwards it dismisses the dialog
 * and either reloads the session, reports success and closes with RESULT_OK, or toasts an error.
 * The outcome flag passes from the background step to the UI step through a field.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.RegisterRequest;
import com.mivivia.wghl.net.UserSession;

/**
 * 注册的异步任务。
 *
 */
class RegisterTask extends AsyncTask<String, String, String> {

	final PhoneRegisterActivity activity;
	private boolean registered = false;
	private RegisterRequest registerApi;

	RegisterTask(PhoneRegisterActivity activity) {
		this.activity = activity;
		registerApi = new RegisterRequest(activity);
	}

	protected String registerUser(String... s) {
		registered = registerApi.register(activity.phone, activity.password, activity.code);
		return null;
	}

	protected void showRegisterResult(String s) {
		this.activity.dismissLoading();
		if (registered) {
			// Reloads the stored session before the screen closes, so the in-memory UserSession
			// reflects the saved values when the caller resumes.
			UserSession.loadFromPrefs();
			// 显示注册成功，并返回前一页
			Toast.makeText(activity.getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
			Intent data = new Intent();
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
			// 否则显示错误信息
		} else {
			// Only OPERATION_FAILURE shows the server's message; any other error, or none, shows
			// the generic network error.
			if (registerApi.getError() == ErrorCode.OPERATION_FAILURE) {
				activity.showToast(registerApi.getError().getMessage());
			} else {
				activity.showToast(R.string.network_error);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		this.activity.showLoading(); // 显示loading框

	}

	@Override
	protected String doInBackground(String... args) {
		return registerUser(args);
	}

	@Override
	protected void onPostExecute(String result) {
		showRegisterResult(result);
	}
}
