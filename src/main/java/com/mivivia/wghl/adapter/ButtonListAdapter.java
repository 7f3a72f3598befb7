/*
 * List adapter that shows each element of a caller-supplied list as the label of a button in a
 * dynamic_button_item row.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.mivivia.wghl.R;

import java.util.ArrayList;
import java.util.List;

public class ButtonListAdapter extends BaseAdapter  { 
	private Context context;
	private List items;
	 
	public ButtonListAdapter(Context context)
	{ this.context = context;
      // Starts with an empty list so getCount works before setItems is called.
      items = new ArrayList();
	} 
 
	/**
	 * Replaces the list reference as given; no change notification is sent here.
	 */
	public void setItems(List data)
	{this.items = data;
	 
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
		Button button = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.dynamic_button_item, null);
		}
		button = (Button) convertView.findViewById(R.id.dynamic_button);
		// Each element must be a CharSequence, or this cast throws ClassCastException.
		button.setText((CharSequence) items.get(position));

		return convertView;
	}
	
}
