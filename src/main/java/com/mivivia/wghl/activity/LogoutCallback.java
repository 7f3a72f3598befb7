/*
 * Handles the answer to the logout prompt; a cancel does nothing. On confirm it resets the session
 * to a guest state and persists it, broadcasts "AC_ALL", and closes PersonalInfoActivity with
 * RESULT_OK.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;

import com.mivivia.wghl.net.ConfirmCallback;
import com.mivivia.wghl.net.UserSession;

/**
 * 退出确认回调。
 *
 */
class LogoutCallback implements ConfirmCallback {
	final PersonalInfoActivity activity;

	LogoutCallback(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm(boolean confirmed) {
		if (!confirmed) {
			return;
		}
		// 清空session并保存
		UserSession.setUserId(0L);
		UserSession.setStatus(UserSession.STATUS_GUEST);
		UserSession.setAutoLogin(false);
		UserSession.setUserPassword("");
		UserSession.setToken("");
		// The setters above only change the in-memory session; this call writes all of the cleared
		// values to preferences.
		UserSession.saveToPrefs();
		// 返回前一页，表示登出
		Intent intent = new Intent();
		intent.setAction("AC_ALL");
		activity.sendBroadcast(intent);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
