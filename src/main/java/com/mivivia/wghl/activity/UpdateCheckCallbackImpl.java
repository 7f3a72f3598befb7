/*
 * Acts on the user's answer to an update prompt. Confirming with a non-empty url opens it with
 * ACTION_VIEW. Otherwise, a forced update shows a warning and exits the app two seconds later
 * through ExitAppRunnable.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.mivivia.wghl.net.ConfirmCallback;

/**
 * 版本更新确认回调类。
 * 确认后打开更新地址，取消且为强制更新时退出程序
 * 
 */
class UpdateCheckCallbackImpl implements ConfirmCallback {

	/**
	 * 外部类的上下文引用
	 */
	final Activity activity;

	/**
	 * 更新网址
	 */
	final String url;

	/**
	 * 是否强制更新
	 */
	final boolean forceUpdate;

	/**
	 * constructor
	 * 
	 * @param activity
	 * @param url
	 * @param forceUpdate
	 */
	UpdateCheckCallbackImpl(Activity activity, String url,
			boolean forceUpdate) {
		this.activity = activity;
		this.url = url;
		this.forceUpdate = forceUpdate;
	}

	/**
	 * 根据确认结果，执行更新或退出程序
	 */
	@Override
	public void onConfirm(boolean ok) {
		// 跳转到指定页面，完成应用更新
		if (ok && !url.equals("")) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		}
		// 取消更新，且为强制升级，则退出应用
		else if (this.forceUpdate) {
			Toast.makeText(
					this.activity.getApplicationContext(),
					"即将退出程序，当前版本已不适用，请及时更新",
					Toast.LENGTH_LONG).show();

			// For example, ok true with an empty url reaches this branch too, so a forced update
			// still exits. The exit runs 2000 ms later on the Looper of the thread that created
			// this Handler.
			Handler handler = new Handler();
			handler.postDelayed(new ExitAppRunnable(this), 2000);
		}
	}
}
