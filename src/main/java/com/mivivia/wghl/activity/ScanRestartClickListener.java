/*
 * Restarts barcode scanning when tapped, by calling restartScan on the CameraManager instance that
 * CameraManager.get() returns rather than on the activity.
 */
package com.mivivia.wghl.activity;

import android.view.View;

import com.mining.app.zxing.camera.CameraManager;

/**
 * 重新启动扫描点击事件监听器
 *
 */
class ScanRestartClickListener implements View.OnClickListener {
	/**
	 * 外部类的上下文引用
	 */
	final MipcaActivityCapture activity;
	
	/**
	 * constructor
	 * 
	 * @param mipcaActivityCapture
	 */
	ScanRestartClickListener(MipcaActivityCapture mipcaActivityCapture) {
		this.activity = mipcaActivityCapture;
	}

	/* 
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		CameraManager.get().restartScan();
	}

}
