/*
 * Loads the child HS codes of one code and moves the chooser one level deeper. doInBackground
 * queries with params[0] and keeps the JSON. onPostExecute parses it into the list for the current
 * level and hands that list to the adapter.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.HsCodeListRequest;

import org.json.JSONObject;

class CommoditySecondLoadTask extends
        AsyncTask<String, Integer, String> {
    final ChooseCommuditySecondActivity activity;

    CommoditySecondLoadTask(ChooseCommuditySecondActivity activity) {
        this.activity = activity;
        api = new HsCodeListRequest(activity.getApplicationContext());
    }

    HsCodeListRequest api;
    JSONObject result = null;

    protected String loadCommoditySecond(String... params) {

        // Callers must pass the code as the first argument to execute.
        result = api.queryHsCodes(params[0]);
        return null;
    }

    protected void handleCommoditySecond(String value) {
        // 调整界面
        activity.loadingView.setVisibility(View.GONE);
        if(result != null){
            // level picks which list to fill: 0 fills secondLevelItems and 1 fills
            // thirdLevelItems. For any other level nothing is parsed, yet level still grows and
            // the adapter is refreshed. Example: a load at level 0 leaves level at 1, so the next
            // load fills the third level.
            if(activity.level == 0){
                api.parseHsCodeList(result, activity.secondLevelItems);
                activity.commodityAdapter.setItems(activity.secondLevelItems);
            } else if (activity.level == 1) {
                api.parseHsCodeList(result, activity.thirdLevelItems);
                activity.commodityAdapter.setItems(activity.thirdLevelItems);
            }
            activity.level++;
            activity.commodityAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(activity.getApplicationContext(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(value);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadCommoditySecond(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleCommoditySecond(result);
    }
}
