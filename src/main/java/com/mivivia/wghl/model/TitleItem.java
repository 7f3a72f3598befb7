/*
 * Title entry parsed from JSON.
 */
package com.mivivia.wghl.model;

import org.json.JSONObject;

public class TitleItem {

	private String title;
	
	private String id="1";
	
	

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	public boolean parse(JSONObject data){
		boolean ret = false;

		if (data != null) {
			ret = true;

			title = data.optString("title", "");
			// id starts as "1", but parse replaces it with "" when the key is missing.
			id = data.optString("id", "");

		}

		return ret;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
