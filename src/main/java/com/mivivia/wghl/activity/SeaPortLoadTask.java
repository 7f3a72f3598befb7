/*
 * Loads the customs port list in the background and shows it in the chooser. doInBackground calls
 * queryCustoms and keeps any JSON reply. onPostExecute hides the progress view, then either
 * handles the failure or passes the reply to parseSeaPorts. parseSeaPorts fills portItems,
 * refreshes the list and posts message 1 to the activity's uiHandler.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.CustomsClearanceRequest;
import com.mivivia.wghl.model.KeyValue;

import org.json.JSONArray;
import org.json.JSONObject;

class SeaPortLoadTask extends AsyncTask<String, Integer, String> {
    final ChooseSeaPortActivity activity;


    JSONObject result;

    SeaPortLoadTask(ChooseSeaPortActivity activity) {
        this.activity = activity;
    }

    CustomsClearanceRequest api = null;

    @Override
    protected String doInBackground(String... params) {
        api = new CustomsClearanceRequest(activity.getApplicationContext());
        try {
            // Any exception leaves result null, which onPostExecute treats as failure.
            result = (JSONObject) api.queryCustoms();
        } catch (Exception e) {
            e.printStackTrace();
            // 不给出提示
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressView.setVisibility(View.GONE);

        if (this.result == null) {
            // 从网络获取内容，从网络无法获取内容
            if (activity.portList.getVisibility() == View.VISIBLE) {
                Toast.makeText(activity.getApplicationContext(),
                        "获取内容失败，请稍后再试", Toast.LENGTH_SHORT).show();
            }
            // The content view is shown only while the history layout is hidden, so a failure does
            // not cover history that is on screen.
            if (activity.historyLayout.getVisibility() == View.GONE) {
                activity.contentView.setVisibility(View.VISIBLE);
            }
        } else {
            // 请求成功
            parseSeaPorts(this.result);
            // searchInput becomes focusable once any reply arrives, even one that held no ports.
            activity.searchInput.setFocusable(true);
        }
        super.onPostExecute(result);
    }

    public void parseSeaPorts(JSONObject body) {
        // Earlier ports are dropped so that a repeat load does not append duplicates.
        if (activity.portItems.size() > 0) {
            activity.portItems.clear();
        }
        try {
            JSONArray list = body.getJSONArray("list");
            JSONObject item;
            String id;
            String name;
            KeyValue option;
            for (int i = 0; i < list.length(); i++) {
                // A non-object entry, or a missing gqid or gqname, throws and ends parsing;
                // entries added before it stay in portItems.
                item = list.optJSONObject(i);
                id = item.getString("gqid");
                name = item.getString("gqname");
                option = new KeyValue();
                option.setKey(id);
                option.setValue(name);
                activity.portItems.add(option);
            }

            // A reply with no ports is handled the same way as a failed request.
            if (activity.portItems.size() == 0) {
                // 从网络获取内容，从网络无法获取内容
                if (activity.portList.getVisibility() == View.VISIBLE) {
                    Toast.makeText(activity.getApplicationContext(),
                            "获取内容失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
                if (activity.historyLayout.getVisibility() == View.GONE) {
                    activity.contentView.setVisibility(View.VISIBLE);
                }
            } else {

                activity.portList.setVisibility(View.VISIBLE);
                // 更新到视图
                activity.portAdapter.notifyDataSetChanged();
                activity.uiHandler.sendEmptyMessage(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
            activity.portAdapter.notifyDataSetChanged();
        }
    }
}
