/*
 * Checks in the background whether the page in CommonWebFavorActivity, identified by keyword and
 * id, is a favourite. checkFavorRequest is created on first use with the activity as its listener
 * and then reused.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.FavorRequest;

class LoadFavorStateTask extends AsyncTask<String, Void, String> {
	final CommonWebFavorActivity activity;
	/**
	 * Starts true but is replaced by checkFavor's answer in fetchData before showResult reads it.
	 */
	boolean isFavored = true;

	LoadFavorStateTask(CommonWebFavorActivity activity) {
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		if (activity.checkFavorRequest == null) {
			activity.checkFavorRequest = new FavorRequest(activity);
			activity.checkFavorRequest.setListener(activity);
		}

		isFavored = activity.checkFavorRequest.checkFavor(activity.keyword,
				activity.id);

		return null;
	}

	protected void showResult(String result) {
		// Clearing loadFavorStateTask marks this check as finished.
		activity.loadFavorStateTask = null;

		// Any false answer, including a failed check, shows the off icon and state 0, so the next
		// tap in FavorClickListener tries to add.
		if (isFavored) {
			activity.favorIcon.setImageResource(R.drawable.favor_on);
			activity.favorState = 1;
		} else {
			activity.favorIcon.setImageResource(R.drawable.favor_off);
			activity.favorState = 0;
		}

		// loadedFavorState is set equal to favorState, so both start out matching the
		// server's answer.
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
