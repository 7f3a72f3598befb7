/*
 * Keeps the search bar's buttons in step with the input text. Only afterTextChanged acts; the
 * other two callbacks are empty.
 */
package com.mivivia.wghl.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CompanySearchTextWatcher implements TextWatcher {
	final CompanyActivity activity;

	CompanySearchTextWatcher(CompanyActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
		// Text made only of whitespace counts as empty and hides the clear button. The submit
		// label is set when there is real text but is not changed in the empty case.
		if ((editable.length() > 0)
				&& (!editable.toString().trim().equals(""))) {
			activity.submitButton.setText("搜索");
			activity.clearInputButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearInputButton.setVisibility(View.GONE);
		}
	}

	public void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
