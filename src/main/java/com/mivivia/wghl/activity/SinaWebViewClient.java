/*
 * Drives the Sina Weibo authorization page in OAuth2WebViewSina. The loading view is shown while
 * pages load and hidden when they finish. Navigation to the SDK's redirect URL is intercepted,
 * handed to the activity, and the activity is closed. Load errors go to the activity's auth
 * listener, SSL errors cancel the load, and sms: links open the messaging app.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboDialogError;

/**
 * 新浪微博授权页面使用的WebViewClient.
 * 
 */
class SinaWebViewClient extends WebViewClient {

	/**
	 * The invoking activity.
	 */
	final OAuth2WebViewSina sinaActivity;

	/**
	 * Instantiates a new web view client.
	 * 
	 * @param activity
	 *            the activity
	 */
	SinaWebViewClient(final OAuth2WebViewSina activity) {
		this.sinaActivity = activity;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		Log.d("OAuth2WebViewSina", "新浪 onPageFinished URL: " + url);
		super.onPageFinished(view, url);
		this.sinaActivity.loadingView.setVisibility(View.GONE);
	}


	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		Log.d("OAuth2WebViewSina", "新浪 onPageStarted URL: " + url);
		// Trigger on redirect
		if (url.startsWith(Weibo.redirecturl)) {
			sinaActivity.handleUrl(view, url);
			view.stopLoading();
			sinaActivity.finish();
		} else {
			super.onPageStarted(view, url, favicon);
			this.sinaActivity.loadingView.setVisibility(View.VISIBLE);
		}
	}



	@Override
	public void onReceivedError(final WebView view, final int errorCode, final String description,
			final String failingUrl) {

		super.onReceivedError(view, errorCode, description, failingUrl);
		// After the WebView's default error handling, the description, code and failing URL are
		// wrapped in a WeiboDialogError for the auth listener.
		sinaActivity.authListener.onError(new WeiboDialogError(description, errorCode, failingUrl));
	}

	@Override
	public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
			final SslError error) {
		// 证书有误时不继续加载
		handler.cancel();
	}

	

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		// retval starts true so the sms branch reports the URL as handled and the WebView does not
		// load it.
		boolean retval = true;
		Log.d("OAuth2WebViewSina", "Redirect URL: " + url);

		// sms: links open the messaging app, everything else is passed on
		if (url.startsWith("sms:")) {
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			// For example, "sms:5551234" yields address "5551234"; replace removes every "sms:" in
			// the string, not only the prefix.
			sendIntent.putExtra("address", url.replace("sms:", ""));
			sendIntent.setType("vnd.android-dir/mms-sms");
			this.sinaActivity.startActivity(sendIntent);
		} else {
			retval = super.shouldOverrideUrlLoading(view, url);
		}
		return retval;
	}

}
