/*
 * On any message it hides the loading view, broadcasts an Intent with action "country" and
 * finishes the country chooser; the message's what code is not read.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountryHandler extends Handler {
    final ChooseCountryActivity activity;

    CountryHandler(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingView.setVisibility(View.GONE);
        Intent intent = new Intent();
        intent.setAction("country");
        activity.sendBroadcast(intent);
        activity.finish();
        super.handleMessage(msg);
    }
}
