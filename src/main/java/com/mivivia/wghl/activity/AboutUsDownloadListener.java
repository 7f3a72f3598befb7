package com.mivivia.wghl.activity;

/**
 * Opens a download that the AboutUs page starts.
 */
class AboutUsDownloadListener extends PageDownloadListener {
	AboutUsDownloadListener(AboutUs activity) {
		super(activity);
	}
}
