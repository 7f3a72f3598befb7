/*
 * Caches the title, detail and row layout views of one simple_text_row for SimpleTextAdapter.
 */
package com.mivivia.wghl.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class SimpleTextViewHolder {

	TextView titleView;
	TextView detailView;

	LinearLayout rowLayout;

	final SimpleTextAdapter adapter;

	SimpleTextViewHolder(SimpleTextAdapter adapter) {
		this.adapter = adapter;
	}

}
