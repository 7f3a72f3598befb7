/*
 * Parses the "list" array of a reply into Violation records; with refresh the list is emptied
 * first, otherwise new records are appended. It returns true whenever the array exists, even if no
 * entry was added.
 */
package com.mivivia.wghl.data;

import android.content.Context;

import com.mivivia.wghl.model.Violation;

import org.json.JSONArray;
import org.json.JSONObject;

public class CompanyList extends ResultList {

    Context context;
    public CompanyList(Context context){
        this.context = context;
    }

    @Override
    public boolean parseList(JSONObject data, boolean refresh){
        boolean ret = false;

        if (refresh) this.clear();

        JSONArray array = data.optJSONArray("list");
        if (array != null){
            ret = true;
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Non-object entries are skipped here rather than passed to parse.
                if (item != null){
                    Violation violation = new Violation();
                    if (violation.parse(item)) {
                        this.add(violation);
                    }
                }
            }
        }

        return ret;
    }
}
