package com.mivivia.wghl.activity;

import android.view.View;

class TradeConditionSearchFocusListener implements View.OnFocusChangeListener {

	final TradeConditionSearchActivity activity;

	TradeConditionSearchFocusListener(TradeConditionSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View arg0, boolean arg1) {
		// The keyboard is toggled only when focus is gained, not when it is lost.
		if (arg1) {
			this.activity.toggleKeyboard();
		}
	}

}
