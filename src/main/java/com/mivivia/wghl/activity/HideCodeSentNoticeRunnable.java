package com.mivivia.wghl.activity;

import android.view.View;

/**
 * Hides the activity's codeSentNotice when run. It is only scheduled after the view has been set.
 */
class HideCodeSentNoticeRunnable implements Runnable{
	final SendResetCodeTask task;
	
	HideCodeSentNoticeRunnable(SendResetCodeTask task){
		this.task = task;
	}

	@Override
	public void run() {
		// The activity is reached through the task when this runs, not when the runnable is built.
		task.activity.codeSentNotice.setVisibility(View.GONE);			
	}
}
