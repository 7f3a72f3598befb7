/*
 * Closes the Sina authorization page when the activity's back view is tapped, with close_enter as
 * the exit animation; clicks from any other view are ignored.
 */
package com.mivivia.wghl.activity;

import android.view.View;

import com.mivivia.wghl.R;

/**
 * 点击返回按钮，关闭授权页面
 * 
 */
class SinaCloseClickListener implements View.OnClickListener {
	/**
	 * 外部类上下文引用
	 */
	final OAuth2WebViewSina activity;

	/**
	 * constructs
	 * 
	 * @param activity
	 */
	SinaCloseClickListener(OAuth2WebViewSina activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// 判断是否点击了返回按钮
		if (view == this.activity.backView) {
			this.activity.finish();
			// Called right after finish() so the transition applies to this close.
			this.activity.overridePendingTransition(R.anim.activity_nothing,
					R.anim.close_enter);
		}
	}

}
