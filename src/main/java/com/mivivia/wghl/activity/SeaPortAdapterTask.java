/*
 * Builds the search box's suggestions from the loaded ports. doInBackground turns each KeyValue in
 * portItems into a string in recentItems and wraps the array in an ArrayAdapter stored as
 * emptyAdapter. onPostExecute then sets that adapter on searchInput on the main thread.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.KeyValue;
import com.mivivia.wghl.view.ArrayAdapter;

class SeaPortAdapterTask extends AsyncTask<String, Integer, String> {
    final ChooseSeaPortActivity activity;


    SeaPortAdapterTask(ChooseSeaPortActivity activity) {
        this.activity = activity;
    }

    protected String buildSeaPortNames(String... params) {
        // 构造 "id:名称" 形式的候选项
        activity.recentItems = new String[activity.portItems.size()];
        for (int i = 0; i < activity.portItems.size(); i++) {
            activity.recentItems[i] = ((KeyValue) activity.portItems.get(i)).getKey() + ":"
                    + ((KeyValue) activity.portItems.get(i)).getValue();
        }
        activity.emptyAdapter = new ArrayAdapter(
                activity.getApplicationContext(), R.layout.autotextview,
                activity.recentItems);
        return null;
    }

    protected void showSeaPorts(String value) {
        activity.searchInput.setAdapter(activity.emptyAdapter);
        super.onPostExecute(value);
    }

    @Override
    protected String doInBackground(String... params) {
        return buildSeaPortNames(params);
    }

    @Override
    protected void onPostExecute(String result) {
        showSeaPorts(result);
    }
}
