/*
 * Handles the negative button: it reports false to the confirm callback if one is set, then
 * dismisses the dialog, which also fires the dismiss relay.
 */
package com.mivivia.wghl.net;

import android.view.View;
import android.view.View.OnClickListener;

class NegativeClickListener implements OnClickListener {
	final ConfirmDialog builder;

	NegativeClickListener(ConfirmDialog builder) {
		super();
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		if (builder.confirmListener != null)
			builder.confirmListener.onConfirm(false);
		builder.dialog.dismiss();
	}
}
