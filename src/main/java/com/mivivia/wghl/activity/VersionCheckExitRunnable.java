/*
 * Runnable that shuts down the application through MyApplication's exitApp when run.
 */
package com.mivivia.wghl.activity;

import com.mivivia.wghl.MyApplication;

class VersionCheckExitRunnable implements Runnable {

	final VersionCheckListener owner;

	VersionCheckExitRunnable(VersionCheckListener vcl) {
		owner = vcl;
	}

	@Override
	public void run() {
		MyApplication.getInstance().exitApp();
	}
}
