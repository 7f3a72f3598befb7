/*
 * Makes a view, found by id in an activity, return to the main screen when clicked. If no view has
 * that id, nothing is attached.
 */
package com.mivivia.wghl.net;

import android.app.Activity;
import android.view.View;

public class ViewClickHandler {
	Activity activity = null;

	public ViewClickHandler(Activity theActivity, int viewId) {
		activity = theActivity;

		View theView = activity.findViewById(viewId);
		if (theView != null) {
			theView.setOnClickListener(new ClickListener(this));
		}
	}
}
