/*
 * Saves the second-level commodity choice in the background, then signals the activity.
 * doInBackground prepares MyApplication's static selectedOptions through ClientUtil and calls
 * saveCommodities on the activity. onPostExecute then posts empty message 11 to the activity's
 * handler on the main thread, after the save has finished.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.net.ClientUtil;

class CommoditySecondInitTask extends
        AsyncTask<String, Integer, String> {
    final ChooseCommuditySecondActivity activity;

    CommoditySecondInitTask(ChooseCommuditySecondActivity activity) {
        this.activity = activity;
    }

    protected String refreshSecondData(String... params) {
        MyApplication.getInstance();
        ClientUtil.prepareSelectedOptions(MyApplication.selectedOptions);
        activity.saveCommodities();
        return null;
    }

    protected void handleRefreshSecond(String value) {

        activity.handler.sendEmptyMessage(11);
        super.onPostExecute(value);
    }

    @Override
    protected String doInBackground(String... params) {
        return refreshSecondData(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleRefreshSecond(result);
    }
}
