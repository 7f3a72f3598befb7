/*
 * Removes the current customs order, keyed by orderTitle under "progress", from the favourites in
 * the background and updates the detail screen. Each task builds its own FavorRequest in its
 * constructor, so the errors it reads come only from that instance.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FavorRequest;

class RemoveCustomsFavorTask extends AsyncTask<String, Void, String>{
	final CustomsDetailActivity activity;
	boolean success = true;
	FavorRequest service;

	RemoveCustomsFavorTask(CustomsDetailActivity activity) {
		this.service = new FavorRequest(activity);
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		success = service.removeFavor("progress", 
				activity.orderTitle);
		return null;
	}

	protected void showResult(String result) {
		// On success the icon turns off and favorState becomes 0. An OPERATION_FAILURE shows the
		// server's message, and any other failure shows the internet_fail string.
		if (success) {
			Log.d("finish cancle collect", "yse");
			activity.favorIcon.setImageResource(R.drawable.favor_off);
			activity.favorState = 0;
			Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT)
					.show();
		} else if (service.getError() == ErrorCode.OPERATION_FAILURE) {
			Toast.makeText(activity,
					service.getError().getMessage(), Toast.LENGTH_SHORT).show();
		} else
			Toast.makeText(activity, R.string.internet_fail, Toast.LENGTH_SHORT)
					.show();
		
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
