/*
 * Caches the title, subtitle, toggle button and icon of one SelectableItemAdapter row; it is
 * stored as the row view's tag.
 */
package com.mivivia.wghl.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SelectableItemHolder {
	final SelectableItemAdapter adapter;

	SelectableItemHolder(SelectableItemAdapter adapter) {
		this.adapter = adapter;
	}

	TextView title;
	TextView subtitle;
	Button button;
	ImageView icon;
}
