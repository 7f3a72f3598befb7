package com.mivivia.wghl.activity;

/**
 * Opens a download that the CommonWebActivity page starts.
 */
class CommonWebDownloadListener extends PageDownloadListener {
	CommonWebDownloadListener(CommonWebActivity activity) {
		super(activity);
	}
}
