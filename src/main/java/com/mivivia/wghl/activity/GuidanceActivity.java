/*
 * Shows a four-page introductory pager with a row of dot indicators, and leaves for the tabbed
 * home screen when Back is pressed. onCreate first inflates the pages in initViews, then initPager
 * fills the page list, attaches the adapter and wires the dots. The order matters because initDots
 * sizes its dot array from the filled list. pageViews, dotViews and currentPage are shared:
 * onPageSelected moves the disabled dot through setSelectedDot, and goToPage moves the pager only
 * to an index inside the list.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;

import java.util.ArrayList;

public class GuidanceActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnClickListener {
	/**
	 * Each page is a separate inflation of the same guide_fragment layout.
	 */
	private View page1, page2, page3, page4;
	private RelativeLayout pageLayout1, pageLayout2, pageLayout3,
			pageLayout4;
	ViewPager viewPager;
	ArrayList pageViews;
	private ImageView[] dotViews;
	/**
	 * Index of the page whose dot is currently disabled; kept in step with the pager by
	 * setSelectedDot.
	 */
	private int currentPage;
	private MainPagerAdapter pagerAdapter;
	Bitmap bitmap1;
	Bitmap bitmap2;
	Bitmap bitmap3;
	Bitmap bitmap4;
	int startPage = 0;

	@Override
	public void onClick(View view) {

	}

	/**
	 * Takes the first pageViews.size() children of the guide_dot layout as dots, so that layout
	 * must hold at least one ImageView per page. Each dot is tagged with its page index and given
	 * a DotClickListener bound to this activity.
	 */
	private void initDots() {
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.guide_dot);
		dotViews = new ImageView[pageViews.size()];
		for (int i = 0; i < pageViews.size(); i++) {
			dotViews[i] = (ImageView) linearLayout.getChildAt(i);
			dotViews[i].setEnabled(true);
			dotViews[i].setOnClickListener(new DotClickListener(this));
			dotViews[i].setTag(Integer.valueOf(i));
		}
		currentPage = 0;
		// the disabled dot marks the page being shown
		dotViews[currentPage].setEnabled(false);
	}

	/**
	 * The four pages are added before setAdapter, and initDots runs last so it sees all four
	 * pages.
	 */
	private void initPager() {
		pagerAdapter = new MainPagerAdapter(pageViews);
		pageViews.add(page1);
		pageViews.add(page2);
		pageViews.add(page3);
		pageViews.add(page4);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
		initDots();
	}

	/**
	 * Inflating the same layout four times gives four independent page views, each with its own
	 * guide_rl container.
	 */
	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.guide_vp);
		pageViews = new ArrayList();
		page1 = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.guide_fragment, null);
		page2 = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.guide_fragment, null);
		page3 = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.guide_fragment, null);
		page4 = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.guide_fragment, null);
		pageLayout1 = (RelativeLayout) page1.findViewById(R.id.guide_rl);
		pageLayout2 = (RelativeLayout) page2.findViewById(R.id.guide_rl);
		pageLayout3 = (RelativeLayout) page3.findViewById(R.id.guide_rl);
		pageLayout4 = (RelativeLayout) page4.findViewById(R.id.guide_rl);
		System.gc();
		// Touches on the pager go to a GuideTouchListener that holds this activity.
		viewPager.setOnTouchListener(new GuideTouchListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guidance);
		initViews();
		initPager();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts HomeTabActivity and finishes the guide, so it leaves the back stack;
		// returning true stops the default Back handling from also running.
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(this, HomeTabActivity.class));
			finish();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		setSelectedDot(position);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics pause and resume are paired with the activity lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * Ignores indexes outside the page list and a repeat of the current page. Example: current
	 * page 0, page 2 selected, so dot 2 is disabled, dot 0 enabled again, and currentPage becomes
	 * 2.
	 */
	final void setSelectedDot(int page) {
		if ((page >= 0) && (page <= -1 + pageViews.size())
				&& (this.currentPage != page)) {
			this.dotViews[page].setEnabled(false);
			this.dotViews[this.currentPage].setEnabled(true);
			this.currentPage = page;
		}
	}
	
	/**
	 * Out-of-range indexes are dropped instead of passed to the pager.
	 */
	final void goToPage(int page) {
		if ((page >= 0) && (page < pageViews.size())) {
			viewPager.setCurrentItem(page);
		}
	}
	
	@Override
	protected void onStop() {
		if ((bitmap1 != null) && (bitmap1.isRecycled()))
			bitmap1.recycle();
		if ((bitmap2 != null) && (bitmap2.isRecycled()))
			bitmap1.recycle();
		if ((bitmap3 != null) && (bitmap3.isRecycled()))
			bitmap1.recycle();
		if ((bitmap4 != null) && (bitmap4.isRecycled()))
			bitmap1.recycle();
		super.onStop();
	}
}
