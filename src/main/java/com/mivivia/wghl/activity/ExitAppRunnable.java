/*
 * Ends the whole application through MyApplication.exitApp(); UpdateCheckCallbackImpl posts it
 * with a 2000 ms delay when a forced update is declined.
 */
package com.mivivia.wghl.activity;

import com.mivivia.wghl.MyApplication;

/**
 * 退出应用
 * 
 */
class ExitAppRunnable implements Runnable {
	/**
	 * 外部类的上下文引用
	 */
	final UpdateCheckCallbackImpl callback;

	/**
	 * constructor
	 * 
	 * @param callback
	 */
	ExitAppRunnable(UpdateCheckCallbackImpl callback) {
		this.callback = callback;
	}

	/**
	 * 退出应用
	 */
	@Override
	public void run() {
		MyApplication.getInstance().exitApp();
	}
}
