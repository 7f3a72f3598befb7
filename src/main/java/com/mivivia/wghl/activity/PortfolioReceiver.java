/*
 * Refreshes MyPortfolioActivity's favorite lists when a matching broadcast arrives. Each action
 * string names one list, AC_ALL refreshes all five, and other actions are ignored. FavoriteHandler
 * sends ac_mainifest after removing a favorite, and LoginTask sends AC_ALL after logging in.
 */
package com.mivivia.wghl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivivia.wghl.view.ArraySourceListView;

/**
 * 广播接收器,用户接收各种刷新信息
 * 
 */
class PortfolioReceiver extends BroadcastReceiver {
	/**
	 * 外部类上下文引用
	 */
	final MyPortfolioActivity activity;

	/**
	 * constructs
	 * 
	 * @param activity
	 */
	PortfolioReceiver(MyPortfolioActivity activity) {
		this.activity = activity;
	}

	/**
	 * The activity builds only the page of its type, so the other views are null.
	 */
	private void refresh(ArraySourceListView view) {
		if (view != null) {
			view.refreshData();
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 政策法规，新闻资讯列表刷新
		if (intent.getAction().equals("AC_ZCFG")) {
			refresh(activity.newsView);
		// 企业列表刷新
		} else if (intent.getAction().equals("AC_COMPANY")) {
			refresh(activity.companyView);
		// 商品收藏列表刷新	
		} else if (intent.getAction().equals("AC_COMMODITY")) {
			refresh(activity.commodityView);
		// 报关单列表刷新	
		} else if (intent.getAction().equals("AC_BG")) {
			refresh(activity.customsView);
		
		// 详情页返回收藏刷新	
		} else if (intent.getAction().equals("ac_mainifest")) {
			refresh(activity.manifestView);
		
		// 登录成功刷新所有列表	
		} else if (intent.getAction().equals("AC_ALL")) {
			// Each refresh is null-checked on its own, so a list that was never built is skipped
			// without stopping the others.
			refresh(activity.customsView);
			refresh(activity.commodityView);
			refresh(activity.companyView);
			refresh(activity.newsView);
			refresh(activity.manifestView);
		}
	}
}
