/*
 * Pull-to-refresh calls prepareRefresh on the order list and then starts a new SearchCustomsTask,
 * whose showResult calls onRefreshComplete to end the refresh.
 */
package com.mivivia.wghl.activity;

import com.mivivia.wghl.view.CustomListView;

class CustomsRefreshListener implements CustomListView.OnRefreshListener {
	final CustomsDetailActivity activity;

	CustomsRefreshListener(CustomsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.orderList.prepareRefresh();
		new SearchCustomsTask(activity).execute(new String[] { "" });
	}
}
