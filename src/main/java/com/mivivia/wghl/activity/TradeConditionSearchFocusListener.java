/*
 * Calls the activity's toggleKeyboard whenever the watched view gains focus; losing focus does
 * nothing.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class TradeConditionSearchFocusListener implements View.OnFocusChangeListener {

	final TradeConditionSearchActivity activity;

	TradeConditionSearchFocusListener(TradeConditionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			this.activity.toggleKeyboard();
		}
	}

}
