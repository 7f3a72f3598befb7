// Stand-in for an analytics SDK used by the about page: page tracking. Nothing is sent anywhere;
// each call is logged through the other analytics stand-in, com.c.a.b_2.
package com.analytics.agent;

import android.content.Context;

import com.c.a.b_2;

public class StatAgent {
	public static void onResume(Context context) {
		b_2.b(context);
	}

	public static void onPause(Context context) {
		b_2.a(context);
	}
}
