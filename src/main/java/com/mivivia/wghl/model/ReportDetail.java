/*
 * One report entry from JSON. parse trims title, code and Report, appends the trimmed strings of
 * the History and Tax arrays to history and taxes, and adds a Supervision for each object in the
 * Supervision array. The constructor creates all three lists, which parse relies on when it
 * appends.
 */
package com.mivivia.wghl.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetail {

    public List taxes = null;
    public List history = null;

    private String title;
    private String code;
    private String report;
    private boolean flagOne = false;
    private boolean flagTwo = false;

    private ArrayList supervisions;

    public String getCode() {
        return code;
    }


    public boolean parse(JSONObject data){
        boolean ret = false;

        // For a null object nothing changes and false is returned; any non-null object gives true,
        // even one with none of the keys.
        if (data != null) {
            title = data.optString("title", "").trim();
            code = data.optString("code", "").trim();
            report = data.optString("Report", "").trim();

            JSONArray historyArray = data.optJSONArray("History");
            JSONArray taxArray = data.optJSONArray("Tax");


            // Entries are appended, not replaced, so parsing twice into the same object doubles
            // history and taxes; a missing array adds nothing. For example [" a "] adds "a".
            if(historyArray != null) {
                for (int i = 0; i < historyArray.length(); i++) {
                    String str = historyArray.optString(i, "").trim();
                    history.add(str);
                }
            }

            if (taxArray != null) {
                for (int i = 0; i < taxArray.length(); i++) {
                    String str = taxArray.optString(i, "").trim();
                    taxes.add(str);
                }
            }

            JSONArray supervisionArray = data.optJSONArray("Supervision");
            if (supervisionArray != null) {
                for (int i = 0; i < supervisionArray.length(); i++) {
                    Supervision supervision = new Supervision(this);
                    try {
                        // getJSONObject throws for an entry that is not an object; the catch skips
                        // that entry and the loop goes on with the next.
                        JSONObject item = supervisionArray.getJSONObject(i);
                        supervision.code = item.optString("code", "");
                        supervision.name = item.optString("name", "");
                        supervision.org = item.optString("org", "");
                        supervision.desc = item.optString("desc", "");
                        supervisions.add(supervision);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            ret = true;
        }

        return ret;
    }

    public String getTitle() {
        return title;
    }

    public ReportDetail(){
        taxes = new ArrayList();
        history = new ArrayList();
        supervisions = new ArrayList();
    }
}
