/*
 * Parses a reply's "list" array into TitleItem objects.
 */
package com.mivivia.wghl.data;

import android.content.Context;

import com.mivivia.wghl.model.TitleItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class TitleList extends ResultList {

    Context context;

    public TitleList(Context context){
        this.context = context;

    }

    @Override
    public boolean parseList(JSONObject data, boolean refresh){
        boolean ret = false;

        // The list is cleared on every call, so the refresh flag has no effect here and each reply
        // replaces the previous titles; a reply without "list" leaves it empty and returns false.
        this.clear();

        JSONArray array = data.optJSONArray("list");
        if (array != null){
            ret = true;
            for (int i = 0; i < array.length(); i++){
                JSONObject item = array.optJSONObject(i);
                if (item != null){
                    TitleItem title = new TitleItem();
                    if (title.parse(item)) {
                        this.add(title);
                    }
                }
            }

        }

        return ret;
    }

}
