/*
 * Loads the home banner in two steps. fetchData runs loadFromNetwork on the background thread and
 * keeps the JSON in response. applyData then parses it on the UI thread and, if at least one item
 * came back, rebuilds the activity's bannerPics and bannerUrls and calls setupBanner. A null
 * response, a failed parse or zero items leaves the current banner untouched.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.model.ImageItem;

import org.json.JSONObject;

/**
 * 主页滚动广告栏图片异步请求类，实现广告栏图片的加载和渲染
 * 
 */
class LoadItemsTask extends AsyncTask {
	/**
	 * 外部类的上下文引用
	 */
	final MainActivity activity;

	/**
	 * 广告栏数据
	 */
	JSONObject response = null;

	/**
	 * constructor
	 * 
	 * @param activity
	 */
	LoadItemsTask(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 请求广告栏数据
	 * 
	 * @param params
	 */
	protected String fetchData(String... params) {
		this.response = this.activity.bannerData.loadFromNetwork();
		return null;
	}

	/**
	 * 显示广告栏图片
	 * 
	 * @param result
	 */
	protected void applyData(String result) {
		// 解析返回的广告栏数据
		if (response != null && activity.bannerData.parse(response)
				&& activity.bannerData.getCount() > 0) {
			// Both lists are cleared and refilled together, so index i in bannerPics and
			// bannerUrls belongs to the same ImageItem; three items leave three entries in each.
			activity.bannerItems = activity.bannerData.items;

			activity.bannerPics.clear();
			activity.bannerUrls.clear();

			// 更新轮播广告栏中的图片和url链接
			if (activity.bannerPics.size() <= 0) {
				for (int i = 0; i < activity.bannerItems.size(); i++) {
					activity.bannerPics.add(((ImageItem) activity.bannerItems.get(i))
							.getPic());
					activity.bannerUrls.add(((ImageItem) activity.bannerItems.get(i))
							.getUrl());
				}
			}

			activity.setupBanner();
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchData((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyData((String) result);
	}
}
