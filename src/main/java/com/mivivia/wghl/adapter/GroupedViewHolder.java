/*
 * Keeps the four views of one grouped_item_list_item row so GroupedListAdapter finds them only
 * once per inflated row.
 */
package com.mivivia.wghl.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GroupedViewHolder {

	TextView titleView;
	TextView detailView;
	RelativeLayout dividerLayout;
	ImageView iconView;
	
	final GroupedListAdapter adapter;

	GroupedViewHolder(GroupedListAdapter adapter) {
		this.adapter = adapter;
	}
}
