/*
 * Click listener that sends the user back to the main screen from the activity held by its
 * ViewClickHandler, whichever view was clicked.
 */
package com.mivivia.wghl.net;

import android.view.View;
import android.view.View.OnClickListener;

import com.mivivia.wghl.MyApplication;

class ClickListener implements OnClickListener {
	final ViewClickHandler handler;

	ClickListener(ViewClickHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		MyApplication.getInstance().returnToMain(handler.activity);
	}
}
