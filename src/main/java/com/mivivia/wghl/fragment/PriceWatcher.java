package com.mivivia.wghl.fragment;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches a number input of a tax form (price, quantity); "calculate" reads the field itself, so
 * a change needs no action here.
 */
class PriceWatcher implements TextWatcher {
	final Fragment fragment;

	/**
	 * fragment is the form the watched input belongs to; QuantityWatcher and TradePriceWatcher
	 * narrow its type.
	 */
	PriceWatcher(Fragment fragment) {
		this.fragment = fragment;
	}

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
