// Stand-in for an analytics SDK used by the home screen: page and event tracking. Nothing is sent
// anywhere; each call is logged through the other analytics stand-in, com.c.a.b_2.
package com.stats.agent;

import android.content.Context;

import com.c.a.b_2;

import java.util.HashMap;

public class StatsAgent {
	public static void onResume(Context context) {
		b_2.b(context);
	}

	public static void onPause(Context context) {
		b_2.a(context);
	}

	public static void trackEvent(Context context, String event) {
		b_2.a(context, event);
	}

	public static void trackEventWithParams(Context context, String event, HashMap<String, String> params) {
		b_2.a(context, event, params);
	}
}
