/*
 * Adds the current news item to the user's favorites off the UI thread, then updates the
 * activity's favorite icon and state. doInBackground delegates to addFavorite, which sends the
 * activity's keyword, id, title and content and keeps the boolean outcome in status. onPostExecute
 * then calls showResult on the UI thread. The task holds the activity's addFavoriteTask slot from
 * launch until showResult clears it.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FavorNewsAddRequest;

/**
 * 收藏新闻请求类
 */
class AddFavoriteTask extends AsyncTask {
	/**
	 * 外部类的上下文引用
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
	AddFavoriteTask(NewsDetailActivity activity) {
		this.activity = activity;

		// 实例化收藏请求
		this.service = new FavorNewsAddRequest(this.activity);
	}

	/**
	 * 执行收藏请求
	 * 
	 * @param params
	 */
	protected String addFavorite(String... params) {
		// 调用服务器收藏结果
		this.status = this.service.addFavorWithDescr(
				this.activity.keyword,
				this.activity.id, this.activity.title,
				this.activity.content);

		return null;
	}

	/**
	 * 根据收藏结果更新图标并提示
	 * 
	 * @param result
	 */
	protected void showResult(String result) {
		// Cleared before anything else, so FavoriteClickListener can start a new add task on the
		// next tap whether this one succeeded or failed.
		this.activity.addFavoriteTask = null;

		// 收藏成功
		if (this.status) {
			this.activity.favorIcon.setImageResource(R.drawable.fav_ic_selected);
			this.activity.favorState = 1;
			Toast.makeText(this.activity, "收藏成功", Toast.LENGTH_SHORT).show();
		} else {
			// OPERATION_FAILURE shows the server's own message from getMessage(); any other error
			// falls back to the generic login error string.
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
		// The cast needs a String[], which FavoriteClickListener passes; addFavorite reads the
		// activity's fields rather than these params.
		return addFavorite((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}

}
