/*
 * Fetches HS codes in the background and fills the home screen's commodity list on the main
 * thread. doInBackground queries with an empty code and keeps the JSON in the result field.
 * onPostExecute parses it into the activity's selectedMap, copies the map's keys into
 * commodityItems and refreshes the adapter. If the query returned null, it shows the empty view
 * when there is no history, and otherwise a network-error toast.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.HsCodeListRequest;
import com.mivivia.wghl.model.Option;

import java.util.Iterator;

import org.json.JSONObject;

class CommodityHomeLoadTask extends AsyncTask<String, Integer, String> {
    final ChooseCommodityHomeActivity activity;

    CommodityHomeLoadTask(ChooseCommodityHomeActivity activity) {
        this.activity = activity;
        api = new HsCodeListRequest(activity.getApplicationContext());
    }

    HsCodeListRequest api;
    JSONObject result = null;

    protected String loadCommodities(String... params) {

        result = api.queryHsCodes("");
        return null;
    }

    protected void handleCommodities(String value) {
        activity.loadingView.setVisibility(View.GONE);
        if (result != null) {
            api.parseHsCodeTree(result, activity.selectedMap);
            // Rows follow the iteration order of selectedMap's key set, so the map's type decides
            // the list order.
            Iterator<Option> it = activity.selectedMap.keySet().iterator();
            if (activity.commodityItems.size() > 0) {
                activity.commodityItems.clear();
            }
            while (it.hasNext()) {
                Option key = it.next();
                activity.commodityItems.add(key);
            }
            activity.commodityAdapter.notifyDataSetChanged();
        } else {
            if (activity.historyItems.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.emptyView.setClickable(true);
            } else {
                Toast.makeText(activity.getApplicationContext(), "网络异常，请稍后再试",
                        Toast.LENGTH_SHORT).show();
            }
        }
        super.onPostExecute(value);
    }

    @Override
    protected String doInBackground(String... params) {
        return loadCommodities(params);
    }

    @Override
    protected void onPostExecute(String result) {
        handleCommodities(result);
    }
}
