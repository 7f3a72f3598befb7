package com.mivivia.wghl.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener implements View.OnKeyListener {
	final CompanyActivity activity;

	SearchKeyListener(CompanyActivity activity) {
		this.activity = activity;
	}

	/**
	 * The Enter key triggers a search and consumes the event. Every other key passes through.
	 */
	public boolean onKey(View view, int keyCode,
			KeyEvent event) {
		boolean retValue = false;
		// 66 is the Enter key
		if (keyCode == 66) {
			activity.doSearch();
			retValue = true;
		}
		return retValue;
	}
}
