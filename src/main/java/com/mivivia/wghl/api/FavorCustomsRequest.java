/*
 * Favorites list for the "progress" type, served from a separate customs favorites endpoint and
 * cached in its own "favorcustoms" file.
 */
package com.mivivia.wghl.api;

import android.content.Context;

import com.mivivia.wghl.net.UserSession;

public class FavorCustomsRequest extends FavorListRequest {

	public FavorCustomsRequest(Context context) {
		super(context, "progress");
	}

	@Override
	public String getBaseUrl() {
		return "http://api.freightinfo.example/v2/favorcustoms/l?";
	}

	@Override
	public String getFileName() {
		return "favorcustoms";
	}

	@Override
	public String getUrl() {
		// The cache key leaves out the type prefix, so user 42 on page 3 gives "42_3".
		return String.valueOf(UserSession.getUserId()) + "_" + page;
	}
}
