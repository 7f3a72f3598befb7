/*
 * Adds the page shown in CommonWebFavorActivity, identified by keyword, id and title, to the
 * favourites in the background, then updates the favour icon and favorState. The FavorRequest is
 * kept on the activity as addFavorRequest. showResult clears activity.addFavorTask first, which
 * lets FavorClickListener start another task.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FavorRequest;

class AddFavorTask extends AsyncTask<String, Void, String> {
	final CommonWebFavorActivity activity;
	boolean success = true;

	AddFavorTask(CommonWebFavorActivity activity) {
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		// The request is created once per activity with the activity as its listener, and later
		// runs reuse it together with its error state.
		if (activity.addFavorRequest == null) {
			activity.addFavorRequest = new FavorRequest(activity);
			activity.addFavorRequest.setListener(activity);
		}

		success = activity.addFavorRequest.addFavor(activity.keyword,
				activity.id, activity.title);

		return null;
	}

	protected void showResult(String result) {
		activity.addFavorTask = null;

		if (success) {
			activity.favorIcon.setImageResource(R.drawable.favor_on);
			activity.favorState = 1;
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_SHORT).show();
		} else {
			if (activity.addFavorRequest.getError() == ErrorCode.OPERATION_FAILURE) {
				// A "nologin" message gets no toast, other OPERATION_FAILURE messages are shown as
				// the server sent them, and any other error shows the internet_fail string.
				if (!activity.addFavorRequest.getError().getMessage()
						.equals("nologin")) {
					Toast.makeText(activity,
							activity.addFavorRequest.getError().getMessage(), Toast.LENGTH_SHORT)
							.show();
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
