/*
 * Loads banner entries for an image pager. loadFromNetwork fetches through the inherited banner
 * request, writes the raw reply to a file cache and returns it as JSON, while loadCached reads the
 * last saved reply back. parse takes such a reply object, reads data.list and rebuilds items as
 * ImageItem objects. getCount, getPic, getUrl and getType then read those items by index.
 */
package com.mivivia.wghl.data;

import android.content.Context;
import android.util.Log;

import com.mivivia.wghl.api.BannerRequest;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.cache.ImageViewPagerCache;
import com.mivivia.wghl.model.ImageItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagerLoader extends BannerRequest {

    public PagerLoader(Context ctx) {
        super(ctx);
    }

    /**
     * Rebuilt from scratch on each parse call; holds ImageItem objects only.
     */
    public List items = new ArrayList();

    /**
     * items is cleared first, so a reply with no data.list leaves it empty, records the format
     * error and returns false.
     */
    public boolean parse(JSONObject data) {
        boolean ret = false;
        items.clear();

        // A reply without a "data" object has no list.
        JSONObject body = data.optJSONObject("data");
        JSONArray array = body == null ? null : body.optJSONArray("list");
        if (array == null) {
            setError(ErrorCode.SERVER_REPLY_FORMAT_ERROR);
        } else {
            for (int i = 0 ; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null){
                    String pic = item.optString("pic", "");
                    String url = item.optString("url", "");
                    String memo = item.optString("memo", "");
                    // "1" is used when the entry has no type, matching ImageItem's own default.
                    String etype = item.optString("type", "1");
                    String payload = item.optString("payload", "");
                    ImageItem image = new ImageItem();
                    image.setPic(pic);
                    image.setUrl(url);
                    image.setMemo(memo);
                    image.setType(etype);
                    image.setPayload(payload);
                    items.add(image);
                }
            }
            ret = true;
        }
        return ret;
    }

    public int getCount(){
        return items.size();
    }

    /**
     * An index outside 0..getCount()-1 gives "" instead of throwing; the same holds for getUrl and
     * getType.
     */
    public String getPic(int idx){
        if (idx >= 0 && idx < items.size() ) {
            return ((ImageItem)items.get(idx)).getPic();
        }
        return "";
    }

    public String getUrl (int idx) {
        if (idx >= 0 && idx < items.size() ) {
            return ((ImageItem)items.get(idx)).getUrl();
        }
        return "";
    }

    public String getType (int idx) {
        if (idx >= 0 && idx < items.size() ) {
            return ((ImageItem)items.get(idx)).getType();
        }
        return "";
    }

    /**
     * Returns null when nothing is cached or the cached text is not valid JSON; the exception is
     * printed and swallowed.
     */
    public JSONObject loadCached(){
        JSONObject rst = null;
        ImageViewPagerCache cache = new ImageViewPagerCache(context, "imagepager3.6", Integer.MAX_VALUE);
        if (cache.getCachedPath() != null) {
            try {
                rst = new JSONObject(cache.readCachedContent());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return rst;
    }

    public JSONObject loadFromNetwork() {
        JSONObject json = null;
        ImageViewPagerCache cache = new ImageViewPagerCache(context, "imagepager3.6");

        // The raw reply is saved before JSON parsing, so a reply that then fails to parse is still
        // written to the cache while this method returns null.
        if (this.fetchBanner()){
            String response = getResponse();
            cache.saveToFile(response);
            Log.d("网络", response);
            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
        }

        return json;
    }
}
