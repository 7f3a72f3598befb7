package com.mivivia.wghl.net;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links in the WebView and marks the controller ready once a page has loaded.
 */
class PageViewClient extends WebViewClient {
	final WebPageController controller;

	PageViewClient(WebPageController controller) {
		this.controller = controller;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// setReady(true) runs after every finished page, later navigations included, not only the
		// first load.
		super.onPageFinished(view, url);
		controller.setReady(true);
	}
}
