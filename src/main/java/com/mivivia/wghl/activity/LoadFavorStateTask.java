package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.FavorRequest;

/**
 * Reads whether the page is already a favourite and syncs the icon and both state fields with it.
 */
class LoadFavorStateTask extends AsyncTask<String, Void, String> {
	final CommonWebFavorActivity activity;
	boolean isFavored = true;

	LoadFavorStateTask(CommonWebFavorActivity activity) {
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		// This uses its own presenter field, separate from the ones used by the add and remove
		// tasks.
		if (activity.favorPresenterTwo == null) {
			activity.favorPresenterTwo = new FavorRequest(activity);
			activity.favorPresenterTwo.setListener(activity);
		}

		isFavored = activity.favorPresenterTwo.checkFavor(activity.keyword,
				activity.id);

		return null;
	}

	protected void showResult(String result) {
		// Clearing favorTask marks this check as finished.
		activity.favorTask = null;

		if (isFavored) {
			activity.favorIcon.setImageResource(R.drawable.favor_on);
			activity.initialFavorState = 1;
		} else {
			activity.favorIcon.setImageResource(R.drawable.favor_off);
			activity.initialFavorState = 0;
		}

		// currentFavorState is set equal to initialFavorState, so both start out matching the
		// server's answer.
		activity.currentFavorState = activity.initialFavorState;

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
