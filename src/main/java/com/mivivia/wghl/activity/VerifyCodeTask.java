/*
 * Checks the phone number with the register-check API on a worker thread, behind a loading dialog.
 * On success it starts the activity's countdown and toasts that the code was fetched. Otherwise it
 * toasts the server message for OPERATION_FAILURE, or the network error.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.RegisterCheckRequest;

class VerifyCodeTask extends AsyncTask<String, String, String> {

	final PhoneRegisterActivity activity;
	private RegisterCheckRequest verifier;
	private boolean verified;

	VerifyCodeTask(PhoneRegisterActivity activity) {
		this.activity = activity;
		verifier = new RegisterCheckRequest(activity);
	}

	protected String verifyCode(String... s) {
		verified = verifier.checkUserRegistered(this.activity.phone);
		return null;
	}

	protected void showVerifyResult(String s) {
		this.activity.dismissLoading();
		if (verified) {
			// The countdown starts only after a successful check, so a failed request does not
			// lock the get-code button.
			this.activity.countDownTimer.start();
			Toast.makeText(activity.getApplicationContext(),
					activity.getResources().getString(R.string.fetch_code_success),
					Toast.LENGTH_SHORT).show();
		} else {
			if (verifier.getError() == ErrorCode.OPERATION_FAILURE) {
				activity.showToast(verifier.getError().getMessage());
			} else {
				activity.showToast(R.string.network_error);
			}
		}
	}

	@Override
	protected void onPreExecute() {
		this.activity.showLoading(); // 显示loading框

	}

	@Override
	protected String doInBackground(String... args) {
		return verifyCode(args);
	}

	@Override
	protected void onPostExecute(String result) {
		showVerifyResult(result);
	}
}
