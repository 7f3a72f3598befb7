/*
 * Closes the barcode scan screen when tapped; unlike a successful decode, it sets no result here.
 */
package com.mivivia.wghl.activity;

import android.view.View;

/**
 * 点击关闭按钮，关闭当前页面
 * 
 * 
 */
class ScanCloseClickListener implements View.OnClickListener {
	/**
	 * 外部类上下文引用
	 */
	final MipcaActivityCapture activity;

	/**
	 * constructs
	 * 
	 * @param mipcaActivityCapture
	 */
	ScanCloseClickListener(MipcaActivityCapture mipcaActivityCapture) {
		this.activity = mipcaActivityCapture;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		this.activity.finish();
	}

}
