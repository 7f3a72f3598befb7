/*
 * Tells whether the device has a connected active network; ApiGetRequest checks this before each
 * send.
 */
package com.mivivia.wghl.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
	Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public boolean isConnected() {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A null here means no active network, which counts as offline.
		return info != null && info.isConnected();
	}
}
