package com.mivivia.wghl.api;

import android.content.Context;

import java.net.URLEncoder;

/**
 * Adds a customs declaration to the member's favourites, with what the favourites list shows of
 * it: its title, date, description and finished state.
 */
public class FavorCustomAddRequest extends FavorRequest {

	public FavorCustomAddRequest(Context context) {
		super(context);
	}

	/**
	 * Only the free-text fields (title, date, descr) are URL-encoded before they go into the
	 * query; type, id and finish are added as given.
	 */
	public boolean addFavor(String type, String id, String title, String date,
			String descr, int finish) {
		setBaseUrl("http://api.freightinfo.example/v2/favorcustoms/add?");
		addParam("k", type);
		addParam("id", id);
		addParam("title", URLEncoder.encode(title));
		addParam("date", URLEncoder.encode(date));
		addParam("descr", URLEncoder.encode(descr));
		addParam("finish", String.valueOf(finish));
		return fetch();
	}

}
