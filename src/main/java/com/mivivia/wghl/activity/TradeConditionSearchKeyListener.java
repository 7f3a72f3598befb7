/*
 * Starts a search on Enter key-down, but only when the search input has non-blank text after
 * trimming.
 */
package com.mivivia.wghl.activity;

import android.view.KeyEvent;
import android.view.View;

class TradeConditionSearchKeyListener implements View.OnKeyListener {

	final TradeConditionSearchActivity activity;

	TradeConditionSearchKeyListener(TradeConditionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && this.activity.searchInput.getText().toString().trim().length() > 0) {

				this.activity.search();

			}
			// Enter is consumed on both down and up, even when the input is blank, so the view
			// never receives it; other keys return false and are passed on.
			return true;
		}
		return false;
	}

}
