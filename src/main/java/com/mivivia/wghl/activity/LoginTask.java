/*
 * Runs a login. onPreExecute shows a loading dialog. doInBackground calls LoginRequest.login with
 * the activity's username and password and keeps the outcome in success. onPostExecute closes the
 * dialog and acts on that outcome on the UI thread. On success it reloads the user session,
 * broadcasts AC_ALL, returns RESULT_OK and finishes the login screen; on failure it maps the
 * request's error code to a toast.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.Gravity;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.LoginRequest;
import com.mivivia.wghl.net.LoadingDialog;
import com.mivivia.wghl.net.UserSession;

/**
 * 用户登录，异步线程类。
 * 该类主要处理登录请求, 网络请求, 登录是否成功以及异常处理
 */
class LoginTask extends AsyncTask {

	/**
	 * 外部类对象
	 */
	final LoginActivity activity;

	/**
	 * 登录状态标志，默认为未登录
	 */
	boolean success = false;

	/**
	 * 登录请求
	 */
	public LoginRequest loginService;

	/**
	 * constructs
	 * 
	 * @param activity
	 */
	LoginTask(LoginActivity activity) {
		this.activity = activity;

		// 初始化登录请求
		this.loginService = new LoginRequest(this.activity);
	}

	/**
	 * showProgressDialog
	 */
	private void showProgressDialog() {
		// The dialog is built once and kept on the activity, so later logins reuse it.
		if (this.activity.progressDialog == null) {
			this.activity.progressDialog = LoadingDialog.create(this.activity);
		}

		this.activity.progressDialog.show();
	}

	/**
	 * Does nothing, so progress published by the task leaves the UI unchanged.
	 */
	protected void updateProgress(Integer... values) {
	}

	/**
	 * showToast
	 * 
	 * @param resId
	 */
	private void showToast(int resId) {
		Toast toast = Toast.makeText(this.activity.getApplicationContext(),
				resId, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();
	}

	/**
	 * login
	 * 
	 * @param strings
	 */
	protected String login(String... strings) {
		// 通过API登录请求，获取返回的登录结果
		this.success = this.loginService.login(this.activity.username,
				this.activity.password);

		return null;
	}

	/**
	 * handle the result after login async task is over.
	 * 
	 * @param result
	 */
	protected void handleLoginResult(String result) {
		// An exception while dismissing is printed and swallowed, so the login result below is
		// still handled.
		try {
			// 关闭等待提示
			this.activity.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 登录成功
		if (this.success) {

			// Runs before the AC_ALL broadcast, so the session is reloaded before any receiver of
			// that broadcast runs.
			UserSession.loadFromPrefs(); // 更新用户缓存信息

			Toast.makeText(this.activity.getApplicationContext(), "登录成功",
					Toast.LENGTH_SHORT).show();

			// 发送全部刷新的广播
			Intent intent = new Intent();
			// AC_ALL makes PortfolioReceiver refresh every list; the same intent is then returned
			// as the activity result.
			intent.setAction("AC_ALL");
			this.activity.sendBroadcast(intent);

			// 返回登录结果
			this.activity.setResult(Activity.RESULT_OK, intent);

			// 登录成功，关闭登录界面
			this.activity.finish();
		} else {
			// Each known error code has its own message. OPERATION_FAILURE shows the server's text
			// from getMessage(), and any other failure falls back to the generic login error.
			if (this.loginService.getError() == ErrorCode.SERVER_REPLY_USERNAMEERROR) {
				showToast(R.string.usernameerror);
			} else if (this.loginService.getError() == ErrorCode.SERVER_REPLY_PASSWORDERROR) {
				showToast(R.string.passworderror);
			} else if (this.loginService.getError() == ErrorCode.USER_AUTHOR_ERROR) {
				showToast(R.string.authorerror);
			} else if (this.loginService.getError() == ErrorCode.OPERATION_FAILURE) {
				Toast toast = Toast.makeText(this.activity
						.getApplicationContext(), this.loginService.getError()
						.getMessage(), Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.show();
			} else {
				showToast(R.string.loginerror);
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return login((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleLoginResult((String) result);
	}

	@Override
	protected void onPreExecute() {
		// 显示等待登陆中的提示
		showProgressDialog();
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		updateProgress((Integer[]) values);
	}

}
