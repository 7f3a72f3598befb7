/*
 * Caches the views of one cargo_summary_row so that CargoSummaryAdapter looks them up only once,
 * when the row is first inflated.
 */
package com.mivivia.wghl.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class CargoSummaryViewHolder {

	TextView remarkView;
	TextView nameView;
	TextView countView;
	TextView weightView;
	LinearLayout headerLayout;
	View footerView;

	final CargoSummaryAdapter adapter;

	CargoSummaryViewHolder(CargoSummaryAdapter adapter) {
		this.adapter = adapter;
	}
}
