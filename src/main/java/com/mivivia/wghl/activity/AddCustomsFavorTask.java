/*
 * Adds the current customs order to the favourites on a background thread and shows the outcome on
 * the detail screen. fetchData calls addFavor with the keyword "progress", orderTitle passed
 * twice, and the title, content and status from orderDao, then stores the boolean in success.
 * showResult runs afterwards on the UI thread and reads that flag.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FavorCustomAddRequest;

class AddCustomsFavorTask extends AsyncTask<String, Void, String>{
	final CustomsDetailActivity activity;
	/**
	 * Starts true and is overwritten on each fetchData call, so it only reflects the server once
	 * the background step has run.
	 */
	boolean success = true;
	FavorCustomAddRequest service;

	AddCustomsFavorTask(CustomsDetailActivity activity) {
		this.service = new FavorCustomAddRequest(activity);
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		this.success = this.service.addFavor("progress", 
				activity.orderTitle, activity.orderTitle,
				activity.orderDao.getTitle(), activity.orderDao.getContent(),
				activity.orderDao.getStatus());

		return null;
	}

	protected void showResult(String result) {
		if (this.success) {
			activity.favorIcon.setImageResource(R.drawable.favor_on);
			activity.favorState = 1;
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
		} else if (this.service.getError() == ErrorCode.OPERATION_FAILURE) {
			Toast.makeText(activity, this.service.getError().getMessage(), Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}

	@Override
	protected void onPostExecute(String result) {
		this.showResult(result);
	}
}
