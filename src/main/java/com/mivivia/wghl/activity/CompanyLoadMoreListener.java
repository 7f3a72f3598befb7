/*
 * When the list asks for more rows, a new LoadCompanyTask is started with "more", which that task
 * treats as appending the next page.
 */
package com.mivivia.wghl.activity;

import com.mivivia.wghl.view.CustomListView;

class CompanyLoadMoreListener implements CustomListView.OnLoadMoreListener{
	final CompanyActivity activity;

	CompanyLoadMoreListener(CompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		new LoadCompanyTask(activity).execute(new String[] { "more" });
	}
}
