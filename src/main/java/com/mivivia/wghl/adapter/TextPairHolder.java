/*
 * Caches the name and detail views of one TextPairAdapter row.
 */
package com.mivivia.wghl.adapter;

import android.widget.TextView;

class TextPairHolder {
	final TextPairAdapter adapter;
	TextPairHolder(TextPairAdapter adapter) {
		this.adapter = adapter;
	}
	TextView title;
	TextView subtitle;

}
