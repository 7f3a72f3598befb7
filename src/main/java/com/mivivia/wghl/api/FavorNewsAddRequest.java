/*
 * Adds a news item to favorites through the news favorites endpoint, whose path contains the
 * current action. Title and description are URL-encoded before being added as parameters.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import java.net.URLEncoder;

public class FavorNewsAddRequest extends FavorRequest {

	public FavorNewsAddRequest(Context context) {
		super(context);
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/favornews/" + getAction() + "?";
	}

	@Override
	public boolean addFavorWithDescr(String type, String id, String title,
			String description) {
		addParam("k", type);
		addParam("id", id);
		addParam("title", URLEncoder.encode(title));
		addParam("descr", URLEncoder.encode(description));
		// getBaseUrl reads the action each time it is called, so the action has to be "add" before
		// the request URL is built.
		setAction("add");
		return fetch();
	}

}
