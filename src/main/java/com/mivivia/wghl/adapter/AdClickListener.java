/*
 * Callback that BannerClickListener calls with a clicked banner's URL.
 */
package com.mivivia.wghl.adapter;

public interface AdClickListener {

	void onAdClick(String targetUrl);
}
