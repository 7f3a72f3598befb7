/*
 * Pages the home banner views. It keeps the list it is given rather than a copy, so it sees the
 * activity's bannerViews as they change. Each page's key object is the view itself.
 */
package com.mivivia.wghl.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片轮播适配器
 * 
 */
class MainPagerAdapter extends PagerAdapter {
	/**
	 * 轮播页面
	 */
	final List views;

	/**
	 * constructor
	 * 
	 * @param activity
	 */
	MainPagerAdapter(MainActivity activity) {
		this(activity.bannerViews);
	}

	/**
	 * constructor
	 * 
	 * @param views the pages, one view each
	 */
	MainPagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// For positions from 0 to size-1 the modulo leaves the index unchanged; for example,
		// position 2 of 3 views removes view 2.
		container.removeView((View) views.get(position
				% views.size()));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
