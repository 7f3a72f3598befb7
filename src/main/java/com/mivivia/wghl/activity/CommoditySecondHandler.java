/*
 * Like CommodityHomeHandler, but it also reports a result. On any message it hides the loading
 * view, broadcasts action "commudity", sets RESULT_OK with that same Intent for the calling
 * activity, then finishes.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class CommoditySecondHandler extends Handler {
    final  ChooseCommuditySecondActivity activity;

    CommoditySecondHandler(ChooseCommuditySecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingView.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction("commudity");
        activity.sendBroadcast(intent);

        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        super.handleMessage(msg);
    }
}
