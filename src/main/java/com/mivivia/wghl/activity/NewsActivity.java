/*
 * Shows news columns as pages under a scrollable tab strip. onCreate takes the column list from
 * the cached response of NewsColumnRequest, or else starts LoadNewsTask to fetch it. loadPages
 * builds one NewsView per column id, sets the pager adapter, and only then links the tab strip to
 * the pager. NewsPageChangeListener keeps the selected tab and currentPage in step with the pager.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.TabViewFactory;
import com.mivivia.wghl.cache.CacheEntry;
import com.mivivia.wghl.data.TitleList;
import com.mivivia.wghl.model.TitleItem;
import com.mivivia.wghl.api.NewsColumnRequest;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.NewsView;
import com.mivivia.wghl.view.ScrollableTabView;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {

	TitleList newsList;

	private ViewPager viewPager;
	NewsView[] newsViews;
	
	ScrollableTabView tabView;
	NewsColumnRequest newsManager;
	String category = "";
	int currentPage = 0;
	boolean pageLoaded = false;

	private boolean initialized = false;
	private TabViewFactory tabAdapter;

	/**
	 * Called only from loadPages, after the pager has its adapter, so the tab strip links to a
	 * filled pager.
	 */
	private void initTabs() {
		tabView = (ScrollableTabView) findViewById(R.id.article_tab_view);
		tabAdapter = new TabViewFactory(this);
		tabAdapter.setTabData(newsList);
		tabView.setAdapter(tabAdapter);
		tabView.setViewPager(viewPager);
	}

	void loadPages() {
		// The initialized flag makes the pages be built only once, even if loadPages is called
		// again after a reload.
		if( !initialized ) {
			initialized = true;
			newsViews = new NewsView[newsList.count()];
			ArrayList<View> list = new ArrayList<View>(); 
			for( int i = 0; i < newsViews.length; i++ ) {
				// Each page is bound to one column id, in list order, so page index equals column
				// index.
				newsViews[i] = new NewsView( this, ((TitleItem) newsList.get(i)).getId() );
				list.add( newsViews[i].getRootView()  );
			}
			viewPager.setAdapter(new NewsPagerAdapter(this, list));
			initTabs();
		} 
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// A successful result for request 273 reloads the column list from the network.
		if (resultCode == RESULT_OK && requestCode == 273)  {
			new LoadNewsTask(this).execute(new String[]{""});
		}
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.my_portfolio_layout);
		new TextViewSetter(this, R.id.header_title_text_view, "政策法规");
		new ViewClickHandler(this, R.id.header_button_left);
		viewPager = (ViewPager) findViewById(R.id.vPager);
		
		viewPager.setOnPageChangeListener(new NewsPageChangeListener(this));
		
		newsList = new TitleList(this);
		newsManager = new NewsColumnRequest(this);
		newsManager.setListener(this);
		CacheEntry entry = newsManager.getColumnResponse();
		// Cached column data is parsed and shown at once; with no cache, or a cache entry without
		// data, the list is fetched first.
		if( entry != null && entry.data != null ) {
			newsList.parseList( entry.data, false);
			loadPages();
		} else
			new LoadNewsTask(this).execute(new String[]{""});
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
