/*
 * Click handler that finishes the owning CommonWebActivity, whatever view was clicked.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final CommonWebActivity activity;

	CloseClickListener(CommonWebActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
