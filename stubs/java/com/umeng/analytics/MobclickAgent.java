// Stand-in for the analytics SDK's agent: page and event tracking. Nothing is sent anywhere; each
// call only writes a log line.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class MobclickAgent {
	private static final String TAG = "analytics";

	/** A page is left (onPause). */
	public static void onPause(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** A page is shown (onResume). */
	public static void onResume(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** An event. */
	public static void onEvent(Context context, String event) {
		Log.d(TAG, event);
	}

	/** An event with its values. */
	public static void onEvent(Context context, String event, HashMap<String, String> values) {
		Log.d(TAG, event + " " + values);
	}
}
