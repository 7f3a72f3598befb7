/*
 * Runnable that opens MainActivity from the Splash screen, then finishes the splash so it is
 * removed from the back stack.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {

	final Splash splash;

	LaunchMainRunnable(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		Intent intent = new Intent(splash, MainActivity.class);
		splash.startActivity(intent);
		splash.finish();
	}
}
