/*
 * Saves the chosen countries in the background, then signals the activity. doInBackground prepares
 * MyApplication's static selectedOptions through ClientUtil and calls the activity's
 * saveCountries. onPostExecute, on the main thread, posts empty message 11 to the activity's
 * handler once saving has returned.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.net.ClientUtil;

class CountryInitTask extends AsyncTask<String, Integer, String> {
    final ChooseCountryActivity activity;

    CountryInitTask(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    protected String refreshCountries(String... params) {
        MyApplication.getInstance();
        ClientUtil.prepareSelectedOptions(MyApplication.selectedOptions);
        activity.saveCountries();
        return null;
    }

    protected void handleRefreshCountries(String value) {
        activity.handler.sendEmptyMessage(11);
        super.onPostExecute(value);
    }

    @Override
    protected String doInBackground(String... params) {
        return refreshCountries(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleRefreshCountries(result);
    }
}
