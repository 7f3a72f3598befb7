/*
 * Shows Option items in item_category rows whose button toggles selection through a
 * SelectClickListener. The button is red when the option's count is 1 and gray otherwise. A name
 * of 8 or more characters shows the button in place of the icon. A nonzero fixedCount, set through
 * setFixedCount, replaces the list size as the row count.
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

public class SelectableItemAdapter extends SelectableAdapter {
	int fixedCount = 0;
	Context layoutContext;

	public SelectableItemAdapter(Context ctx, List data) {
		super(ctx, data);
		this.layoutContext = ctx;
	}

	public void setFixedCount(int count) {
		this.fixedCount = count;
	}

	public int getCount() {
		return (fixedCount != 0) ? fixedCount : items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectableItemHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(layoutContext).inflate(
					R.layout.item_category, null);
			holder = new SelectableItemHolder(this);
			holder.button = (Button) convertView.findViewById(R.id.category_button);
			holder.title = (TextView) convertView.findViewById(R.id.category_name);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.category_name_english);
			holder.icon = (ImageView) convertView.findViewById(R.id.image_download);
			convertView.setTag(holder);
		} else {
			holder = (SelectableItemHolder) convertView.getTag();
		}
		holder.title.setText(((Option) items.get(position)).getName());
		holder.subtitle.setText(((Option) items.get(position)).getDescription());

		// Example: a 9-character name shows the button and hides the icon, while a 7-character
		// name shows the icon.
		if (((Option) items.get(position)).getName().toString().length() >= 8) {
			holder.icon.setVisibility(View.GONE);
			holder.button.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.VISIBLE);
			holder.button.setVisibility(View.GONE);
		}
		// A new listener is set on each bind so that a recycled button acts on its current
		// position.
		holder.button.setOnClickListener(new SelectClickListener(this, layoutContext,
				position));

		// The color is set from count on every bind so that a recycled button matches its current
		// option.
		if (((Option) items.get(position)).getCount() == 1) {
			holder.button.setBackgroundResource(R.drawable.btn_default_red);
		} else {
			holder.button.setBackgroundResource(R.drawable.btn_default_gray);
		}
		return convertView;
	}

}
