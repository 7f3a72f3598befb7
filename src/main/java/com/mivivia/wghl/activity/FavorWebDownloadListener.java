package com.mivivia.wghl.activity;

import com.mivivia.wghl.net.PageDownloadListener;

/**
 * Opens a download that the CommonWebFavorActivity page starts.
 */
class FavorWebDownloadListener extends PageDownloadListener {
	/**
	 * All handling comes from PageDownloadListener. This type only narrows the activity.
	 */
	FavorWebDownloadListener(CommonWebFavorActivity activity) {
		super(activity);
	}
}
