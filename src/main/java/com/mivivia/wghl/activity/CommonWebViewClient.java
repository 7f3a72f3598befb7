package com.mivivia.wghl.activity;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * Keeps the links of a page inside its WebView.
 */
class CommonWebViewClient extends WebViewClient {
	final Activity activity;

	/**
	 * No WebViewClient method is overridden here, so the base behaviour applies to every subclass.
	 */
	CommonWebViewClient(Activity activity) {
		this.activity = activity;
	}
}
