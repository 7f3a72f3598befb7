/*
 * Sends the phone number, verify code and new password to change the password, then saves the
 * login result that comes back. On success a dialog shows the phone and new password, and both its
 * confirm and its cancel lead to login. Progress is shown in onPreExecute and dismissed first
 * thing in showResult.
 */
package com.mivivia.wghl.activity;

import android.app.AlertDialog;
import android.os.AsyncTask;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ChangePasswordRequest;
import com.mivivia.wghl.api.ErrorCode;

class SubmitResetTask extends AsyncTask<String, Void, String>{
	final ForgetPasswordActivity activity;
	private ChangePasswordRequest service;
	private boolean success;
	
	SubmitResetTask(ForgetPasswordActivity activity){
		this.activity = activity;
		this.service = new ChangePasswordRequest(this.activity);
	}
	
	protected String fetchData(String[] params) {
		this.success = this.service.changePassword(this.activity.phoneNumber, 
				this.activity.verifyCode, this.activity.newPassword);
		
		return null;
	}
	
	protected void showResult(String result) {
		this.activity.dismissProgress();
		
		// saveLoginResult runs only when success is true, and if it returns false the else branch
		// still toasts from the service's error.
		if (this.success && this.activity.saveLoginResult(this.service.getResult())) {
			// The dialog is built only while the activity is resumed; otherwise nothing is shown.
			if (this.activity.resumed)
				new AlertDialog.Builder(activity)
						.setMessage(
								activity.getString(R.string.phone)
										+ activity.phoneNumber + "\n"
										+ activity.getString(R.string.password)
										+ activity.newPassword)
						.setPositiveButton(R.string.relogin,
								new ResetConfirmListener(this))
						.setOnCancelListener(
								new ResetCancelListener(this))
						.show();
		} else {
			// A server message is shown for OPERATION_FAILURE, and internet_fail for any other
			// error.
			if (this.service.getError() == ErrorCode.OPERATION_FAILURE)
				this.activity.showToast(this.service.getError().getMessage());
			else
				this.activity.showToast(R.string.internet_fail);
		}
	}
	
	@Override
	protected String doInBackground(String... paramsString) {
		return fetchData(paramsString);
	}
	
	@Override
	protected void onPreExecute() {
		this.activity.showProgress();
	}
	
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
}
