/*
 * Home screen with an auto-scrolling banner and six shortcut icons leading to query, list,
 * company, news, favourites and manifest screens. initViews sizes the banner to the screen, fills
 * it from cached banner data when there is any, otherwise shows one fallback image, and then
 * always starts BannerLoadTask with this activity. setupBanner builds one indicator dot per banner
 * and starts the looping scroll; onPageSelected maps the looping pager position back to a banner
 * index to move the highlighted dot. Icon clicks start activities and report analytics events
 * tagged with a type, and Back is handed to ExitHelper.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;
import com.igexin.sdk.PushManager;
import com.mivivia.view.viewpager.AutoScrollViewPager;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.BannerViewPagerAdapter;
import com.mivivia.wghl.data.PagerLoader;
import com.mivivia.wghl.model.ImageItem;
import com.mivivia.wghl.net.ExitHelper;
import com.mivivia.wghl.net.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class HomeActivity extends Activity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {
	ImageView ticketIcon;
	ImageView categoryIcon;
	ImageView companyIcon;
	ImageView newsIcon;
	ImageView favorIcon;
	ImageView manifestIcon;
	AutoScrollViewPager bannerPager;
	/**
	 * Holds the single fallback image used when there are no banners.
	 */
	List fallbackViews = new ArrayList();
	/**
	 * Picture and link of each banner, at the same index as in banners.
	 */
	List bannerPics = new ArrayList();
	List bannerUrls = new ArrayList();
	private ExitHelper exitHelper;
	private LinearLayout indicatorLayout;
	/**
	 * Index of the highlighted indicator dot.
	 */
	private int currentIndicator;
	private DisplayMetrics displayMetrics;
	PagerLoader bannerLoader;
	List banners = new ArrayList();
	/**
	 * Needs at least one banner, since dot 0 is highlighted unconditionally; initViews only calls
	 * it after finding cached items. Dots are inflated only when the indicator layout is empty, so
	 * a later call reuses them, resets all to the unselected drawable and highlights dot 0.
	 */
	final void setupBanner() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 10;
		if (this.indicatorLayout.getChildCount() <= 0) {
			for (int i = 0; i < banners.size(); i++) {
				ImageView imageView = (ImageView) layoutInflater.inflate(R.layout.guide_dot_item, null);
				imageView.setLayoutParams(layoutParams);
				this.indicatorLayout.addView(imageView);
			}
		}
		for (int j = 0; j < banners.size(); j++) {
			this.indicatorLayout.getChildAt(j).setBackgroundResource(R.drawable.guid_main_select_indicator);
		}
		this.currentIndicator = 0;
		this.indicatorLayout.getChildAt(this.currentIndicator).setBackgroundResource(R.drawable.guid_item_select_indicator);
		this.bannerPager.setAdapter(new BannerViewPagerAdapter(this, bannerLoader).setInfiniteLoop(true));
		// Pages advance every 5000 ms.
		this.bannerPager.setInterval(5000L);
		this.bannerPager.startAutoScroll();
		this.bannerPager.setScrollDurationFactor(4.0);
		this.bannerPager.setOnPageChangeListener(this);
		// start far from the first item so the looping banner can be swiped both ways
		this.bannerPager.setCurrentItem(banners.size() * 1000);
	}

	void initViews() {
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
		this.bannerPager = ((AutoScrollViewPager) findViewById(R.id.banner_pager));
		// Height keeps a 640:330 width-to-height ratio; on a 1080-pixel-wide screen it is 330 ×
		// 1.6875 = 556.875, truncated to 556.
		this.bannerPager.setLayoutParams(new RelativeLayout.LayoutParams(displayMetrics.widthPixels, (int) (330.0D * (displayMetrics.widthPixels / 640.0D))));
		this.ticketIcon = ((ImageView) findViewById(R.id.ticketIcon));
		this.ticketIcon.setOnClickListener(this);
		this.categoryIcon = ((ImageView) findViewById(R.id.categoryIcon));
		this.categoryIcon.setOnClickListener(this);
		this.companyIcon = ((ImageView) findViewById(R.id.companyIcon));
		this.companyIcon.setOnClickListener(this);
		this.newsIcon = ((ImageView) findViewById(R.id.newsIcon));
		this.newsIcon.setOnClickListener(this);
		this.favorIcon = ((ImageView) findViewById(R.id.favorIcon));
		this.favorIcon.setOnClickListener(this);
		this.manifestIcon = ((ImageView) findViewById(R.id.manifestIcon));
		this.manifestIcon.setOnClickListener(this);
		this.indicatorLayout = ((LinearLayout) findViewById(R.id.indicator_layout));
		this.bannerLoader = new PagerLoader(this);
		// Null means no cached banner data, leaving banners empty.
		JSONObject cachedBanners = this.bannerLoader.loadCached();
		if (cachedBanners != null) {
			this.bannerLoader.parse(cachedBanners);
			if (this.bannerLoader.items.size() > 0) {
				this.banners = this.bannerLoader.items;
				for (int i = 0; i < this.banners.size(); i++) {
					this.bannerPics.add(((ImageItem) this.banners.get(i)).getPic());
					this.bannerUrls.add(((ImageItem) this.banners.get(i)).getUrl());
				}
				setupBanner();
			}
		} 
		// Also reached when cached data parsed to no items, so the banner shows a single fallback
		// image with no indicator dots.
		if (this.banners.size() <= 0){
			ImageView fallbackImage = new ImageView(this);
			fallbackImage.setBackgroundResource(R.drawable.slide_fall_pic);
			fallbackImage.setOnClickListener(new NoOpClickListener(this));
			this.fallbackViews.add(fallbackImage);
			this.bannerPager.setAdapter(new MainPagerAdapter(fallbackViews));
		}
		// The background load runs even when cached banners are already shown.
		new BannerLoadTask(this).execute(new String[] {""});
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		// One map per click; each branch sets its "type" before reporting the event.
		HashMap hashMap = new HashMap();
		switch (view.getId()) {
			// Views other than the six icons are ignored.
			default:
				break;
			case R.id.ticketIcon:
				intent = new Intent(this, QueryCustomsActivity.class);
				startActivity(intent);
				hashMap.put("type", "ticket_search");
				MobclickAgent.onEvent(this, "Home_ItemClicked",
						hashMap);
				break;
			case R.id.categoryIcon:
				intent = new Intent(this,
						CommodityListActivity.class);
				startActivity(intent);
				hashMap.put("type", "category_search");
				MobclickAgent.onEvent(this, "Home_ItemClicked",
						hashMap);
				break;
			case R.id.companyIcon:
				intent = new Intent(this, CompanyActivity.class);
				startActivity(intent);
				hashMap.put("type", "company_search");
				MobclickAgent.onEvent(this, "Home_ItemClicked",
						hashMap);
				break;
			case R.id.newsIcon:
				Log.d("====", UserSession.getUserName() + "---");
				intent = new Intent(this, NewsActivity.class);
				startActivity(intent);
				hashMap.put("type", "news");
				MobclickAgent.onEvent(this, "Home_ItemClicked",
						hashMap);
				break;
			case R.id.favorIcon:
				// Membership is reread from preferences before it is checked.
				UserSession.loadFromPrefs();
				Log.d("====", UserSession.getUserName() + "---");
				if (UserSession.isMember()) {
					((HomeTabActivity) getParent()).selectTab(1);
					hashMap.put("type", "user_favor");
					MobclickAgent.onEvent(this, "Home_ItemClicked",
							hashMap);
				} else {
					intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
					hashMap.put("type", "login_favor");
					MobclickAgent.onEvent(this, "Home_ItemClicked",
							hashMap);
				}
				break;
			case R.id.manifestIcon:
				UserSession.loadFromPrefs();
				if (!UserSession.isMember()) {
					intent = new Intent(getApplicationContext(), LoginActivity.class);
					startActivity(intent);
				}else{
					MobclickAgent.onEvent(this, "Home_ItemClicked",
							hashMap);
					intent = new Intent(this, ManifestQueryActivity.class);
					startActivity(intent);
					hashMap.put("type", "login_favor");
					MobclickAgent.onEvent(this, "Home_ItemClicked",
							hashMap);
				}
				break;
		}
		
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Push messaging is set up with the application context before the layout is loaded.
		PushManager.getInstance().initialize(this.getApplicationContext());
		setContentView(R.layout.activity_home);
		this.exitHelper = new ExitHelper(this);
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is always consumed here and left to ExitHelper.
			this.exitHelper.handleBackPress();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	// SCROLL_STATE_DRAGGING, SCROLL_STATE_IDLE, SCROLL_STATE_SETTLING
  @Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Reduces the looping position to a banner index; with 3 banners, position 3001 gives 3001
		// % 3 = 1. The old dot is cleared, the new one highlighted, so getCount must match the
		// number of dots.
		int index = position % bannerLoader.getCount();
		this.indicatorLayout.getChildAt(currentIndicator).setBackgroundResource(R.drawable.guid_main_select_indicator);
		this.indicatorLayout.getChildAt(index).setBackgroundResource(R.drawable.guid_item_select_indicator);
		this.currentIndicator = index;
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
}
