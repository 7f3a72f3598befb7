/*
 * On any message, whatever its what code, it hides the loading view, broadcasts an Intent with
 * action "commudity", and finishes the choose activity.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class CommodityHomeHandler extends Handler {
    final ChooseCommodityHomeActivity activity;

    CommodityHomeHandler(ChooseCommodityHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingView.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction("commudity");
        activity.sendBroadcast(intent);
        activity.finish();
        super.handleMessage(msg);
    }
}
