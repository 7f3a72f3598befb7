package com.mivivia.wghl.activity;

import android.view.KeyEvent;
import android.view.View;

class CompanySearchKeyListener implements View.OnKeyListener {
	final CompanyActivity activity;

	CompanySearchKeyListener(CompanyActivity activity) {
		this.activity = activity;
	}

	/**
	 * The Enter key triggers a search on its key-down and consumes both events. Every other key
	 * passes through.
	 */
	public boolean onKey(View view, int keyCode,
			KeyEvent event) {
		boolean retValue = false;
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() == KeyEvent.ACTION_DOWN)
				activity.doSearch();
			// The key-up is consumed as well, so Enter never reaches the input as its own key
			// event.
			retValue = true;
		}
		return retValue;
	}
}
