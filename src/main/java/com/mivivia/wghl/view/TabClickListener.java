package com.mivivia.wghl.view;

import android.view.View;

/**
 * A tap on a tab shows its page.
 */
class TabClickListener implements View.OnClickListener {
	final ScrollableTabView owner;
	final int index;

	TabClickListener(ScrollableTabView owner, int index) {
		this.owner = owner;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// index is fixed when the tab is built, so tabs must follow the pager's page order.
		owner.viewPager.setCurrentItem(index);
	}
}
