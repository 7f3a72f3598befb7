/*
 * Click handler that finishes the owning CommonWebFavorActivity, ignoring which view was clicked.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class CloseFavorClickListener implements View.OnClickListener {
	final CommonWebFavorActivity activity;

	CloseFavorClickListener(CommonWebFavorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
