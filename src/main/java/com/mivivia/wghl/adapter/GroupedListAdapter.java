/*
 * Lists Option objects in grouped_item_list_item rows, with the option value as the title and code
 * plus name as the detail. A divider is shown on the first row and wherever an option's value
 * differs from the one before it, so neighbouring options with equal values form one group.
 * setHideDividers turns all dividers off. setFixedCount can replace the list size as the row
 * count.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;

import java.util.List;

public class GroupedListAdapter extends BaseAdapter {

	List items;
	private Context context;
	/**
	 * When true, this overrides the grouping rule in getView and hides the divider on every row.
	 */
	private boolean hideDividers = false;
	/**
	 * Zero means the list size is used; any other value is reported by getCount as the row count
	 * as it stands.
	 */
	private int fixedCount=0;

	public GroupedListAdapter(Context context, List items) {
		super();
		this.items = items;
		this.context = context;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public void setHideDividers(boolean set) {
		hideDividers = set;
	}

	/**
	 * Groups are detected only between neighbours, so values A, A, B give true, false, true, while
	 * A, B, A give true on all three; negative positions return false.
	 */
	public boolean shouldShowDivider(int pos) {

		if (pos == 0) {
			return true;
		} else if (pos >= 1) {
			Option current = (Option) items.get(pos);
			Option pre = (Option) items.get(pos - 1);

			// Calls equals on the current value, so every Option shown with dividers enabled needs
			// a non-null value.
			return !current.getValue().equals(pre.getValue());
		} else {
			return false;
		}
	}

	public void setFixedCount(int v){
		fixedCount=v;
	}
	
	@Override
	public int getCount() {
		
		// For example, fixedCount 3 with ten items shows only the first three rows; the value must
		// not exceed the list size, because getView reads items by position.
		if(fixedCount!=0)
			return fixedCount;
		else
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

		GroupedViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.grouped_item_list_item, null);
			holder = new GroupedViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.detailView = (TextView) convertView.findViewById(R.id.detailView);
			holder.dividerLayout = (RelativeLayout) convertView.findViewById(R.id.dividerLayout);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iconView);

			convertView.setTag(holder);
		} else {
			holder = (GroupedViewHolder) convertView.getTag();
		}

		holder.titleView.setText(((Option) items.get(position)).getValue());
		// The detail joins code and name with an enumeration comma, so code 01 and name X display
		// as 01、X.
		holder.detailView.setText(((Option) items.get(position)).getCode() + "、" + ((Option) items.get(position)).getName());

		// Every branch sets the divider's visibility explicitly, so a recycled row never keeps the
		// divider state of its earlier position.
		if (hideDividers) {
			holder.dividerLayout.setVisibility(View.GONE);
		} else {
			if (this.shouldShowDivider(position)) {
				holder.dividerLayout.setVisibility(View.VISIBLE);
			} else {
				holder.dividerLayout.setVisibility(View.GONE);
			}
		}

		return convertView;

	}

}
