/*
 * Closes the phone registration screen. It runs the activity's own close step, hides the soft
 * keyboard tied to the phone field, finishes, and plays a slide-to-the-right transition.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mivivia.wghl.R;

class RegisterCloseClickListener implements View.OnClickListener {

	final PhoneRegisterActivity activity;

	RegisterCloseClickListener(PhoneRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.closeActivity();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(this.activity.phoneEdit.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		// overridePendingTransition must come right after finish() so these animations replace the
		// default exit animation.
		this.activity.finish();
		this.activity.overridePendingTransition(R.anim.activity_in_from_left,
				R.anim.activity_out_to_right);
	}
}
