/*
 * Shows Option items in item_category rows with their name and description. The button is always
 * hidden and the icon always shown, so rows here offer no toggle. It reuses SelectableAdapter's
 * items list and caches row views in an ItemHolder set as the tag.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;

import java.util.List;

public class ItemAdapter extends SelectableAdapter {
	/**
	 * When nonzero, getCount reports this value instead of the list size.
	 */
	int fixedCount = 0;
	Context layoutContext;

	public ItemAdapter(Context context, List data) {
		super(context, data);
		this.layoutContext = context;
	}

	@Override
	public int getCount() {
		return (fixedCount != 0) ? fixedCount : items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(layoutContext).inflate(
					R.layout.item_category, null);
			holder = new ItemHolder(this);
			holder.button = (Button) convertView.findViewById(R.id.category_button);
			holder.title = (TextView) convertView.findViewById(R.id.category_name);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.category_name_english);
			holder.icon = (ImageView) convertView.findViewById(R.id.image_download);
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}

		holder.title.setText(((Option) items.get(position)).getName());
		holder.subtitle.setText(((Option) items.get(position)).getDescription());
		// Visibility is set on every bind because a recycled row may carry another state.
		holder.button.setVisibility(View.GONE);
		holder.icon.setVisibility(View.VISIBLE);
		return convertView;
	}

}
