package com.mivivia.wghl.activity;

import com.mivivia.wghl.net.PageDownloadListener;

/**
 * Opens a download that the AboutUs page starts.
 */
class AboutUsDownloadListener extends PageDownloadListener {
	/**
	 * All handling comes from PageDownloadListener. This type only narrows the activity to
	 * AboutUs.
	 */
	AboutUsDownloadListener(AboutUs activity) {
		super(activity);
	}
}
