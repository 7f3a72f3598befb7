/*
 * Closes the share popup when its cancel button is tapped. It reads owner.popup at click time, so
 * it closes the popup the owning listener created most recently.
 */
package com.mivivia.wghl.activity;

import android.view.View;

/**
 * 隐藏弹出窗体。
 * 
 */
class PopupDismissListener implements View.OnClickListener {
	/**
	 * 外部类上下文引用
	 */
	final SharePopupClickListener owner;

	/**
	 * constructs
	 * 
	 * @param shareClickListener
	 */
	PopupDismissListener(SharePopupClickListener shareClickListener) {
		this.owner = shareClickListener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		this.owner.popup.dismiss();
	}

}
