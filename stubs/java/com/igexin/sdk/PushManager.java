// Stand-in for a push-notification SDK (a remote service, not rebuilt): it registers with no
// server, so no message ever arrives through it. The app's receiver (push.WeiguanPushReceiver)
// still handles a message broadcast to it directly.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private static final PushManager instance = new PushManager();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		Log.d("push", "initialize " + context.getPackageName());
	}
}
