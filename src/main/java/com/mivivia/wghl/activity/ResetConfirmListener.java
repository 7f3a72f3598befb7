/*
 * Pressing the dialog's relogin button sends the user to login through the activity held by the
 * SubmitResetTask.
 */
package com.mivivia.wghl.activity;

import android.content.DialogInterface;

class ResetConfirmListener implements DialogInterface.OnClickListener {
	final SubmitResetTask task;

	ResetConfirmListener(SubmitResetTask task) {
		this.task = task;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		task.activity.goToLogin();
	}
}
