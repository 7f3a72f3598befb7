/*
 * Turns decode messages into an outcome for MipcaActivityCapture. Code 300 returns the decoded
 * text as the "result" extra with RESULT_OK and closes the screen. Code 303 shows a retry toast
 * and keeps the screen open.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 回调接口中，消息处理类。
 * 实现成功或失败后的，结果数据传输或提示信息。
 * 
 *
 */
class ScanResultHandler extends Handler {

	/**
	 * 外部类的上下文引用
	 */
	final MipcaActivityCapture activity;

	/**
	 * constructor
	 * 
	 * @param mipcaActivityCapture
	 */
	ScanResultHandler(MipcaActivityCapture mipcaActivityCapture) {
		this.activity = mipcaActivityCapture;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// The progress dialog is dismissed for every message, including codes that match no case.
		this.activity.progressDialog.dismiss();

		switch (msg.what) {
		case 300:
			Intent intent = new Intent();
			Bundle data = new Bundle();
			// 传递条码数据
			data.putString("result", (String) msg.obj);
			intent.putExtras(data);
			// 传递处理结果
			activity.setResult(Activity.RESULT_OK, intent);
			// 关闭页面
			activity.finish();
			break;
		case 303:
			Toast.makeText(this.activity, "扫描失败，请重试", Toast.LENGTH_LONG).show();
			break;
		default:
			break;
		}
	}
}
