/*
 * Adds, removes and checks favorites of a given type. Each operation sets its action first, then
 * chooses the base URL from the type and that action, then adds the type and id parameters and
 * fetches. buildUrl appends those parameters to the chosen base URL.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import java.net.URLEncoder;

import org.apache.http.NameValuePair;

public class FavorRequest extends ApiGetRequest {
	public FavorRequest(Context context) {
		super(context);
	}

	/**
	 * Must run after setAction, because the action is read into the URL here; "progress" goes to
	 * the customs favorites path and every other type goes to the general one.
	 */
	private void setUrlForType(String type) {
		// A null type throws NullPointerException here, before any parameter is added.
		if (type.equals("progress"))
			setBaseUrl("http://api.freightinfo.example/v2/favorcustoms/" + getAction() + "?");
		else
			setBaseUrl("http://api.freightinfo.example/v2/favor/" + getAction() + "?");
	}

	public boolean removeFavor(String type, String id) {
		setAction("rm");
		setUrlForType(type);
		addParam("k", type);
		addParam("id", id);
		return fetch();
	}

	public boolean addFavor(String type, String id, String title) {
		setAction("add");
		setUrlForType(type);
		addParam("k", type);
		addParam("id", id);
		addParam("title", URLEncoder.encode(title));
		return fetch();
	}

	public boolean addFavorWithDescr(String type, String id, String title,
			String description) {
		setAction("add");
		setUrlForType(type);
		addParam("k", type);
		addParam("id", id);
		addParam("title", URLEncoder.encode(title));
		addParam("descr", URLEncoder.encode(description));
		return fetch();
	}

	public boolean checkFavor(String type, String id) {
		setAction("isfavor");
		setUrlForType(type);
		addParam("k", type);
		addParam("id", id);
		return fetch();
	}

	@Override
	public String buildUrl() {
		String url = getBaseUrl();
		for (int i = 0; i < params.size(); ++i) {
			// Every pair is prefixed with "&", so a base URL ending in "?" gives for example
			// "...?&k=news&id=7"; values are appended as stored, with no encoding done here.
			url = url + "&" + ((NameValuePair) params.get(i)).getName() + "=";
			url = url + ((NameValuePair) params.get(i)).getValue();
		}
		return url;
	}

}
