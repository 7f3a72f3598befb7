/*
 * Lists Violation entries from a CompanyList as two-column rows of name and detail. Rows are
 * recycled through a TextPairHolder kept as the view tag. setDataSource must be called before the
 * list queries the count.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.data.CompanyList;
import com.mivivia.wghl.model.Violation;

public class TextPairAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private CompanyList dataSource;
	/**
	 * Holds whichever holder getView built or reused last; it is reassigned on every call, so it
	 * reflects only the latest row.
	 */
	TextPairHolder holder = null;
	private Context context;

	public TextPairAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	public void setDataSource(CompanyList data) {
		this.dataSource = data;
	}

	public int getCount() {
		return dataSource.count();
	}

	public Object getItem(int position) {
		// Returns the position, not the Violation.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new TextPairHolder(this);
			convertView = inflater.inflate(R.layout.item_textpair, null);
			holder.title = (TextView) convertView.findViewById(R.id.line_subtitle);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.line_value);
			convertView.setTag(holder);
		} else {
			holder = (TextPairHolder) convertView.getTag();
		}

		holder.title.setText(((Violation) dataSource.get(position)).getName());
		holder.subtitle.setText(((Violation) dataSource.get(position)).getDetail());
		return convertView;
	}

}
