package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.FavorNewsAddRequest;

/**
 * 获取当前新闻收藏状态类
 */
class CheckFavoriteTask extends AsyncTask {
	/**
	 * 外部类的上下文引用
	 */
	final NewsDetailActivity activity;

	/**
	 * 请求结果标志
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
	CheckFavoriteTask(NewsDetailActivity activity) {
		this.activity = activity;

		// 实例化收藏请求
		this.service = new FavorNewsAddRequest(this.activity);
	}

	/**
	 * 根据关键字，文件编号，查询收藏状态
	 * 
	 * @param params
	 */
	protected String checkFavorite(String... params) {
		// 调用服务器获取收藏状态
		this.status = this.service.checkFavor(this.activity.keyword,
				this.activity.id);

		// The query reads keyword and id from the activity, not from params. The state travels in
		// status, so onPostExecute always receives null.
		return null;
	}

	/**
	 * 根据收藏状态更新收藏图标
	 * 
	 * @param result
	 */
	protected void showFavoriteState(String result) {
		// The checkFavoriteTask slot on the activity is freed when the query finishes.
		this.activity.checkFavoriteTask = null;

		// 根据返回的收藏状态，切换收藏图标显示不同样式
		// 已收藏
		if (this.status) {
			// Runs on the main thread, so the icon can be changed directly.
			this.activity.favorIcon.setImageResource(R.drawable.fav_ic_selected);
			this.activity.favorState = 1;
			// 未收藏	
		} else {
			this.activity.favorIcon.setImageResource(R.drawable.fav_ic_normal);
			this.activity.favorState = 0;
		}
		// 记录收藏状态	
		this.activity.loadedFavorState = this.activity.favorState;

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// This is a raw AsyncTask: the params array is cast to String[], so the task must be
		// executed with String arguments.
		return checkFavorite((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showFavoriteState((String) result);
	}

}
