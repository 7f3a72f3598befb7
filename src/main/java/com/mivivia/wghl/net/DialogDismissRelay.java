/*
 * Forwards the dialog's dismiss event to the ConfirmDialog's dismiss callback. The callback is
 * read at dismiss time, so one set after construction is still called.
 */
package com.mivivia.wghl.net;

import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;

class DialogDismissRelay implements OnDismissListener {
	final ConfirmDialog builder;

	DialogDismissRelay(ConfirmDialog builder) {
		super();
		this.builder = builder;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if (builder.dismissListener != null)
			builder.dismissListener.onDismissed(dialog);
	}
}
