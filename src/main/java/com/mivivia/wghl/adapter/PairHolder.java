/*
 * Caches the two text views of an item_twoline row.
 */
package com.mivivia.wghl.adapter;

import android.widget.TextView;

class PairHolder {
	TextView title;
	TextView subtitle;
}
