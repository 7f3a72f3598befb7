/*
 * Serves the pages of TaxesEstimatedActivity straight from the activity's fragments list: its size
 * is the page count, and position n returns element n.
 */
package com.mivivia.wghl.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 页面显示的适配器。
 *
 */
class TaxesPagerAdapter extends FragmentPagerAdapter {

	final TaxesEstimatedActivity activity;

	/**
	 * 创建 TaxesPagerAdapter 的新实例。
	 * 
	 * @param fm
	 *            页面管理器。
	 */
	public TaxesPagerAdapter(TaxesEstimatedActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	/**
	 * 获取页面数目。
	 */
	@Override
	public int getCount() {
		// The count is read live from the list, so any change to it must be followed by
		// notifyDataSetChanged before the pager shows it.
		return this.activity.fragments.size();
	}

	/**
	 * 获取每页对应的Fragment。
	 */
	@Override
	public Fragment getItem(int position) {
		return (Fragment) this.activity.fragments.get(position);
	}

}
