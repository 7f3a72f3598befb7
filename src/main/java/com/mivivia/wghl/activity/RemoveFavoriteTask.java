/*
 * Removes the current news item from the user's favorites off the UI thread, then updates the
 * activity's icon and state. doInBackground delegates to removeFavorite, which sends the
 * activity's keyword and id and keeps the boolean outcome in status. showResult then runs on the
 * UI thread and, on success, resets favorState to 0 and shows the normal icon.
 * FavoriteClickListener starts it only when favorState is 1 and no removal is pending.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FavorNewsAddRequest;

/**
 * 取消收藏新闻请求类
 */
class RemoveFavoriteTask extends AsyncTask {
	/**
	 * 外部类上下文引用
	 */
	final NewsDetailActivity activity;

	/**
	 * 收藏登录状态标识
	 */
	boolean status = true;

	/**
	 * 收藏请求
	 */
	FavorNewsAddRequest service;

	/**
	 * constructor
	 * 
	 * 
	 * @param activity
	 */
	RemoveFavoriteTask(NewsDetailActivity activity) {
		this.activity = activity;

		// 实例化收藏请求
		this.service = new FavorNewsAddRequest(this.activity);
	}

	/**
	 * 取消请求操作
	 * 
	 * @param params
	 */
	protected String removeFavorite(String... params) {
		// 服务端取消请求结果
		this.status = this.service.removeFavor(this.activity.keyword,
				this.activity.id);

		return null;
	}

	/**
	 * 根据取消结果更新图标并提示
	 * 
	 * @param result
	 */
	protected void showResult(String result) {
		// Frees the removeFavoriteTask slot, which FavoriteClickListener uses for removals, so another
		// click can start one.
		this.activity.removeFavoriteTask = null;

		// 取消请求成功
		if (this.status) {
			this.activity.favorIcon.setImageResource(R.drawable.fav_ic_normal);
			this.activity.favorState = 0;
			Toast.makeText(this.activity, "取消收藏", Toast.LENGTH_SHORT).show();
		} else {
			// OPERATION_FAILURE shows the server's own message; any other error falls back to the
			// generic login error string.
			if (this.service.getError() == ErrorCode.OPERATION_FAILURE) {
				Toast.makeText(this.activity, this.service.getError().getMessage(), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this.activity,
						R.string.loginerror, Toast.LENGTH_SHORT).show();
			}
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The cast needs a String[], which FavoriteClickListener passes; removeFavorite reads the
		// activity's fields rather than these params.
		return removeFavorite((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

}
