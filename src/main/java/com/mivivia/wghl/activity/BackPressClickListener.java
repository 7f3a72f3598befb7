/*
 * Click listener that makes a view act like the system back key on the TuiSongUrlDetails screen.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {

	final TuiSongUrlDetails activity;

	BackPressClickListener(TuiSongUrlDetails activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// 直接按回退键
		activity.onBackPressed();
	}
}
