/*
 * Asks the server whether the current customs order, keyed by orderTitle under "progress", is
 * already a favourite, then sets the icon and favorState. The FavorRequest is created once and
 * kept on activity.favorRequest.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.FavorRequest;

class LoadCustomsFavorStateTask extends AsyncTask<String, Void, String>{
	final CustomsDetailActivity activity;
	boolean success = true;

	LoadCustomsFavorStateTask(CustomsDetailActivity activity) {
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		if (activity.favorRequest == null)
			activity.favorRequest = new FavorRequest(activity);
		// A false answer covers both "not favoured" and a failed request, and both show favor_off
		// with state 0.
		success = activity.favorRequest.checkFavor("progress", 
				activity.orderTitle);
		return null;
	}

	protected void showResult(String result) {
		if (success) {
			activity.favorIcon.setImageResource(R.drawable.favor_on);
			activity.favorState = 1;
		} else {
			activity.favorIcon.setImageResource(R.drawable.favor_off);
			activity.favorState = 0;
		}

		// loadedFavorState is set equal to favorState, so both start out matching the server's
		// answer.
		activity.loadedFavorState = activity.favorState;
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
