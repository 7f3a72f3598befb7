package com.mivivia.wghl.activity;

/**
 * Keeps the links of the CommonWebFavorActivity page inside its WebView.
 */
class FavorWebViewClient extends CommonWebViewClient {
	/**
	 * Behaviour comes from CommonWebViewClient. Only the activity type is narrowed here.
	 */
	FavorWebViewClient(CommonWebFavorActivity activity) {
		super(activity);
	}
}
