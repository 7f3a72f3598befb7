package com.mivivia.wghl.view;

/**
 * Called when the list is pulled down and released to reload.
 */
public interface CustomListView$OnRefreshListener {
	void onRefresh();
}
