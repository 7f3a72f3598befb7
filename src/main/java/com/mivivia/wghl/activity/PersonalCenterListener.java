package com.mivivia.wghl.activity;

import com.mivivia.wghl.net.ConfirmCallback;

class PersonalCenterListener implements ConfirmCallback{

	final PersonalCenterActivity activity;
	
	PersonalCenterListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(boolean confirmed) {
		// A check runs only when the user confirms; a cancel leaves the page unchanged.
		if(confirmed){
			activity.updateChecker.checkUpdate();
		}
	}

}
