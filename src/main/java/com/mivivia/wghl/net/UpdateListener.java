/*
 * Reports either found update info or a finished check with a network flag.
 */
package com.mivivia.wghl.net;

public interface UpdateListener {
	void onUpdateResult(UpdateInfo updateinfo);
	void onCheckFinished(boolean networkOk);
}
