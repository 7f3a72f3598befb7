/*
 * Sets up a WebView for the app's pages: a tagged user agent, JavaScript, DOM storage and an app
 * cache, plus chrome, download and page clients that report back through this controller. Progress
 * and page-finished events reach the listeners stored here through ProgressChromeClient, which
 * also reads the URL saved by loadUrl.
 */
package com.mivivia.wghl.net;

import android.content.Context;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mivivia.wghl.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class WebPageController {
	Context context;
	private WebView webView;
	WebPageLoadListener pageLoadListener;
	WebProgressListener progressListener;
	
	String url=null;
	private boolean ready = false;
	
	public WebPageController(Context context, WebView view) {
		this.context = context;
		webView = view;

		WebSettings webSetting = webView.getSettings();
		// Appends the app version and channel to the default user agent, separated by colons, so
		// pages can tell the app apart from a browser.
		webSetting.setUserAgentString(webSetting.getUserAgentString() +" wetrade:" + MyApplication.getAppVersion() + ":" + MyApplication.getChannel());//在User-Agent后加入
	    Log.d("webview","ua "+webSetting.getUserAgentString());
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportZoom(true);
		webSetting.setDomStorageEnabled(true);
		// Caps the app cache at 8 MB (8 * 1024 * 1024 bytes), kept in the app's private cache
		// directory.
		webSetting.setAppCacheMaxSize(8 * 1024 * 1024);
		webSetting.setAppCachePath(context.getDir("cache",Context.MODE_PRIVATE).getPath());
		webSetting.setAllowFileAccess(true);
		webSetting.setAppCacheEnabled(true);
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
			
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setDownloadListener(new PageDownloadListener(context));
		webView.setWebViewClient(new PageViewClient(this));

	}

	public void setPageLoadListener(WebPageLoadListener pageLoadListener) {
		this.pageLoadListener = pageLoadListener;
	}
	
	public void setProgressListener(WebProgressListener progressListener) {
		this.progressListener = progressListener;
	}
	
	public void loadUrl(String aUrl,String fullUrl) {
		// Saved before loading so the page-finished report can name it. In the fullUrl case it is
		// the empty string.
		url=aUrl;
		// An empty aUrl means fullUrl is loaded as given. Otherwise members send the token header
		// and everyone else loads without it.
		if ("".equals(aUrl)){
			webView.loadUrl(fullUrl);
		}else{
			if (UserSession.isMember()){
				Map<String,String> headers = new HashMap<String,String>();
				headers.put("WGUTOKEN", UserSession.getToken());
				webView.loadUrl(aUrl, headers);
			}else{
				webView.loadUrl(aUrl);
			}
		}
	}

	public void setReady(boolean value) {
		ready = value;
	}

}
