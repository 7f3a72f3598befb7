// Stand-in for an analytics SDK (its obfuscated agent class): page and event tracking. Nothing is
// sent anywhere; each call only writes a log line.
package com.c.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class b_2 {
	private static final String TAG = "analytics";

	/** A page is left (onPause). */
	public static void a(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** A page is shown (onResume). */
	public static void b(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** An event. */
	public static void a(Context context, String event) {
		Log.d(TAG, event);
	}

	/** An event with its values. */
	public static void a(Context context, String event, HashMap<String, String> values) {
		Log.d(TAG, event + " " + values);
	}
}
