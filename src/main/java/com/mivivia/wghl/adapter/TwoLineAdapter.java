/*
 * Renders a ReportList as item_twoline rows, with each ReportDetail's code in line_title and its
 * title in line_subtitle. Rows are recycled through a TwoLineHolder kept as the view tag.
 * setDataSource must run before the adapter is attached, since getCount reads the data source
 * directly.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.data.ReportList;
import com.mivivia.wghl.model.ReportDetail;

public class TwoLineAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private ReportList dataSource;
	/**
	 * Holds whichever holder getView handled last; it is reassigned on each call.
	 */
	TwoLineHolder holder = null;
	private Context context;

	public TwoLineAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	public void setDataSource(ReportList dataSource) {
		this.dataSource = dataSource;
	}

	public int getCount() {
		return dataSource.count();
	}

	public Object getItem(int position) {
		// Returns the position, not the ReportDetail.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new TwoLineHolder(this);
			convertView = inflater.inflate(R.layout.item_twoline, null);
			holder.title = (TextView) convertView.findViewById(R.id.line_title);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.line_subtitle);
			convertView.setTag(holder);
		} else {
			holder = (TwoLineHolder) convertView.getTag();
		}

		// Each entry must be a ReportDetail, or the cast throws.
		holder.title.setText(((ReportDetail) dataSource.get(position)).getCode());
		holder.subtitle.setText(((ReportDetail) dataSource.get(position)).getTitle());
		return convertView;
	}

}
