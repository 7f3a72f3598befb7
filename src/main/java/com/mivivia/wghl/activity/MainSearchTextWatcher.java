package com.mivivia.wghl.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the home screen's bill number input; the search reads the field itself when it runs,
 * so a change needs no action here.
 */
class MainSearchTextWatcher implements TextWatcher {
	final MainActivity activity;

	MainSearchTextWatcher(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * All three callbacks are empty, so registering this watcher changes no behaviour.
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
