package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountryHandler extends Handler {
    final ChooseCountryActivity activity;

    CountryHandler(ChooseCountryActivity bActivity) {
        activity = bActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingView.setVisibility(View.GONE);
        Intent localIntent = new Intent();
        localIntent.setAction("country");
        activity.sendBroadcast(localIntent);
        activity.finish();
        super.handleMessage(msg);
    }
}
