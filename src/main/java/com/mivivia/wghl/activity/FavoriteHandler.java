/*
 * Reacts to add and remove favorite results for ManifestResultActivity, keyed by the activity's
 * collectRequestCode and cancelRequestCode. Each shows a toast, sets mode (1 favorited, 0 not) and
 * swaps the icon. Messages with other codes change nothing here.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mivivia.wghl.R;

/**
 * 处理添加清除收藏请求。
 * 处理成功以后，显示提示信息
 * 
 */
class FavoriteHandler extends Handler {
	/**
	 * 外部类的上下文引用
	 */
	final ManifestResultActivity activity;
	
	/**
	 * constructor
	 * 
	 * @param manifestResultActivity
	 */
	FavoriteHandler(ManifestResultActivity manifestResultActivity) {
		this.activity = manifestResultActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 收藏成功操作
		if (msg.what == activity.collectRequestCode) {
			Toast.makeText(activity.getApplicationContext(), "收藏成功",
					Toast.LENGTH_SHORT).show();
			
			// 更换收藏图标
			activity.mode = 1;
			activity.imageView.setImageResource(R.drawable.fav_ic_selected);
			
		// 取消收藏操作	
		} else if (msg.what == activity.cancelRequestCode) {
			Toast.makeText(activity.getApplicationContext(), "取消收藏",
					Toast.LENGTH_SHORT).show();
			
			// 更换收藏图标
			activity.mode = 0;
			activity.collectId = "";
			
			activity.imageView.setImageResource(R.drawable.fav_ic_normal);
			
			// 发送广播，使其他页面更新相应数据
			Intent intent = new Intent();
			// Sent only after a removal; PortfolioReceiver answers ac_mainifest by refreshing its
			// manifest list.
			intent.setAction("ac_mainifest");
			activity.sendBroadcast(intent);
		}
		
		super.handleMessage(msg);
	}
}
