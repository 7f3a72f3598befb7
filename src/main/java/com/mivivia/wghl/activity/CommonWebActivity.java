/*
 * Shows the page named by the intent's "url" extra in a WebView, with the top-bar title from the
 * "title" extra. The WebView gets a user agent tagged with app version and channel, JavaScript,
 * DOM storage and an app cache, and its cache mode follows connectivity. Members' requests carry
 * their session token in a WGUTOKEN header.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.NetworkChecker;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.UserSession;

import java.util.HashMap;
import java.util.Map;

public class CommonWebActivity extends BaseActivity {
	WebView webView;
	ProgressBar progressBar;
	String url;
	Integer canFavor = 0;

	private void configureWebView() {
		WebSettings webSettings = webView.getSettings();
		
		// Appends " wetrade:<version>:<channel>" to the default agent, so the server can identify
		// the app build.
		String agent = webSettings.getUserAgentString() + " wetrade:" + MyApplication.getAppVersion() + ":" + MyApplication.getChannel(); 
		webSettings.setUserAgentString(agent);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setDomStorageEnabled(true);
		// 8 * 1024 * 1024 bytes is an 8 MiB cache limit.
		webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		String appCachePath = getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		
		// When online, pages are always fetched fresh; when offline, a cached copy is used when
		// one exists.
		if (new NetworkChecker(this).isConnected()) {
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
		webView.setWebChromeClient(new ProgressChromeClient(this));
		
		webView.setWebViewClient(new CommonWebViewClient(this));
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_rule_layout);
		findViewById(R.id.top_bar_back_button).setOnClickListener(
				new CloseClickListener(this));
		progressBar = (ProgressBar) findViewById(R.id.rules_progressbar);
		url = getIntent().getStringExtra("url");
		new TextViewSetter(this, R.id.top_bar_title, getIntent().getStringExtra("title"));
		webView = (WebView) findViewById(R.id.article_web_view);
		webView.setDownloadListener(new CommonWebDownloadListener(this));
		// Settings are applied before loadUrl so they take effect for the first page.
		configureWebView();

		// The token header is attached to this initial request through loadUrl(url, headers).
		if (UserSession.isMember()) {
			Map<String, String> extraHeaders = new HashMap<>();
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
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
