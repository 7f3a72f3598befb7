package com.mivivia.wghl.api;

import android.content.Context;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * Commodity search of the tax form: the HS codes whose name or code matches a keyword. The reply
 * is shaped as a level of the catalogue, data {list[] {id, text}}.
 */
public class CategorySearchRequest extends HsCodeListRequest {

	public CategorySearchRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		// Ends with '?', so buildUrl adds none.
		return "http://api.freightinfo.example/v2/Category/searchhscode?";
	}

	public JSONObject searchCategories(String keyword) {
		// Encoded here because buildUrl appends values raw. The one-argument encode uses the
		// platform default charset.
		return queryHsCodes(URLEncoder.encode(keyword));
	}

	public void parseCategories(JSONObject json, @SuppressWarnings("rawtypes") List list) {
		parseHsCodeList(json, list);
	}
}
