/*
 * Queries manifest data in the background and shows either the result or a retry prompt on
 * ManifestResultActivity. fetchDetail builds the activity's ManifestRequest on first use and
 * passes it the first six params. showDetail hides the progress view and hands a non-null response
 * to activity.showResult.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;

import com.mivivia.wghl.api.ManifestRequest;

import org.json.JSONObject;

/**
 * 舱单查询异步查询类
 * 处理请求以及对响应数据处理
 * 
 *
 */
class LoadManifestTask extends AsyncTask {
	/**
	 * 外部类的上下文引用
	 */
	final ManifestResultActivity activity;
	
	/**
	 * 响应信息转化成的JSONObject信息
	 */
	JSONObject response = null;

	/**
	 * constructor
	 * 
	 * @param manifestResultActivity
	 */
	LoadManifestTask(ManifestResultActivity manifestResultActivity) {
		this.activity = manifestResultActivity;
	}

	/**
	 * fetchDetail
	 * 
	 * @param params
	 */
	protected String fetchDetail(String... params) {

		// 首次执行，创建新的舱单请求
		if (this.activity.dataLoader == null) {
			// Built once, on the background thread, and kept on the activity, so later runs such
			// as retries reuse the same request and listener.
			this.activity.dataLoader = new ManifestRequest(
					this.activity.getApplicationContext());
			this.activity.dataLoader.setListener(this.activity);
		}

		// Any exception, including fewer than six params or a reply that is not a JSONObject, is
		// only printed; response then stays null and the retry prompt is shown.
		try {
			// 发送舱单请求,获取舱单结果
			this.response = (JSONObject) this.activity.dataLoader
					.queryManifest(params[0], params[1], params[2], params[3],
							params[4], params[5]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 舱单具体信息
	 * 
	 * @param result
	 */
	protected void showDetail(String result) {
		this.activity.progressView.setVisibility(View.GONE);

		// 请求出错提示
		if (this.response == null) {
			// The empty view is made clickable; RetryClickListener reverses these view states and
			// reloads.
			this.activity.emptyText.setText("网络异常，点击重试");
			this.activity.emptyView.setVisibility(View.VISIBLE);
			this.activity.emptyView.setClickable(true);
		// 显示舱单信息结果
		} else {
			this.activity.showResult(this.response);
		}

		super.onPostExecute(result);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchDetail((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showDetail((String) result);
	}
}
