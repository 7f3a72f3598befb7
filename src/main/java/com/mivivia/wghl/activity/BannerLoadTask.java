/*
 * Loads the home banner through activity.bannerLoader: the network fetch runs off the main thread,
 * then onPostExecute parses the reply and, when it yields items, stores them and rebuilds the
 * carousel.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * 首页广告栏数据异步请求类，取到条目后重建轮播
 */
class BannerLoadTask extends AsyncTask<String, Void, JSONObject> {
	final HomeActivity activity;

	BannerLoadTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		return activity.bannerLoader.loadFromNetwork();
	}

	@Override
	protected void onPostExecute(JSONObject json) {
		// A reply without items keeps the fallback page.
		if (json != null && activity.bannerLoader.parse(json) && activity.bannerLoader.getCount() > 0) {
			activity.banners = activity.bannerLoader.items;
			activity.setupBanner();
		}
	}
}
