package com.mivivia.wghl.activity;

/**
 * Opens a download that the CommonWebFavorActivity page starts.
 */
class FavorWebDownloadListener extends PageDownloadListener {
	FavorWebDownloadListener(CommonWebFavorActivity activity) {
		super(activity);
	}
}
