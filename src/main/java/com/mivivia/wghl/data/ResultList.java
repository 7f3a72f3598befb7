package com.mivivia.wghl.data;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Base class for lists parsed from server replies.
 */
public class ResultList extends ArrayList {

    /**
     * Number of items held in this list.
     */
    public int count(){
        return this.size();
    }

    /**
     * Parse such a json result
     *
     * @return true for success
     */
    public boolean parseList(JSONObject data, boolean refresh){
        // Base behaviour accepts any reply and adds nothing; subclasses override it to fill the
        // list.
        return true;
    }
}
