/*
 * Caches the title and subtitle views of one TwoLineAdapter row.
 */
package com.mivivia.wghl.adapter;

import android.widget.TextView;

class TwoLineHolder {
	final TwoLineAdapter adapter;
	TwoLineHolder(TwoLineAdapter adapter) {
		this.adapter = adapter;
	}
	TextView title;
	TextView subtitle;

}
