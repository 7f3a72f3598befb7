/*
 * Runs a transit query for the first argument on a worker thread, using a request object kept on
 * TransportResultActivity. It then hides the progress view and either passes the JSON response to
 * parseResponse or shows the error view with any server message.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;

import com.mivivia.wghl.api.TransitRequest;

import org.json.JSONObject;

class TransportQueryTask extends AsyncTask<String, String, String> {

	final TransportResultActivity activity;
	JSONObject response = null;

	/**
	 * 创建 TransportQueryTask 的新实例。
	 */

	TransportQueryTask(TransportResultActivity activity) {
		this.activity = activity;
	}

	/**
	 * 查询运输信息。
	 */
	protected String queryTransport(String... args) {
		if (this.activity.loader == null) {
			this.activity.loader = new TransitRequest(this.activity.getApplicationContext());
			this.activity.loader.setListener(this.activity);
		}
		// Any exception, including a failed cast, leaves response null, which the UI step treats
		// as a failure.
		try {
			response = (JSONObject) this.activity.loader.queryTransit(args[0]);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * 将查询结果显示给用户。
	 */
	protected void showTransportResult(String result) {
		this.activity.progressView.setVisibility(View.GONE);
		if (response == null) {
			this.activity.errorView.setVisibility(View.VISIBLE);
			this.activity.errorView.setClickable(true);
			
			//如果提供了错误提示，则显示
			
			if(this.activity.loader.getError() != null && !this.activity.loader.getError().getMessage().toString().equals("")){
				this.activity.errorText.setText(this.activity.loader.getError().getMessage());
			}
		} else {
			activity.parseResponse(response);
		}
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return queryTransport(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showTransportResult(result);
	}

}
