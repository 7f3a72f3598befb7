package com.mivivia.view.viewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

/**
 * ViewPager that moves to the next page every interval once startAutoScroll() is called; the last
 * page wraps to the first.
 */
public class AutoScrollViewPager extends ViewPager {
	/**
	 * Delay in milliseconds between pages. ScrollRunnable reads it on every step, so a new value
	 * applies from the next rescheduling.
	 */
	long interval = 1500;
	/**
	 * Remembers that auto-scroll was started, so attaching to a window again resumes it.
	 */
	boolean autoScroll = false;
	final Handler handler = new Handler();
	final ScrollRunnable nextPage = new ScrollRunnable(this);

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		autoScroll = true;
		// Removing first keeps a single pending step, so calling this twice does not double the
		// pace.
		handler.removeCallbacks(nextPage);
		handler.postDelayed(nextPage, interval);
	}

	/** Makes a page change take factor times the pager's usual duration. */
	public void setScrollDurationFactor(double factor) {
		try {
			// The pager's private scroller is swapped by reflection, keeping its own interpolator
			// so only the duration changes. If a field is missing, the exception is printed and
			// the usual duration stays.
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			Field curve = ViewPager.class.getDeclaredField("sInterpolator");
			scroller.setAccessible(true);
			curve.setAccessible(true);
			scroller.set(this, new DurationScroller(getContext(), (Interpolator) curve.get(null), factor));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoScroll) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Pending steps are dropped so the handler stops moving a detached pager. autoScroll stays
		// set so the steps resume on reattach.
		handler.removeCallbacks(nextPage);
		super.onDetachedFromWindow();
	}
}
