/*
 * Loads the news home page in the background when the activity's newsManager allows a request,
 * then parses the JSON into newsList on the UI thread and builds the pages through loadPages. If
 * no request is allowed, the load returns null, or the list parses to zero items, the pages are
 * not rebuilt.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import org.json.JSONObject;

/**
 * 新闻资讯异步请求类
 */
class LoadNewsTask extends AsyncTask {
	/**
	 * 外部类的上下文引用
	 */
	final NewsActivity activity;

	/**
	 * 搜索请求返回结果
	 */
	JSONObject response = null;

	/**
	 * constructor
	 * 
	 * @param activity
	 */
	LoadNewsTask(NewsActivity activity) {
		this.activity = activity;
	}

	/**
	 * 新闻资讯首页请求操作
	 * 
	 * @param params
	 */
	protected String fetchNews(String... params) {

		// 新闻资讯首页请求
		if (this.activity.newsManager.canRequest()) {
			this.response = (JSONObject) this.activity.newsManager.load();
		}

		return null;
	}

	/**
	 * applyNews
	 * 
	 * @param result
	 */
	protected void applyNews(String result) {
		if (this.response != null) {
			// 保存服务器返回的新闻资讯结果
			this.activity.newsList.parseList(this.response, true);

			if (this.activity.newsList.count() != 0) {
				// 新闻资讯导航设置,加载图片等操作
				this.activity.loadPages();
			}
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchNews((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyNews((String) result);
	}

}
