/*
 * Runs the remove request for keyword and id on a background thread, then updates the icon and
 * favorState from the result. removeFavorRequest is built on first use with the application
 * context and the activity as listener, then reused. showResult clears the task field before
 * anything else so that FavorClickListener can start a new add or remove.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FavorRequest;

/**
 * Removes the current page from the favourites. Its running instance is kept in removeFavorTask.
 */
class RemoveFavorTask extends AsyncTask<String, Void, String> {
	final CommonWebFavorActivity activity;
	boolean success = true;

	RemoveFavorTask(CommonWebFavorActivity activity) {
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		if (activity.removeFavorRequest == null) {
			activity.removeFavorRequest = new FavorRequest(
					activity.getApplicationContext());
			activity.removeFavorRequest.setListener(activity);
		}

		success = activity.removeFavorRequest.removeFavor(activity.keyword,
				activity.id);

		return null;
	}

	protected void showResult(String result) {
		activity.removeFavorTask = null;

		if (success) {
			activity.favorIcon.setImageResource(R.drawable.favor_off);
			// loadedFavorState is not changed here. Only favorState flips to 0.
			activity.favorState = 0;
			Toast.makeText(activity, "取消收藏", Toast.LENGTH_SHORT).show();
		} else {
			if (activity.removeFavorRequest.getError() == ErrorCode.OPERATION_FAILURE) {
				// A "nologin" failure shows no toast, other server messages are toasted, and
				// errors other than OPERATION_FAILURE get internet_fail.
				if (!activity.removeFavorRequest.getError().getMessage()
						.equals("nologin")) {
					Toast.makeText(activity,
							activity.removeFavorRequest.getError()
									.getMessage(), Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, R.string.internet_fail, Toast.LENGTH_SHORT).show();
			}

		}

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
