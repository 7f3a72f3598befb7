/*
 * Holds the views of one shipment_item_row, including both alternative layouts, so ShipmentAdapter
 * looks them up once per inflated row.
 */
package com.mivivia.wghl.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ShipmentViewHolder {

	TextView titleView;
	TextView subtitleView;
	TextView valueView;
	RelativeLayout contentLayout;
	LinearLayout statusLayout;

	final ShipmentAdapter adapter;

	ShipmentViewHolder(ShipmentAdapter adapter) {
		this.adapter = adapter;
	}
}
