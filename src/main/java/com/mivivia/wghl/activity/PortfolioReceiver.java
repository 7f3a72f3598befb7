package com.mivivia.wghl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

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
	 * @param myMyPortfolioActivity
	 */
	PortfolioReceiver(MyPortfolioActivity myMyPortfolioActivity) {
		this.activity = myMyPortfolioActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 政策法规，新闻资讯列表刷新
		if (intent.getAction().equals("AC_ZCFG")) {
			activity.newsView.refresh();
		// 企业列表刷新
		} else if (intent.getAction().equals("AC_COMPANY")) {
			activity.companyView.refresh();
		// 商品收藏列表刷新	
		} else if (intent.getAction().equals("AC_COMMODITY")) {
			activity.commodityView.refresh();
		// 报关单列表刷新	
		} else if (intent.getAction().equals("AC_BG")) {
			activity.customsView.refresh();
		
		// 详情页返回收藏刷新	
		} else if (intent.getAction().equals("ac_mainifest")) {
			activity.manifestView.refresh();
		
		// 登录成功刷新所有列表	
		} else if (intent.getAction().equals("AC_ALL")) {
			activity.customsView.refresh();
			activity.commodityView.refresh();
			activity.companyView.refresh();
			activity.newsView.refresh();
			activity.manifestView.refresh();
		}
	}
}
