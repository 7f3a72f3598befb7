/*
 * Loads the user's profile for PersonalInfoActivity. The progress view is shown before the task
 * runs, the user-info API is called on a worker thread, and then on the UI thread the progress
 * view is hidden and either the edit fields are filled or an error is reported. The request object
 * is stored on the activity and reused across runs. The success flag passes from the background
 * step to the UI step through a field of this task.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.UserInfoRequest;

import org.json.JSONObject;

/**
 * 载入个人信息的异步任务。
 * 
 * 
 */
class LoadPersonalInfoTask extends AsyncTask<String, String, String> {

	/** 调用者 */
	final PersonalInfoActivity activity;
	/** 是否成功 */
	boolean success = false;

	/**
	 * 创建 LoadPersonalInfoTask 的新实例。
	 * 
	 * @param activity
	 *            调用的 Activity
	 */
	LoadPersonalInfoTask(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * 调用 API 查询个人信息。
	 */
	protected String fetchPersonalInfo(String... args) {
		// The request is created lazily and kept on the activity, so a later task reuses the same
		// object and its listener instead of building new ones.
		if (this.activity.infoLoader == null) {
			this.activity.infoLoader = new UserInfoRequest(this.activity);
			this.activity.infoLoader.setListener(this.activity);
		}
		this.success = this.activity.infoLoader.loadUserInfo();
		return null;
	}

	/**
	 * 将查询到得个人信息填入文本框显示。
	 */
	protected void showPersonalInfo(String result) {

		this.activity.progressView.setVisibility(View.GONE);
		if (this.success) {
			try {
				// Fields are filled by JSON key, not by widget name: realname goes into genderEdit
				// and companyname into phoneEdit. A missing key yields an empty string.
				JSONObject response = (JSONObject) activity.infoLoader.getResult();
				this.activity.nameEdit.setText(response.optString("username", ""));
				this.activity.genderEdit.setText(response.optString("realname", ""));
				this.activity.emailEdit.setText(response.optString("email", ""));
				this.activity.phoneEdit.setText(response.optString("companyname", ""));
				this.activity.addressEdit.setText(response.optString("address", ""));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// The logout button is revealed only after a successful load; failures leave its
			// visibility as it was.
			this.activity.logoutButton.setVisibility(View.VISIBLE);
		} else if (this.activity.infoLoader.getError() != null
				&& this.activity.infoLoader.getError() == ErrorCode.OPERATION_FAILURE) {

			// An OPERATION_FAILURE whose message is "nologin" shows no toast, while any other
			// message from it is toasted. Every other failure shows the generic network error.
			if(!this.activity.infoLoader.getError().getMessage().equals("nologin"))
			Toast.makeText(this.activity.getApplicationContext(), this.activity.infoLoader.getError()
					.getMessage(), Toast.LENGTH_SHORT).show();

		} else {
			Toast.makeText(this.activity.getApplicationContext(), R.string.network_error,
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... args) {
		return fetchPersonalInfo(args);
	}

	@Override
	protected void onPostExecute(String result) {
		showPersonalInfo(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.progressView.setVisibility(View.VISIBLE); // 显示loading框
	}
}
