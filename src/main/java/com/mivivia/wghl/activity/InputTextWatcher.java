/*
 * Enables the query button of TransportQueryActivity only while its input field holds non-blank
 * text. The button's look switches between a flat dark colour and a selector drawable to match.
 */
package com.mivivia.wghl.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.mivivia.wghl.R;

class InputTextWatcher implements TextWatcher {

	final TransportQueryActivity activity;

	InputTextWatcher(TransportQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// 输入框有输入时，按键为可点击
		if (this.activity.prenoInput.getText().toString().trim().length() == 0) {
			this.activity.queryButton.setClickable(false);
			this.activity.queryButton.setBackgroundColor(this.activity.getResources().getColor(
					R.color.li_dark));
		} else {
			this.activity.queryButton.setClickable(true);
			this.activity.queryButton.setBackgroundResource(R.drawable.custom_btn_selector);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
