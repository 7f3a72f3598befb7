package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.FavorRequest;

/**
 * Checks whether the order is a favourite and syncs the icon and both status fields with it.
 */
class LoadCustomsFavorStateTask extends AsyncTask<String, Void, String>{
	final CustomsDetailActivity activity;
	boolean success = true;

	LoadCustomsFavorStateTask(CustomsDetailActivity activity) {
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		// The loader is created only once and then reused.
		if (activity.orderLoader == null)
			activity.orderLoader = new FavorRequest(activity);
		success = activity.orderLoader.checkFavor("progress", 
				activity.orderTitle);
		return null;
	}

	protected void showResult(String result) {
		if (success) {
			activity.filterIcon.setImageResource(R.drawable.favor_on);
			activity.orderStatus = 1;
		} else {
			activity.filterIcon.setImageResource(R.drawable.favor_off);
			activity.orderStatus = 0;
		}

		// initialStatus is set equal to orderStatus, so both start out matching the server's
		// answer.
		activity.initialStatus = activity.orderStatus;
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}

	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
}
