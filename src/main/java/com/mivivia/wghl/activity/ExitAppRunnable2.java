package com.mivivia.wghl.activity;

import com.mivivia.wghl.MyApplication;

class ExitAppRunnable2 implements Runnable {

	final VersionCheckListener owner;

	ExitAppRunnable2(VersionCheckListener vcl) {
		owner = vcl;
	}

	@Override
	public void run() {
		// Exits the whole app; the owner field is not read here.
		MyApplication.getInstance().exitApp();
	}
}
