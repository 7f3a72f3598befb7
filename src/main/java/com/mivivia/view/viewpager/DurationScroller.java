package com.mivivia.view.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scrolls last factor times the duration they are started with.
 */
class DurationScroller extends Scroller {
	final double factor;

	DurationScroller(Context context, Interpolator interpolator, double factor) {
		super(context, interpolator);
		this.factor = factor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// For example, factor 2 turns a 250 ms scroll into 500 ms. The product is truncated to
		// whole milliseconds.
		super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
	}
}
