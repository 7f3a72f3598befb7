package com.mivivia.wghl.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab strip on the page shown. currentPage is left alone: the forms set it before
 * opening a chooser.
 */
class TaxesPageChangeListener implements ViewPager.OnPageChangeListener {
	final TaxesEstimatedActivity activity;

	TaxesPageChangeListener(TaxesEstimatedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions map one to one onto tabs, so the strip needs a tab for every page.
		activity.tabView.selectTab(position);
	}
}
