/*
 * Handles the positive button: it reports true to the confirm callback if one is set, then
 * dismisses the dialog, which also fires the dismiss relay.
 */
package com.mivivia.wghl.net;

import android.view.View;
import android.view.View.OnClickListener;

class PositiveClickListener implements OnClickListener {
	final ConfirmDialog builder;

	PositiveClickListener(ConfirmDialog builder) {
		super();
		this.builder = builder;
	}

	@Override
	public void onClick(View v) {
		if (builder.confirmListener != null)
			builder.confirmListener.onConfirm(true);
		builder.dialog.dismiss();
	}
}
