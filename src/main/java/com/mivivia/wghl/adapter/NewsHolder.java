/*
 * Caches the title, summary and date views of one news row.
 */
package com.mivivia.wghl.adapter;

import android.widget.TextView;

class NewsHolder {
	final NewsAdapter adapter;
	NewsHolder(NewsAdapter adapter) {
		this.adapter = adapter;
	}
	TextView title;
	TextView summary;
	TextView date;

}
