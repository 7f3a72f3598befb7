/*
 * Holds the six text views of one cargo_item_row, filled in once by CargoListAdapter when the row
 * is inflated.
 */
package com.mivivia.wghl.adapter;

import android.widget.TextView;

class CargoViewHolder {

	TextView nameView;
	TextView noteView;
	TextView weightView;
	TextView countView;
	TextView subtitleView;
	TextView codeView;

	final CargoListAdapter adapter;

	CargoViewHolder(CargoListAdapter adapter) {
		this.adapter = adapter;
	}
}
