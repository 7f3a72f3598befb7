/*
 * Caches the single text view of a TextListAdapter row.
 */
package com.mivivia.wghl.adapter;

import android.widget.TextView;

class TextHolder {
	final TextListAdapter adapter;
	TextHolder(TextListAdapter adapter) {
		this.adapter = adapter;
	}
	TextView text;
}
