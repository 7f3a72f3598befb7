/*
 * Mirrors WebView loading progress onto the AboutUs activity's progress bar. The bar is hidden
 * once a page reports full progress and shown again for any lower value.
 */
package com.mivivia.wghl.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AboutUsChromeClient extends WebChromeClient {

	/** The activity. */
	final AboutUs activity;

	AboutUsChromeClient(final AboutUs activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		Log.d("webview", "progress " + progress);
		this.activity.progressBar.setProgress(progress);
		// Only exactly 100 hides the bar. For example, 99 keeps it visible, and a later load that
		// reports 10 makes it visible again.
		if (progress == 100) {
			this.activity.progressBar.setVisibility(View.GONE);
		} else {
			this.activity.progressBar.setVisibility(View.VISIBLE);
		}
	}

}
