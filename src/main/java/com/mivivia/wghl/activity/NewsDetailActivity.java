/*
 * Shows one news article in a WebView with a loading bar, a share button and a favorite toggle.
 * The URL comes from the intent, or is built from keyword and id when the URL is empty. onCreate
 * starts the page load and a CheckFavoriteTask. onPause sends an "AC_ZCFG" broadcast when
 * loadedFavorState and favorState differ, which MyPortfolioActivity listens for.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.ActivityResultDelegate;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.net.WebPageController;
import com.mivivia.wghl.net.WebPageLoadListener;
import com.mivivia.wghl.net.WebProgressListener;

public class NewsDetailActivity extends BaseActivity implements WebPageLoadListener, WebProgressListener {
	// 网页控件
	WebView webView;
    String url;
    String title;
    String content;
    String imagePath;
    String id, keyword;
    
    // 操作按键
	ImageView favorIcon;
	private Button shareButton;
	private ProgressBar progressBar;

	AddFavoriteTask addFavoriteTask = null; 
	RemoveFavoriteTask removeFavoriteTask = null;	
	CheckFavoriteTask checkFavoriteTask = null;
	ActivityResultDelegate webHelper;
	

	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// Activity results are also passed to webHelper when one is set.
		if( webHelper != null )
			webHelper.forwardResult(requestCode, resultCode, intent);
	}
	
	// 有关网页控制
	@Override
	public void onProgress(int progress) {
	    // Update the progress bar with page loading progress
		progressBar.setProgress(progress);
		// A value of 100 means loading is done and the bar is hidden; any lower value shows it
		// again.
		if(progress == 100) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * An Integer that onPause unboxes when comparing it with loadedFavorState.
	 */
	Integer favorState = -1;
	int loadedFavorState = 0;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_view_layout);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        imagePath = getIntent().getStringExtra("imagePath");
        id = getIntent().getStringExtra("id");
        keyword = getIntent().getStringExtra("keyword");
        // The url extra must be present; an empty one is replaced by an address built from the
        // keyword and id extras.
        if( url.equals("") )
        	url = "http://app.portal.example/v2/news/view/type/" + keyword + "/id/" + id;

		new ViewClickHandler(this, R.id.header_button_left);
		shareButton = (Button) findViewById(R.id.header_button_right);
		shareButton.setText("分享");
		shareButton.setBackgroundColor(0xd33a3d);
		shareButton.setOnClickListener(new SharePopupClickListener(this));

		progressBar = (ProgressBar) findViewById( R.id.progress_bar);
		// 设置网页控件
		webView = (WebView) findViewById(R.id.webView);
		WebPageController controller = new WebPageController(this, webView);
		// The controller reports progress through onProgress and page events through this
		// activity.
		controller.setReady(false);
		controller.setProgressListener(this);
		controller.setPageLoadListener(this);
		controller.loadUrl( url, "http://www.portal.example" );
		// 工具条相关控件
		favorIcon = (ImageView) findViewById(R.id.button_shang);
		favorIcon.setVisibility(View.VISIBLE);
		favorIcon.setBackgroundColor(0xd33a3d);
		favorIcon.setOnClickListener(new FavoriteClickListener(this));
		checkFavoriteTask = new CheckFavoriteTask(this);
		// The favorite state is checked as soon as the screen opens.
		checkFavoriteTask.execute(new String[]{""});
		
	}

	@Override
	public void onPageFinished(WebView view, String url) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// The broadcast is sent only when the two favorite-state fields differ, so open favorites
		// lists reload only after a change.
		if( loadedFavorState != favorState ) {
			Intent intent = new Intent();
			intent.setAction("AC_ZCFG" );
			sendBroadcast( intent );
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
