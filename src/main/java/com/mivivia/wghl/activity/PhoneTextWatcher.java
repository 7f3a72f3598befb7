package com.mivivia.wghl.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the phone field of the sign-up screen. The phone is checked when a code is asked for
 * and on register, so typing changes nothing.
 */
class PhoneTextWatcher implements TextWatcher {

	final PhoneRegisterActivity activity;

	PhoneTextWatcher(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	/**
	 * With every callback empty, the phone field is neither filtered nor checked while its text
	 * changes.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
