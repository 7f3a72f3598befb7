/*
 * Starts a CommodityLoadTask with the argument "more" each time the host's list asks for more
 * items, so the task runs as a load-more rather than a refresh.
 */
package com.mivivia.wghl.activity;

import com.mivivia.wghl.view.CustomListView;

class CommodityLoadMoreListener implements CustomListView.OnLoadMoreListener{
	final CommodityActivity host;
	@Override
	public void onLoadMore() {
		new CommodityLoadTask(host).execute(new String[]{"more"});
	}
	
	CommodityLoadMoreListener(CommodityActivity com){
		super();
		host=com;
	}
}
