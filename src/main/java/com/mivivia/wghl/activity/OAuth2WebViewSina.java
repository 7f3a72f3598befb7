/*
 * Shows an authorization page in a WebView and reports its outcome to the WeiboAuthListener the
 * application holds. onCreate reads the page address from the "URL" extra, builds the titled
 * screen with a back button, and loads the address with JavaScript on, through a SinaWebViewClient
 * that is given this activity. handleUrl turns the parameters of a result URL into exactly one of
 * onComplete, onCancel or onWeiboException on that listener.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.util.Utility;

public class OAuth2WebViewSina extends Activity {
    private WebView webView = null;
    View backView = null;
    View loadingView = null;
    WeiboAuthListener authListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance();
        // The listener is fetched once here and used later by handleUrl, so a listener the
        // application swaps in after this point is not seen by this screen.
        authListener = MyApplication.getWeiboAuthListener();

        Bundle extras = getIntent().getExtras();
        String url = extras.getString("URL");

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wgw_authview);
        TextView titleName = (TextView) findViewById(R.id.custom_title_text);
        titleName.setText("绑定新浪微博");

        loadingView = findViewById(R.id.custom_login_progress_bar);

        backView = findViewById(R.id.custom_title_left_btn);
        backView.setOnClickListener(new SinaCloseClickListener(this));

        webView = (WebView) findViewById(R.id.wgw_auth_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        // Password and form saving are off, so values typed into the login page are not kept by
        // the WebView.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
            webView.setWebViewClient(new SinaWebViewClient(this));
        webView.loadUrl(url);
    }

    final void handleUrl(WebView view, String url) {
        Bundle values = Utility.parseUrl(url);
        String error = values.getString("error");
        String errorCode = values.getString("error_code");

        // With neither key present, the parameters count as success and the whole Bundle goes to
        // onComplete. An "access_denied" error is treated as a user cancel. Any other error
        // becomes an exception whose code is 0 when error_code is absent.
        if (error == null && errorCode == null) {
            authListener.onComplete(values);
        } else if ("access_denied".equals(error)) {
            authListener.onCancel();
        } else {
            if (errorCode == null) {
                authListener.onWeiboException(new WeiboException(error, 0));
            } else {
                // A non-numeric errorCode throws NumberFormatException from parseInt.
                authListener.onWeiboException(new WeiboException(
                        error, Integer.parseInt(errorCode)));
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back is consumed on both down and up, but only the first down finishes the screen. A
            // held key repeats with a count above 0, so it still closes the screen only once.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                finish();
                overridePendingTransition(R.anim.slide_right_in,
                        R.anim.slide_right_out);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
