/*
 * Displays the web page named by the intent's "url" extra in a WebView, with the "title" extra in
 * the title bar. A WebPageController loads the page and reports progress back through onProgress,
 * which drives the progress bar, and downloads go to PageDownloadListener. The back key steps back
 * through the WebView's history before leaving the screen. Pause and resume are reported to
 * Umeng's MobclickAgent.
 */
package com.mivivia.wghl.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.PageDownloadListener;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.WebPageController;
import com.mivivia.wghl.net.WebPageLoadListener;
import com.mivivia.wghl.net.WebProgressListener;

public class TuiSongUrlDetails extends BaseActivity implements WebPageLoadListener,WebProgressListener{
	WebView webView;
	private ProgressBar progressBar;
	String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_details);
		View v=findViewById(R.id.back_button);
		v.setOnClickListener(new BackPressClickListener(this));
		progressBar=(ProgressBar)findViewById(R.id.progress_bar);
		url=this.getIntent().getStringExtra("url");
		String title=this.getIntent().getStringExtra("title");
		new TextViewSetter(this,R.id.title_text,title);
		webView=(WebView)findViewById(R.id.newsweb);
		webView.setDownloadListener(new PageDownloadListener(this));
		WebPageController controller=new WebPageController(this, webView);
		controller.setReady(false);
		controller.setProgressListener(this);
		controller.setPageLoadListener(this);
		controller.loadUrl(url, "http://app.portal.example");
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key while the page has history; otherwise the
		// activity's default back handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event); 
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


	@Override
	public void onPageFinished(WebView view, String url) {
	}


	@Override
	public void onProgress(int progress) {
		progressBar.setProgress(progress);
        // The bar is hidden only at exactly 100 and shown again for any lower value, such as when
        // a new page starts loading.
        if (progress == 100) {  
        	progressBar.setVisibility(View.GONE);
  
        } else {  
        		progressBar.setVisibility(View.VISIBLE);
        }
	}
}
