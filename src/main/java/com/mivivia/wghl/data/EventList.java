/*
 * Fills this list with Event records from a reply's "list" array, clearing the list first when
 * refresh is set and appending otherwise.
 */
package com.mivivia.wghl.data;

import android.content.Context;

import com.mivivia.wghl.model.Event;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventList extends ResultList {
    Context context;

    public EventList(Context context){
        this.context = context;
    }

    @Override
    public boolean parseList(JSONObject data, boolean refresh) {
        boolean ret = false;

        if (refresh) this.clear();

        JSONArray array = data.optJSONArray("list");
        if (array != null){
            ret = true;
            for (int i = 0; i < array.length(); i++){
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    Event event = new Event();
                    // Each non-null entry is added after parsing; parse only reports false for
                    // null, which the check above already rules out.
                    event.parse(item);
                    add(event);
                }
            }
        }

        return ret;
    }
}
