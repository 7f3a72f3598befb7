/*
 * If the reset confirmation dialog is cancelled, the user is still sent to login through the
 * task's activity.
 */
package com.mivivia.wghl.activity;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnCancelListener {
	final SubmitResetTask task;

	ResetCancelListener(SubmitResetTask task) {
		this.task = task;
	}
	
	public void onCancel(DialogInterface dialog) {
		task.activity.goToLogin();
	}
}
