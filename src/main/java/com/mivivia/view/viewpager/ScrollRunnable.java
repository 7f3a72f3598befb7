package com.mivivia.view.viewpager;

/**
 * One auto-scroll step: the next page (the first after the last), then the next step.
 */
class ScrollRunnable implements Runnable {
	final AutoScrollViewPager pager;

	ScrollRunnable(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		// A pager without an adapter counts as zero pages.
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		if (count > 1) {
			// With zero or one page nothing moves, but the step still reschedules. Example: page 4
			// of 5 goes to (4+1)%5 = 0.
			pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
		}
		// Rescheduling on every run keeps the pager moving until its handler's callbacks are
		// removed.
		pager.handler.postDelayed(this, pager.interval);
	}
}
