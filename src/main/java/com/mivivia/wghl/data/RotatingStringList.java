package com.mivivia.wghl.data;

import android.content.Context;

import com.mivivia.wghl.cache.HotwordsCache;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cached string list served in fixed-size batches that wrap around the end.
 */
public class RotatingStringList extends ResultList {

    Context context;
    int offset = 0;
    int pageSize = 12;

    public RotatingStringList(Context context, String cityCode){
        this.context = context;
        HotwordsCache cache = new HotwordsCache(this.context, cityCode);

        // A missing or unparsable snapshot leaves the list empty.
        String snapshot = cache.readCachedContent();
        if (snapshot != null){
            try {
                JSONObject json = new JSONObject(snapshot);
                this.parseList(json, false);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean parseList(JSONObject json, boolean refresh){
        boolean ret = false;
        // A reply without a "data" object has no list.
        json = json.optJSONObject("data");
        JSONArray array = json == null ? null : json.optJSONArray("list");
        if (array != null){
            ret = true;
            for (int i = 0; i < array.length(); i++){
                String item = array.optString(i);
                if (item != null){
                    this.add(item);
                }
            }
        }

        return ret;
    }

    /**
     * Next pageSize items, wrapping around to the start of the list.
     */
    public ArrayList nextBatch(){
        ArrayList list = new ArrayList();
        for(int i = 0 ; i < pageSize && count() > 0; i++){
            // An empty list gives an empty batch. With 5 items and pageSize 12, the first call
            // returns items 0-4, 0-4, 0-1 and offset becomes 12.
            list.add(this.get(offset % count()));
            offset++;
        }
        return list;
    }
}
