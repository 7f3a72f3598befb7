/*
 * Passes WebView load progress to the controller's progress listener, and reports the page as
 * finished once progress reaches 100.
 */
package com.mivivia.wghl.net;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
	final WebPageController controller;
	
	ProgressChromeClient(WebPageController controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		Log.d("webview","progress "+progress);
		if (controller.progressListener != null){
			controller.progressListener.onProgress(progress);
		}
		    // The finished report uses the URL last passed to WebPageController.loadUrl, not the
		    // view's current URL.
		    if (progress >= 100) {
		    	if (controller.pageLoadListener!=null) {
		    		controller.pageLoadListener.onPageFinished(view, controller.url);
		    	}	    	
		    }
	}
}
