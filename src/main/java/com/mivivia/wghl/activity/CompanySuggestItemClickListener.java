/*
 * Tapping a suggested hot word puts its text into the search field and runs doSearch at once,
 * indexing hotWords by the raw position.
 */
package com.mivivia.wghl.activity;

import android.view.View;
import android.widget.AdapterView;

class CompanySuggestItemClickListener implements AdapterView.OnItemClickListener {
	final CompanyActivity activity;

	CompanySuggestItemClickListener(CompanyActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent,
			View view, int position, long rowId) {
		activity.searchInput.setText(activity.hotWords
				.get(position).toString());
		activity.doSearch();
	}
}
