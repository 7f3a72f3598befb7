/*
 * Builds ReportDetail entries from a reply's "list" array; refresh empties the list first so a
 * reload replaces the results, while false appends them after the ones already held.
 */
package com.mivivia.wghl.data;

import android.content.Context;

import com.mivivia.wghl.model.ReportDetail;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportList extends ResultList {

    protected long pageNo = 1;
    protected long lastId = -1;

    Context context;
    public ReportList(Context context){
        this.context = context;
    }

    @Override
    public boolean parseList(JSONObject data, boolean refresh){
        boolean ret = false;

        if (refresh) this.clear();

        // A reply without "list" leaves the list as it was (or empty after a refresh) and returns
        // false.
        JSONArray array = data.optJSONArray("list");
        if (array != null) {
            ret = true;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null){
                    ReportDetail report = new ReportDetail();
                    if (report.parse(item)){
                        this.add(report);
                    }
                }
            }
        }

        return ret;
    }
}
