package com.mivivia.wghl.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 图片轮播适配器
 * 
 */
class MainPagerAdapter extends PagerAdapter {
	/**
	 * 外部类的上下文引用
	 */
	final MainActivity activity;

	/**
	 * constructor
	 * 
	 * @param myMainActivity
	 */
	MainPagerAdapter(MainActivity myMainActivity) {
		this.activity = myMainActivity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The modulo keeps the index in range if position ever exceeds the view count; getCount
		// currently returns the exact size.
		container.removeView((View) activity.bannerViews.get(position
				% activity.bannerViews.size()));
	}

	@Override
	public int getCount() {
		return activity.bannerViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		container.addView((View) activity.bannerViews.get(position));
		return activity.bannerViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Pages are identified by the view itself, since instantiateItem returns the view it
		// added.
		return arg0 == arg1;
	}
}
