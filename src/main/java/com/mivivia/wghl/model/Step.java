/*
 * One step of a record parsed from JSON; parse reads time, memo and STEP_ID.
 */
package com.mivivia.wghl.model;

import org.json.JSONObject;

public class Step {

    /*
     *STEP_ID - stepId
     *memo - memo
     *time - time
     */
    private String time;
    private String stepId;
    private String memo;

    public boolean parse(JSONObject json){
        boolean ret = false;
        if (json != null) {
            ret = true;
            // optString without a default gives "" for a missing key, so after a parse of a
            // non-null object these fields are not null.
            time = json.optString("time");
            memo = json.optString("memo");
            stepId = json.optString("STEP_ID");
        }
        return ret;
    }

    public String getTime() {
        return time;
    }

    public String getMemo() {
        return memo;
    }
}
