/*
 * Starts an order search when the keyboard's search or done key is pressed in the home search box.
 * It first hides the soft keyboard, then sends non-members to LoginActivity and lets members run
 * the activity's searchOrder.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mivivia.wghl.net.UserSession;

/**
 * 输入框监听处理类。
 * 输入完成后，实现登录验证、搜索、关闭键盘的功能
 * 
 */
class SearchEditorListener implements TextView.OnEditorActionListener {
	/**
	 * 外部类的上下文引用
	 */
	final MainActivity activity;

	/**
	 * constructor
	 * 
	 * @param activity
	 */
	SearchEditorListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * 重写键盘点击事件。点击搜索或完成键实现搜索功能
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_DONE) {
			// 点击搜索，关闭输入法
			InputMethodManager imm = (InputMethodManager) this.activity.searchEdit
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			// The token comes from the window's currently focused view, so a view must hold focus
			// when the key is pressed.
			imm.hideSoftInputFromWindow(
					this.activity.getWindow().getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			// 登录验证
			if (!UserSession.isMember()) {
				this.activity.startActivity(new Intent(this.activity
						.getApplicationContext(), LoginActivity.class));
			}
			else {
				// 调用搜索请求
				this.activity.searchOrder();
			}
			// Returning true consumes the search and done actions; every other action returns
			// false, so the editor's default handling still runs.
			return true;
		}

		return false;
	}
}
