/*
 * Holds the steps of one record together with its header values. parse empties the list, copies
 * state, finish, time, memo and STEP_ID from the reply, then adds a Step for each parsable entry
 * of "list". parse, not parseList, fills it, and getTitle, getContent and getStatus give time,
 * memo and finish again under other names.
 */
package com.mivivia.wghl.data;

import android.content.Context;

import com.mivivia.wghl.model.Step;

import org.json.JSONArray;
import org.json.JSONObject;

public class StepList extends ResultList {

    Context context;
    public StepList(Context context){
        this.context = context;
    }

    @Override
    public int count() {
        return this.size();
    }

    /**
     * Defaults used until the first parse; optInt and optString fall back to the same values for
     * missing keys.
     */
    int finish = 0;
    int state = 0;
    String time = "";
    String memo = "";
    String stepId = "";

    public boolean parse(JSONObject data){
        boolean ret = false;

        // clear up lastly loaded step items
        this.clear();

        // Header fields are read before the list check, so a reply without "list" still updates
        // them while leaving the list empty and returning false.
        state = data.optInt("state",0);
        finish = data.optInt("finish",0);
        time = data.optString("time", "");
        memo = data.optString("memo", "");
        stepId = data.optString("STEP_ID", "");

        JSONArray array  = data.optJSONArray("list");
        if (array != null){
            ret = true;
            for (int i = 0 ; i < array.length(); i++){
                JSONObject item = array.optJSONObject(i);
                if (item != null){
                    Step step = new Step();
                    if (step.parse(item)) {
                        this.add(step);
                    }
                }
            }
        }

        return ret;
    }

    public int getFinish() {
        // 0 when the reply carries no "finish" value
        return finish;
    }

    public String getTime(){
        return time;
    }

    public String getMemo(){
        return memo;
    }

    /** Title (its time), content and status (finish) of the record, as a favourite stores them. */
    public String getTitle(){
        return time;
    }

    public String getContent(){
        return memo;
    }

    public int getStatus(){
        return finish;
    }
}
