/*
 * Shows a list of CharSequence items, one per item_text row, and reuses rows through a TextHolder
 * stored as the view tag.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;

import java.util.List;

public class TextListAdapter extends BaseAdapter {

	Context context;
	List items;

	/**
	 * The list is kept by reference; if it is null, getCount throws until setItems supplies one.
	 */
	public TextListAdapter(Context context, List list) {
		this.context = context;
		this.items = list;
	}

	public void setItems(List list) {
		this.items = list;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		TextHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_text,
					null);
			holder = new TextHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.txt_content);
			convertView.setTag(holder);
		} else {
			holder = (TextHolder) convertView.getTag();
		}
		// Each element is cast to CharSequence, so Strings work and other types throw
		// ClassCastException.
		holder.text.setText((CharSequence) items.get(position));
		return convertView;
	}

}
