/*
 * On any message, starts a new SeaPortAdapterTask to rebuild the search suggestions; that task
 * ignores the empty-string argument.
 */
package com.mivivia.wghl.activity;

import android.os.Handler;
import android.os.Message;

class SeaPortHandler extends Handler {
    final ChooseSeaPortActivity activity;

    SeaPortHandler(ChooseSeaPortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        new SeaPortAdapterTask(activity).execute("");
        super.handleMessage(msg);
    }
}
