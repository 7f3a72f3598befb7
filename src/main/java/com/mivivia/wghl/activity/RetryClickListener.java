/*
 * Retries the manifest query after a failure. It swaps the retry view back to the progress view
 * and calls the activity's loadFromIntent, undoing the view states LoadManifestTask sets when a
 * response is missing.
 */
package com.mivivia.wghl.activity;

import android.view.View;

/**
 * 点击该按钮，再次加载舱单信息
 * 
 */
class RetryClickListener implements View.OnClickListener {

	/**
	 * 外部类的上下文引用
	 */
	final ManifestResultActivity activity;

	/**
	 * constructor
	 * 
	 * @param manifestResultActivity
	 */
	RetryClickListener(ManifestResultActivity manifestResultActivity) {
		this.activity = manifestResultActivity;
	}

	/**
	 * 点击该按钮，再次加载舱单信息
	 */
	@Override
	public void onClick(View v) {
		// 显示加载进度，隐藏重试视图
		activity.progressView.setVisibility(View.VISIBLE);
		activity.emptyView.setVisibility(View.GONE);

		// 重新加载数据
		activity.loadFromIntent();
	}

}
