/*
 * Favorites list request fixed to the "company" favor type.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class CompanyFavorRequest extends FavorListRequest {

	public CompanyFavorRequest(Context context) {
		super(context, "company");
	}

}
