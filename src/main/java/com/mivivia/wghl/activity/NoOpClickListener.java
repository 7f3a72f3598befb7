/*
 * A click listener whose onClick does nothing; attaching it makes a view accept clicks without any
 * action.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.view.View;

/**
 * 主页点击事件监听器，点击不做处理
 * 
 */
class NoOpClickListener implements View.OnClickListener {
	/**
	 * 外部类的上下文引用
	 */
	final Activity activity;

	/**
	 * constructor
	 * 
	 * @param activity
	 */
	NoOpClickListener(Activity activity) {
		// The activity is only stored; onClick never reads it.
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
	}

}
