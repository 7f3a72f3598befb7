package com.mivivia.wghl.activity;

import com.mivivia.wghl.net.PageDownloadListener;

/**
 * Opens a download that the CommonWebActivity page starts.
 */
class CommonWebDownloadListener extends PageDownloadListener {
	/**
	 * All handling comes from PageDownloadListener. This type only narrows the activity to
	 * CommonWebActivity.
	 */
	CommonWebDownloadListener(CommonWebActivity activity) {
		super(activity);
	}
}
