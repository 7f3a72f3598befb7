/*
 * A progress entry parsed from JSON: parse copies date, descr, id, title and finish, using "" and
 * 0 for missing keys.
 */
package com.mivivia.wghl.model;

import org.json.JSONObject;

public class Event  {
    private String date;
    private String descr;
    private String id;
    private String title;
    private int finish;

    /**
     * 进度日期 date 进度描述 descr id title finish
     */
    public boolean parse(JSONObject data){
        // For a null object all fields keep their previous values (null and 0 on a fresh Event)
        // and false is returned.
        boolean ret = false;
        if (data != null){
            ret = true;
            this.date = data.optString("date","");
            this.descr = data.optString("descr","");
            this.id = data.optString("id", "");
            this.title = data.optString("title", "");
            this.finish = data.optInt("finish", 0);
        }
        return ret;
    }

    public String getId() {
        return this.id;
    }

    public String getDescr() {
        return descr;
    }

    public String getDate() {
        return date;
    }

    /** The row's heading: the favourite's title (the declaration number). */
    public String getLabel() {
        return title;
    }

    /**
     * getValue and getExtra give descr and date again, pairing with getLabel's title.
     */
    public String getValue() {
        return descr;
    }

    public String getExtra() {
        return date;
    }
}
