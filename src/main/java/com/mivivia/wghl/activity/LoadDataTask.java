/*
 * Prepares the application's selected options and saves the activity's share list off the UI
 * thread. Once that is done, it signals the activity's handler back on the UI thread.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.net.ClientUtil;

class LoadDataTask extends AsyncTask<String, String, String> {

	final TradeConditionSearchActivity activity;
	LoadDataTask(TradeConditionSearchActivity activity){
		this.activity = activity;
	}
	protected String loadData(String... params) {
		MyApplication instance = MyApplication.getInstance();
		ClientUtil.prepareSelectedOptions(instance.selectedOptions);
		this.activity.saveShareList();
		return null;
	}

	protected void onLoaded(String s) {
		// The result string is always null. Completion is signalled only by this empty message
		// with what = 11 on the activity's handler.
		this.activity.handler.sendEmptyMessage(11);
		super.onPostExecute(s);
	}

	@Override
	protected String doInBackground(String... args) {
		return loadData(args);
	}

	@Override
	protected void onPostExecute(String result) {
		onLoaded(result);
	}
}
