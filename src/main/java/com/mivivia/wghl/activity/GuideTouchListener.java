/*
 * Touch listener for the guide screen that consumes no event, so each touch passes on to the
 * view's own handling, such as the pager's swipes.
 */
package com.mivivia.wghl.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 引导页触摸监听器，不消费事件，翻页交给 ViewPager
 */
class GuideTouchListener implements View.OnTouchListener {
	final GuidanceActivity activity;

	GuideTouchListener(GuidanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
