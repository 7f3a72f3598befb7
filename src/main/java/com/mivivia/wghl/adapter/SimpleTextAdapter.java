/*
 * Shows KeyValue pairs in simple_text_row views, with the key as the title and the value as the
 * detail. Rows are inflated only when no recycled view is given, and their views are cached in a
 * SimpleTextViewHolder tag. Both texts are rewritten on every call, so a recycled row never keeps
 * an old pair.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.KeyValue;

import java.util.List;

public class SimpleTextAdapter extends BaseAdapter {

	Context context;

	/**
	 * Each element must be a KeyValue for the casts in getView to succeed; the list is kept by
	 * reference, not copied.
	 */
	List items;

	public SimpleTextAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}
 
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		SimpleTextViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.simple_text_row, null);
			holder = new SimpleTextViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.detailView = (TextView) convertView.findViewById(R.id.detailView);
			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.rowLayout);
			convertView.setTag(holder);
		} else {
			holder = (SimpleTextViewHolder) convertView.getTag();
		}

		holder.titleView.setText(((KeyValue) items.get(pos)).getKey());

		holder.detailView.setText(((KeyValue) items.get(pos)).getValue());

		return convertView;

	}

}
