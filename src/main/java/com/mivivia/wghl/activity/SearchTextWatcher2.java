package com.mivivia.wghl.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 主页搜索框输入监听器。主页没有清除按钮，输入时不做处理
 */
class SearchTextWatcher2 implements TextWatcher {
	final MainActivity activity;

	SearchTextWatcher2(MainActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable editable) {
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
