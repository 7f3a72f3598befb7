/*
 * Favorites list request fixed to the "category" favor type.
 */
package com.mivivia.wghl.api;

import android.content.Context;

public class CategoryFavorRequest extends FavorListRequest {

	public CategoryFavorRequest(Context context) {
		super(context, "category");
	}

}
