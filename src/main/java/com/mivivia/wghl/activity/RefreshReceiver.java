/*
 * Receives the "commudity" and "country" broadcasts and refreshes whichever page of
 * TaxesEstimatedActivity is current. On page 1 it refreshes the trade fragment's selection; on any
 * other page it refreshes the person fragment's product view. Both actions follow the same path.
 */
package com.mivivia.wghl.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivivia.wghl.fragment.PersonFragment;
import com.mivivia.wghl.fragment.TradeFragment;

/**
 * 刷新View的订阅器。
 *
 */
class RefreshReceiver extends BroadcastReceiver {

	final TaxesEstimatedActivity activity;

	/**
	 * 创建 RefreshReceiver 的新实例。
	 */
	RefreshReceiver(TaxesEstimatedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Action names must match exactly, including the spelling "commudity" sent by
		// SearchResultHandler; any other action is ignored.
		if (intent.getAction().equals("commudity")) {
			// 如果修改的是商品，则刷新当前页面
			if (this.activity.currentPage == 1) {
				// If the fragment reference is missing, a new instance is created and stored on
				// the activity before refreshing, so later broadcasts reuse it.
				if (this.activity.tradeFragment == null) {
					this.activity.tradeFragment = new TradeFragment();
				}
				this.activity.tradeFragment.refreshSelection();
			} else {
				if (this.activity.personFragment == null) {
					this.activity.personFragment = new PersonFragment();
				}
				this.activity.personFragment.refreshProductView();
			}

		} else if (intent.getAction().equals("country")) {
			// 如果修改的是国家，则刷新当前页面
			if (this.activity.currentPage == 1) {
				if (this.activity.tradeFragment == null) {
					this.activity.tradeFragment = new TradeFragment();
				}
				this.activity.tradeFragment.refreshSelection();
			} else {
				if (this.activity.personFragment == null) {
					this.activity.personFragment = new PersonFragment();
				}
				this.activity.personFragment.refreshProductView();
			}
		}
	}
}
