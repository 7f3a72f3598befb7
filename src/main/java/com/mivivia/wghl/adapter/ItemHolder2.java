package com.mivivia.wghl.adapter;

import android.widget.TextView;

/**
 * Holds the three text views of one row so they are found once per inflated view.
 */
class ItemHolder2 {
	TextView labelView;
	TextView valueView;
	TextView extraView;

	final ThreeLineAdapter adapter;

	ItemHolder2(ThreeLineAdapter adapter) {
		this.adapter = adapter;
	}
}
