/*
 * Decodes the barcode in the activity's imagePath and reports the outcome to the activity's
 * callbackHandler as a Message. A null or empty decode sends what 303 with a failure text;
 * otherwise it sends what 300 with the decoded text.
 */
package com.mivivia.wghl.activity;

import android.os.Message;

import com.google.zxing.Result;

/**
 * 解析图片中的条码，并发送解析结果
 * 
 */
class DecodeRunnable implements Runnable {
	/**
	 * 外部类上下文引用
	 */
	final MipcaActivityCapture activity;

	/**
	 * constructs
	 * 
	 * @param activity
	 */
	DecodeRunnable(MipcaActivityCapture activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 解码条形码结果
		Result result = activity.decodeBarcode(activity.imagePath);
		// The null test comes first, so getText() is only called on a real result.
		if (result == null || result.getText().equals("")) {
			Message msg = activity.callbackHandler.obtainMessage();
			msg.what = 303;
			msg.obj = "Scan failed!";
			activity.callbackHandler.sendMessage(msg);
		} else {
			Message msg = activity.callbackHandler.obtainMessage();
			msg.what = 300;
			msg.obj=result.getText();
			activity.callbackHandler.sendMessage(msg);
		}
	}

}
