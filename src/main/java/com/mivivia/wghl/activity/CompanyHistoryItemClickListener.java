/*
 * Tapping a history row copies that entry into the search box and runs doSearch. The row position
 * indexes historyItems directly.
 */
package com.mivivia.wghl.activity;

import android.view.View;
import android.widget.AdapterView;

class CompanyHistoryItemClickListener implements AdapterView.OnItemClickListener{
	final CompanyActivity activity;

	CompanyHistoryItemClickListener(CompanyActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent,
			View view, int position, long rowId) {
		activity.searchInput.setText(activity.historyItems
				.get(position).toString());
		activity.doSearch();
	}
}
