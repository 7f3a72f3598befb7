package com.mivivia.wghl.net;

/**
 * Receives WebView load progress as reported, from 0 to 100.
 */
public interface WebProgressListener {
	public void onProgress(int progress);
}
