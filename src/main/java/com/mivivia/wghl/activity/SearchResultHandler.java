/*
 * On any message it hides the loading view and broadcasts "country" when the activity's type is
 * "country", or "commudity" otherwise. It then sets that same intent as a RESULT_OK result and
 * finishes the activity. The message contents are not read.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchResultHandler extends Handler {

	final TradeConditionSearchActivity activity;
	SearchResultHandler(TradeConditionSearchActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		this.activity.loadingView.setVisibility(View.GONE);
		
		Intent intent = new Intent();
		// Any type other than "country" takes the commudity path; RefreshReceiver listens for both
		// action names.
		if (this.activity.type.equals("country")) {
			// 将结果返回前一页面
			
			intent.setAction("country");
			this.activity.sendBroadcast(intent);
			// 将result返回前一页面
			
			this.activity.setResult(Activity.RESULT_OK, intent);
			
			this.activity.finish();
		} else {
			
			intent.setAction("commudity");
			this.activity.sendBroadcast(intent);
			// 将result返回前一页面
			
			this.activity.setResult(Activity.RESULT_OK, intent);
			this.activity.finish();
		}
		super.handleMessage(msg);
	}
}
