/*
 * Supplies MyPortfolioActivity's ViewPager with prebuilt page views. instantiateItem adds the view
 * at a position to the pager and returns that view as its key, destroyItem removes it, and
 * isViewFromObject matches by identity.
 */
package com.mivivia.wghl.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * ViewPager适配器
 * 
 */
class PortfolioPagerAdapter extends PagerAdapter {
	/**
	 * 外部类的上下文引用
	 */
	final MyPortfolioActivity activity;

	/**
	 * 滑动切换用的viewpage数组
	 */
	final ArrayList views;

	/**
	 * constructor
	 * 
	 * @param activity
	 * @param views
	 */
	PortfolioPagerAdapter(MyPortfolioActivity activity,
			ArrayList views) {
		this.activity = activity;
		this.views = views;
	}

	/**
	 * The container must be the ViewPager itself, since both item methods cast it before adding or
	 * removing a view.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView((View) views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
