/*
 * Moves the guide pages to the index that a tapped dot carries as its tag.
 */
package com.mivivia.wghl.activity;

import android.view.View;

/**
 * 引导页圆点点击监听器，跳到圆点标记的页面
 */
class DotClickListener implements View.OnClickListener {
	final GuidanceActivity activity;

	DotClickListener(GuidanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Each dot's tag must be an Integer.
		activity.goToPage(((Integer) v.getTag()).intValue());
	}
}
