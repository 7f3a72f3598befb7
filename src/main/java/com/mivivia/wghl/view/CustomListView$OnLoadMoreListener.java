package com.mivivia.wghl.view;

/**
 * Called when the list's footer asks for the next page.
 */
public interface CustomListView$OnLoadMoreListener {
	void onLoadMore();
}
