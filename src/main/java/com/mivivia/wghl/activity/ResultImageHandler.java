/*
 * Sets the result image on TransportResultActivity from the message code: what == 0 gives the ring
 * drawable and any other value gives the hexagon. The image is made visible either way.
 */
package com.mivivia.wghl.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mivivia.wghl.R;

class ResultImageHandler extends Handler {

	final TransportResultActivity activity;

	ResultImageHandler(TransportResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			this.activity.imageView.setImageResource(R.drawable.bg_image_ring);
		} else {
			this.activity.imageView.setImageResource(R.drawable.bg_image_hexagon);

		}
		this.activity.imageView.setVisibility(View.VISIBLE);
		super.handleMessage(msg);
	}
}
