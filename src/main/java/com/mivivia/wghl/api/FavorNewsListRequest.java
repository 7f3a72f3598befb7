/*
 * Favorites list for the "news" type, fetched from the news favorites endpoint and cached in the
 * "favornews" file.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.net.UserSession;

public class FavorNewsListRequest extends FavorListRequest {

	public FavorNewsListRequest(Context context) {
		super(context, "news");
		
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/favornews/l?";
	}
	
	@Override
	public String getFileName() {
		return "favornews";
	}

	@Override
	public String getUrl() {
		// Keyed by user id and page only, without the type prefix; for example, user 7 on page 1
		// gives "7_1".
		return String.valueOf(UserSession.getUserId()) + "_" + page;
	}
}
