/*
 * Shows a fixed "about us" page in a full-screen WebView, with a header title and a back button.
 * onCreate finds the views, attaches a download listener, and configures the WebView's settings
 * and clients before loading the page. It sends the session token as a request header when a
 * member is signed in. Analytics pause and resume follow the activity's lifecycle.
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
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.HashMap;
import java.util.Map;

public class AboutUs extends BaseActivity
{

  WebView webView;

  ProgressBar progressBar;

  String url;

  private void configureWebView()
  {
    WebSettings ws = webView.getSettings();
    // Appends " wetrade:<version>:<channel>" to the WebView's default user agent, so every request
    // carries the app version and channel.
    ws.setUserAgentString(ws.getUserAgentString() + " wetrade:"
        + MyApplication.getAppVersion() + ":" + MyApplication.getChannel());

    ws.setJavaScriptEnabled(true); // 可用JS
    ws.setSupportZoom(true); // 设置可以支持缩放
    ws.setDomStorageEnabled(true); // 设置适应Html5
    ws.setAppCacheMaxSize(1024 * 1024 * 8); // 缓存最多可以有8M
    // getDir returns an app-private directory and creates it if it is absent, so the cache path
    // exists before it is handed to the WebView.
    String appCachePath = this.getDir("cache", Context.MODE_PRIVATE).getPath();
    ws.setAppCachePath(appCachePath);
    ws.setAllowFileAccess(true); // 可以读取文件缓存(manifest生效)
    ws.setAppCacheEnabled(true); // 应用可以有缓存
    ws.setUseWideViewPort(true); // 自适应大小
    ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 排列方式
    // Online, every load goes to the network; offline, cached copies are used even when expired
    // so the page can still show.
    if (new NetworkChecker(this).isConnected())
    {
      ws.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
    }
    else
    {
      ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    webView.setWebChromeClient(new AboutUsChromeClient(this));

    webView.setWebViewClient(new AboutUsWebViewClient(this));

  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gw_webview_full_screen);
    progressBar = (ProgressBar) findViewById(R.id.web_progress);
    url = "https://app.example/v2/util/aboutus";
    new TextViewSetter(this, R.id.header_title, "关于我们");
    new ViewClickHandler(this, R.id.header_back);
    webView = (WebView) findViewById(R.id.web_view);
    webView.setDownloadListener(new AboutUsDownloadListener(this));
    // This must run after webView is assigned, because configureWebView reads webView's settings
    // and sets its clients; called earlier, it would hit a null field.
    configureWebView();
    // The WGUTOKEN header is passed only with this first loadUrl request; guests load the same URL
    // with no extra headers.
    if (UserSession.isMember())
    {
      Map<String, String> header = new HashMap<String, String>();
      header.put("WGUTOKEN", UserSession.getToken());
      webView.loadUrl(url, header);
    }
    else
    {
      webView.loadUrl(url);
    }
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // Paired with MobclickAgent.onResume below, so analytics count only the time this screen is in
    // the foreground.
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    MobclickAgent.onResume(this);
  }

}
