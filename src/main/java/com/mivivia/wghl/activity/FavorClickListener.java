/*
 * Toggles the page's favourite state: when favorState is 1 it starts a RemoveFavorTask, and when
 * it is 0 it starts an AddFavorTask.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class FavorClickListener implements View.OnClickListener {
	final CommonWebFavorActivity activity;

	FavorClickListener(CommonWebFavorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// A non-null task field means one is still running, so taps are ignored until that task's
		// showResult clears the field.
		if (activity.favorState.intValue() == 1 && activity.removeFavorTask == null) {
			activity.removeFavorTask = new RemoveFavorTask(activity);
			activity.removeFavorTask.execute(new String[] { "" });
		}

		if (activity.favorState.intValue() == 0 && activity.addFavorTask == null) {
			activity.addFavorTask = new AddFavorTask(activity);
			activity.addFavorTask.execute(new String[] { "" });
		}
	}
}
