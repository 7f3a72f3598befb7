package com.mivivia.wghl.activity;

/**
 * Keeps the links of the AboutUs page inside its WebView.
 */
class AboutUsWebViewClient extends CommonWebViewClient {
	/**
	 * Behaviour comes from CommonWebViewClient. Only the activity type is narrowed here.
	 */
	AboutUsWebViewClient(AboutUs activity) {
		super(activity);
	}
}
