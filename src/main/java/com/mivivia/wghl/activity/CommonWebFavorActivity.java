/*
 * Shows a commodity or company detail page in a WebView, configured like CommonWebActivity, with
 * an optional favorite toggle. Intent extras give the url, title, content and keyword, and a
 * "canfavor" flag. When canfavor is 1 the favor icon is shown and a task loads the current
 * favorite state. Three FavorRequest objects report back to this activity. On pause, if favorState
 * differs from loadedFavorState, a broadcast tells company or commodity listeners that favorites
 * changed.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.FavorRequest;
import com.mivivia.wghl.net.NetworkChecker;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.UserSession;

import java.util.HashMap;
import java.util.Map;

public class CommonWebFavorActivity extends BaseActivity {
	WebView webView;
	ProgressBar progressBar;
	String url;
	FavorRequest addFavorRequest;
	FavorRequest checkFavorRequest;
	FavorRequest removeFavorRequest;
	Integer canFavor = 0;
	String id;
	String keyword;
	AddFavorTask addFavorTask = null;
	RemoveFavorTask removeFavorTask = null;
	LoadFavorStateTask loadFavorStateTask = null;
	ImageView favorIcon = null;
	/**
	 * Both favorite-state fields start at -1, so onPause sends no broadcast unless one of them is
	 * changed.
	 */
	Integer favorState = -1;
	String title;
	String content;
	int loadedFavorState = -1;
	String pageType = "category";

	private void configureWebView() {
		WebSettings webSettings = webView.getSettings();
		
		String agent = webSettings.getUserAgentString() + " wetrade:" + MyApplication.getAppVersion() + ":" + MyApplication.getChannel(); 
		webSettings.setUserAgentString(agent);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		String appCachePath = getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		
		if (new NetworkChecker(this).isConnected()) {
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.setWebChromeClient(new FavorProgressChromeClient(this));
		
		webView.setWebViewClient(new FavorWebViewClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_rule_layout);
		findViewById(R.id.top_bar_back_button).setOnClickListener(
				new CloseFavorClickListener(this));
		// On a fresh instance these fields are null, so all three requests are created here with
		// this activity as listener.
		if (addFavorRequest == null) {
			addFavorRequest = new FavorRequest(
					this.getApplicationContext());
			addFavorRequest.setListener(this);
		}
		if (checkFavorRequest == null) {
			checkFavorRequest = new FavorRequest(
					this.getApplicationContext());
			checkFavorRequest.setListener(this);
		}
		if (removeFavorRequest == null) {
			removeFavorRequest = new FavorRequest(
					this.getApplicationContext());
			removeFavorRequest.setListener(this);
		}
		progressBar = (ProgressBar) findViewById(R.id.rules_progressbar);
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		content = getIntent().getStringExtra("content");

		// The "keyword" extra doubles as the page type: "company" picks the company title and
		// broadcast, while anything else, null included, is treated as a commodity.
		pageType = getIntent().getStringExtra("keyword");

		canFavor = getIntent().getIntExtra("canfavor", 0);
		// The favorite icon, its click handler and the state lookup exist only when canfavor is 1.
		if (canFavor == 1) {
			id = getIntent().getStringExtra("id");
			keyword = getIntent().getStringExtra("keyword");
			favorIcon = (ImageView) findViewById(R.id.favor_icon);
			favorIcon.setVisibility(View.VISIBLE);
			favorIcon.setBackgroundColor(0xD33A3D);
			favorIcon.setOnClickListener(new FavorClickListener(this));
			loadFavorStateTask = new LoadFavorStateTask(this);
			loadFavorStateTask.execute("");
		}
		String pageTitle = "商品详情";
		if ("company".equals(pageType)) {
			pageTitle = "企业详情";
		}
		new TextViewSetter(this, R.id.top_bar_title, pageTitle);
		webView = (WebView) findViewById(R.id.article_web_view);
		webView.setDownloadListener(new FavorWebDownloadListener(this));
		configureWebView();
		// As in CommonWebActivity, members send their token only on this first request.
		if (UserSession.isMember()) {
			Map<String, String> extraHeaders = new HashMap<String, String>();
			extraHeaders.put("WGUTOKEN", UserSession.getToken());
			webView.loadUrl(url, extraHeaders);
		} else {
			webView.loadUrl(url);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// favorState is an Integer and loadedFavorState an int, so != unboxes and compares the
		// values, not the references.
		if (loadedFavorState != favorState) {
			Intent intent = new Intent();
			if ("company".equals(pageType)) {
				intent.setAction("AC_COMPANY");
			} else {
				intent.setAction("AC_COMMODITY");
			}
			sendBroadcast(intent);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
