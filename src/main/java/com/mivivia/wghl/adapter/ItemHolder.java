/*
 * Caches the four child views of an ItemAdapter row so that recycled rows skip findViewById.
 */
package com.mivivia.wghl.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	final ItemAdapter adapter;

	ItemHolder(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title;
	TextView subtitle;
	Button button;
	ImageView icon;
}
