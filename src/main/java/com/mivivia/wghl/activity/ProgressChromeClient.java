/*
 * Shows WebView loading progress in CommonWebActivity's progress bar and logs each value.
 */
package com.mivivia.wghl.activity;

import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final CommonWebActivity activity;

	ProgressChromeClient(CommonWebActivity activity) {
		this.activity = activity;
	}

	public void onProgressChanged(WebView view, int newProgress) {
		Log.d("webview", "progress " + newProgress);
		activity.progressBar.setProgress(newProgress);
		// Only exactly 100 hides the bar; any lower value, such as a new load starting, makes it
		// visible again.
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		} else {
			activity.progressBar.setVisibility(View.VISIBLE);
		}

	}
}
