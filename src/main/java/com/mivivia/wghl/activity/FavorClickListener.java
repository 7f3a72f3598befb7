package com.mivivia.wghl.activity;

import android.view.View;

/**
 * Toggles the favourite state of the current page.
 */
class FavorClickListener implements View.OnClickListener {
	final CommonWebFavorActivity activity;

	FavorClickListener(CommonWebFavorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// A task field that is not null means a request is still running, so a repeated tap starts
		// no second request.
		if (activity.initialFavorState.intValue() == 1 && activity.shareListener == null) {
			activity.shareListener = new RemoveFavorTask(activity);
			activity.shareListener.execute(new String[] { "" });
		}

		if (activity.initialFavorState.intValue() == 0 && activity.favorListener == null) {
			activity.favorListener = new AddFavorTask(activity);
			activity.favorListener.execute(new String[] { "" });
		}
	}
}
