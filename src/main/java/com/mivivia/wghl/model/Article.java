/*
 * One article entry read from a JSON object by parse, which fills id, title, descr, time,
 * smallimg, url and k (kept as extra), each defaulting to "" when absent.
 */
package com.mivivia.wghl.model;

import org.json.JSONObject;

public class Article {

    /**
     * Null until parse runs with a non-null object; for null, parse leaves them untouched and
     * returns false.
     */
    String id;
    String title;
    String descr;
    String time;
    String url;
    String smallimg;

    /**
     * These four start as ""; of them parse sets only extra.
     */
    String remark = "";
    String tag = "";
    String flag = "";
    String extra = "";

    /**
     * 文章列表 : id, title 标题, time 时间, descr 内容, smallimg 列表小图, url 地址, k 附加字段
     */
    public boolean parse(JSONObject data) {
        boolean ret = false;
        if (data != null) {
            ret = true;
            title = data.optString("title", "");
            descr = data.optString("descr", "");
            id = data.optString("id", "");
            time = data.optString("time", "");
            smallimg = data.optString("smallimg", "");
            url = data.optString("url", "");
            extra = data.optString("k", "");
        }
        return ret;
    }

    public String getUrl() {
        return url;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public String getTime() {
        return time;
    }
}
