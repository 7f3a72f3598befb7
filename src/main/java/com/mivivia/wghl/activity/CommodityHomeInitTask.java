/*
 * Saves the home-screen commodity choice off the main thread, then signals the activity.
 * doInBackground prepares MyApplication's selected options and calls the activity's
 * saveCommodities; onPostExecute then posts empty message 11 to the activity's handler, so the UI
 * step runs only after the save.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.net.ClientUtil;

class CommodityHomeInitTask extends AsyncTask<String, Integer, String> {
    final ChooseCommodityHomeActivity activity;

    CommodityHomeInitTask(ChooseCommodityHomeActivity activity) {
        this.activity = activity;
    }

    protected String refreshData(String... params) {
        // The returned instance is unused; selectedOptions is read as a static field of
        // MyApplication.
        MyApplication.getInstance();
        ClientUtil.prepareSelectedOptions(MyApplication.selectedOptions);
        activity.saveCommodities();
        return null;
    }

    protected void handleRefresh(String value) {

        activity.handler.sendEmptyMessage(11);
        super.onPostExecute(value);
    }

    @Override
    protected String doInBackground(String... params) {
        return refreshData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleRefresh(result);
    }
}
