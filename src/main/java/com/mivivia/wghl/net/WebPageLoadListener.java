package com.mivivia.wghl.net;

import android.webkit.WebView;

/**
 * Called once load progress reaches 100, with the URL last requested.
 */
public interface WebPageLoadListener {
	public void onPageFinished(WebView view,String url);
}
