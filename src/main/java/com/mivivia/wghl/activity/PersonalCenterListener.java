package com.mivivia.wghl.activity;

import com.mivivia.wghl.net.ConfirmCallback;

class PersonalCenterListener implements ConfirmCallback{

	final PersonalCenterActivity activity;
	
	PersonalCenterListener(PersonalCenterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onConfirm(boolean confirmed) {
		// The download page opens only when the user confirms; a cancel leaves the page unchanged.
		if(confirmed){
			activity.updateChecker.openDownloadPage();
		}
	}

}
