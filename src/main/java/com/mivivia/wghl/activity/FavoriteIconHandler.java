/*
 * Sets ManifestResultActivity's favorite icon from a message code and then makes the icon visible.
 */
package com.mivivia.wghl.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mivivia.wghl.R;

/**
 * 更新收藏图标
 *
 */
class FavoriteIconHandler extends Handler {
	/**
	 * 外部类的上下文引用
	 */
	final ManifestResultActivity activity;
	
	/**
	 * constructor
	 * 
	 * @param manifestResultActivity
	 */
	FavoriteIconHandler(ManifestResultActivity manifestResultActivity) {
		this.activity = manifestResultActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 更换文件收藏标志图标
		if (msg.what == 0) {
			activity.imageView.setImageResource(R.drawable.fav_ic_normal);
		} else {
			// Any non-zero code, not only 1, counts as favorited; only what 0 gives the normal
			// icon.
			activity.imageView.setImageResource(R.drawable.fav_ic_selected);
		}
		
		// 显示收藏图标
		activity.imageView.setVisibility(View.VISIBLE);
		
		super.handleMessage(msg);
	}
}
