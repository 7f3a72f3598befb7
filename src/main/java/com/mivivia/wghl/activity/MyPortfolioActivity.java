/*
 * Shows one favorites list in a single-page ViewPager, chosen by the "type" extra.
 * readIntentExtras must run before the title is set and before setupPages picks the view. It also
 * listens for broadcasts announcing changes to favorites, registering the receiver in onCreate and
 * unregistering it in onDestroy.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.ArraySourceListView;
import com.mivivia.wghl.view.MyCommodityView;
import com.mivivia.wghl.view.MyCompanyView;
import com.mivivia.wghl.view.MyCustomsView;
import com.mivivia.wghl.view.MyManifestView;
import com.mivivia.wghl.view.MyNewsView;

import java.util.ArrayList;

public class MyPortfolioActivity extends BaseActivity {

	/**
	 * Created lazily once and reused for every registration.
	 */
	private PortfolioReceiver updateReceiver = null;
	private boolean initialized = false;

	/**
	 * Always holds one element, the list view chosen by type.
	 */
	private ArraySourceListView views[] ;
	
	MyNewsView newsView;
	MyCustomsView customsView;
	MyCompanyView companyView;
	MyCommodityView commodityView;
	MyManifestView manifestView;
	
	int type;
	String title;

	private ViewPager viewPager;

	// 注册收藏管理相关操作反馈广播
	private void registerUpdateReceiver()
	{
		if (updateReceiver == null )
			updateReceiver = new PortfolioReceiver(this);
		
		IntentFilter filter = new IntentFilter();
		// NewsDetailActivity sends "AC_ZCFG" from onPause when its favorite state has changed.
		filter.addAction("AC_BG");
		filter.addAction("AC_COMMODITY");
		filter.addAction("AC_COMPANY");
		filter.addAction("AC_ZCFG");
		filter.addAction("AC_ALL");
		filter.addAction("ac_mainifest");
		
		registerReceiver(this.updateReceiver, filter);
	}
    
	public void readIntentExtras() {
		Bundle bundle = getIntent().getExtras();
		if( bundle != null )
		{
			title = bundle.getString("title");
			type = bundle.getInt("type");
		}
	}
	
	void setupPages() {
		// The initialized flag makes the pages get built only once per activity instance.
		if( !initialized ) {
			initialized = true;
			views = new ArraySourceListView[1];
			ArrayList<View> list=new ArrayList<View>(); 
			// Types 2 and 3 both use the manifest view; any other value leaves views[0] null and
			// gives the pager an empty page list.
			switch (type) {
			case 1:	
				customsView = new MyCustomsView(this);
				views[0] = customsView;
				list.add(customsView.getRootView());
				break;
			case 2:
			case 3:
				manifestView = new MyManifestView(this);
				views[0] = manifestView;
				list.add(manifestView.getRootView());
				break;
			case 4:
				commodityView = new MyCommodityView(this);
				views[0] = commodityView;
				list.add(commodityView.getRootView());
				break;
			case 5:
				companyView = new MyCompanyView(this);
				views[0] = companyView;
				list.add(companyView.getRootView());
				break;
			case 6:
				newsView = new MyNewsView(this);
				views[0] = newsView;
				list.add(newsView.getRootView());
				break; 
			} 
			viewPager.setAdapter(new PortfolioPagerAdapter(this, list));
		} 
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
 
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.my_portfolio_layout);
		readIntentExtras();
		new TextViewSetter(this, R.id.header_title_text_view, title);
		new ViewClickHandler(this, R.id.header_button_left);
		
		findViewById(R.id.article_tab_view).setVisibility( View.GONE );
		
		viewPager = (ViewPager) findViewById(R.id.vPager);
		setupPages();
		registerUpdateReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Registration always happens in onCreate, so a non-null receiver here means there is one
		// to unregister.
		if (updateReceiver != null) {
			unregisterReceiver(updateReceiver);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
