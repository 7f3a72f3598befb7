/*
 * Clicking the search input loads the history only while historyLayout is GONE, so further clicks
 * with history already shown do nothing.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class CompanyInputClickListener implements View.OnClickListener {
	final CompanyActivity activity;

	CompanyInputClickListener(CompanyActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (activity.historyLayout.getVisibility() == View.GONE) {
			activity.loadHistory();
		}
	}
}
