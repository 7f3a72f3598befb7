/*
 * Shows the soft keyboard whenever the search field gains focus; losing focus does nothing here,
 * so the keyboard is not hidden.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class CompanySearchFocusListener implements View.OnFocusChangeListener {
	final CompanyActivity activity;

	CompanySearchFocusListener(CompanyActivity activity) {
		this.activity = activity;
	}

	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.showKeyboard();
		}
	}
}
