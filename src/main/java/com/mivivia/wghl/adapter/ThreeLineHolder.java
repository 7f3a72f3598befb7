/*
 * Holds three TextView references for one row, together with the ThreeLineAdapter it was created
 * for.
 */
package com.mivivia.wghl.adapter;

import android.widget.TextView;

class ThreeLineHolder {
	TextView labelView;
	TextView valueView;
	TextView extraView;

	final ThreeLineAdapter adapter;

	ThreeLineHolder(ThreeLineAdapter adapter) {
		this.adapter = adapter;
	}
}
