/*
 * Callback run after a confirm dialog has been dismissed, for any reason.
 */
package com.mivivia.wghl.net;

import android.content.DialogInterface;

public interface DismissCallback {
	public void onDismissed(DialogInterface dialog);
}
