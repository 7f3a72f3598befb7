/*
 * Shows a splash layout, starts an update check, and after one second runs LaunchMainRunnable,
 * which is given this activity. Both UpdateListener callbacks are empty, so this screen does not
 * use the outcome of the check.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.UpdateChecker;
import com.mivivia.wghl.net.UpdateInfo;
import com.mivivia.wghl.net.UpdateListener;

public class Splash extends Activity implements UpdateListener {
    private UpdateChecker updateChecker;

    private void startCheck() {
        updateChecker = new UpdateChecker(getApplicationContext());
        if (updateChecker != null) {
            updateChecker.setListener(this);
        }
        updateChecker.startCheck();
    }

    public void launchMain() {
        startCheck();
        // The 1000 ms delay runs independently of the check; the runnable is posted without
        // waiting for any callback.
        new Handler().postDelayed(new LaunchMainRunnable(this), 1000L);
    }

    @Override
    public void onUpdateResult(UpdateInfo info) {

    }

    @Override
    public void onCheckFinished(boolean networkOk) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);

        launchMain();
    }

    @Override
    protected void onResume() {

        super.onResume();
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {

        super.onPause();
        MobclickAgent.onPause(this);

    }
}
