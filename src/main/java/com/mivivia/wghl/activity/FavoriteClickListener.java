/*
 * Handles taps on the news favorite icon. Guests are sent to LoginActivity. Logged-in users toggle
 * the favorite: RemoveFavoriteTask starts when favorState is 1 and AddFavoriteTask when it is 0. A
 * task starts only while its slot on the activity is null, so taps during a pending request start
 * nothing.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.view.View;

import com.mivivia.wghl.net.UserSession;

/**
 * 点击收藏图标，添加或取消收藏。
 * 
 */
class FavoriteClickListener implements View.OnClickListener {
	/**
	 * 外部类上下文引用
	 */
	final NewsDetailActivity activity;

	/**
	 * constructs
	 * 
	 * @param activity
	 */
	FavoriteClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// 登录验证
		if (UserSession.isGuest()) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			// 取消收藏
			if (activity.favorState.intValue() == 1 && activity.removeFavoriteTask == null) {
				activity.removeFavoriteTask = new RemoveFavoriteTask(activity);
				// A String[] is passed because doInBackground casts its params to String[].
				activity.removeFavoriteTask.execute(new String[]{""});
			}

			// 添加收藏
			if (activity.favorState.intValue() == 0 && activity.addFavoriteTask == null) {
				activity.addFavoriteTask = new AddFavoriteTask(activity);
				activity.addFavoriteTask.execute(new String[]{""});
			}
		}

	}

}
