/*
 * Requests a password reset code for activity.phoneNumber, with a progress indicator shown in
 * onPreExecute and dismissed in showResult. On success the screen moves from the phone step to the
 * password step and briefly shows a notice. On failure a toast shows either the server's message
 * or a network error.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FindPasswordRequest;

class SendResetCodeTask extends AsyncTask<String, Void, String>{
	private FindPasswordRequest service;
	final ForgetPasswordActivity activity;
	private boolean success;
	
	SendResetCodeTask(ForgetPasswordActivity activity){
		this.activity = activity;
		this.service = new FindPasswordRequest(activity);
	}
	
	protected String fetchData(String[] params) {
		// success is set only here, on the background thread, before showResult reads it on the UI
		// thread.
		this.success = this.service.requestPasswordReset(this.activity.phoneNumber);
		return null;
	}
	
	protected void showResult(String result) {
		activity.dismissProgress();

		if (this.success) {
			activity.phoneStepView.setVisibility(View.GONE);
			activity.passwordStepView.setVisibility(View.VISIBLE);
			
			// codeSentNotice is looked up here, and HideCodeSentNoticeRunnable relies on it having been
			// assigned.
			activity.codeSentNotice = (TextView)activity.findViewById(R.id.register_title);
			activity.codeSentNotice.setVisibility(View.VISIBLE);
			// codeSentNotice is hidden again after 5000 ms, that is, 5 seconds.
			new Handler().postDelayed(new HideCodeSentNoticeRunnable(this), 5000L);
		} else if (this.service.getError() == ErrorCode.OPERATION_FAILURE) {
			activity.showToast(this.service.getError().getMessage());
		} else {
			activity.showToast(R.string.internet_fail);
		}
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}
	
	@Override
	protected void onPreExecute() {
		activity.showProgress();
	}
	
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}
}
