/*
 * Sets the text of a TextView found by id in an activity, from either a string or a string
 * resource id. If no view has that id, the call does nothing.
 */
package com.mivivia.wghl.net;

import android.app.Activity;
import android.widget.TextView;

public class TextViewSetter {
	Activity activity=null;
	public TextViewSetter(Activity theActivity, int viewId , String text){
		activity = theActivity;
		TextView theView = (TextView) activity.findViewById(viewId);
		if (theView != null) {
			theView.setText(text);
		}
	}
	public TextViewSetter(Activity theActivity, int viewId , int textId){
		activity = theActivity;
		TextView theView = (TextView) activity.findViewById(viewId);
		if (theView != null) {
			theView.setText(textId);
		}
	}
}
