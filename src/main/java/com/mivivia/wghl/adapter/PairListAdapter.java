/*
 * Lists CategoryItem objects in item_twoline rows, putting each item's title and code into the
 * row's two text views. items stays null until setItems is called, so that call must come before
 * the adapter is attached.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.CategoryItem;

import java.util.List;

public class PairListAdapter   extends BaseAdapter{
	private Context context;
	private List items;
	
	public PairListAdapter(Context context)
	{ this.context = context;
	}
	
	public void setItems(List dataSource)
	{
	  // Stores the reference as given; no change notification is sent.
	  this.items=dataSource;
		 
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
	PairHolder holder=null;
		
	// a fresh row is always inflated; convertView is not reused
	if (holder == null)
	{
		holder = new PairHolder();
		convertView = LayoutInflater.from(context).inflate(R.layout.item_twoline, null);
		// The title goes into line_subtitle and the code into line_title, the reverse of what the
		// view ids suggest.
		holder.title = (TextView) convertView.findViewById(R.id.line_subtitle);
		holder.subtitle = (TextView) convertView.findViewById(R.id.line_title);
	    convertView.setTag(holder);
	}
	else
	{
		holder = (PairHolder) convertView.getTag();
	}
	// Each element must be a CategoryItem.
	holder.title.setText(((CategoryItem)items.get(position)).getTitle());
	holder.subtitle.setText(((CategoryItem)items.get(position)).getCode());
	
	return convertView;

	}

}
