/*
 * List adapter for the selection popup. It shows each Option's name in a row inflated from a
 * layout.
 */
package com.mivivia.wghl.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;

import java.util.ArrayList;
import java.util.List;

class SelectionAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The constructor replaces this with the caller's list, which is used as given rather than
	 * copied.
	 */
	private List items = new ArrayList();

	final SelectionPopup popup;

	public SelectionAdapter(SelectionPopup popupSelection,Context context, List items) {
		super();
		this.popup=popupSelection;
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
		// The row position doubles as the id, so ids shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// A new row is inflated on every call and convertView is never reused.
		view=LayoutInflater.from(context).inflate(R.layout.popup_selection_item, null);
		TextView text=(TextView)view.findViewById(R.id.item_text);
		// Every item must be an Option, or this cast throws.
		text.setText(((Option)items.get(position)).getName());
		return view;
	}

}
