/*
 * Caches the text, icon, separator and end views of one track_list_item row for TrackListAdapter.
 */
package com.mivivia.wghl.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TrackViewHolder{

	TextView titleView;
	TextView subtitleView;
	ImageView iconView;
	
	View separatorView;
	View lastItemView;
	
	final TrackListAdapter adapter;

	TrackViewHolder(TrackListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
