/*
 * Shows the steps of a StepList in track_list_item rows, with each step's time as the title and
 * its memo as the subtitle. getView alternates the background by position and highlights the first
 * row when the list's finish flag equals 1. On the last row it swaps the separator for an end
 * view. Row views are cached in a TrackViewHolder tag.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.data.StepList;
import com.mivivia.wghl.model.Step;

public class TrackListAdapter extends BaseAdapter {

	StepList records;
	Context context;

	public TrackListAdapter(Context context, StepList records) {
		super();
		this.records = records;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The row count comes from StepList.count, and getView compares positions against the same
		// value to find the last row.
		return records.count();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the Step, so callers that need the step must
		// read it from the StepList.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TrackViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.track_list_item, null);
			holder = new TrackViewHolder(this);

			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleView);
			holder.separatorView = convertView.findViewById(R.id.separatorView);
			holder.lastItemView = convertView.findViewById(R.id.lastItemView);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iconView);
			convertView.setTag(holder);
		} else {
			holder = (TrackViewHolder) convertView.getTag();
		}
		
		// Even positions get the first color and odd positions the second, so rows 0, 1 and 2 use
		// the first, second and first.
		if(position%2==0)
			convertView.setBackgroundColor(0xfff4f4f4);
		else
			convertView.setBackgroundColor(0xffeaeaea);
		
		// When finish is 1, position 0 gets the on icon and dark blue text, and every later row
		// gets the off icon and light text. With any other finish value the icon and colors are
		// left as the layout or a recycled row had them.
		if(1==records.getFinish()){
			if (position == 0) {
				holder.iconView.setImageResource(R.drawable.status_1_on);
				holder.titleView.setTextColor(context.getResources().getColor(R.color.dark_blue));
				holder.subtitleView.setTextColor(context.getResources().getColor(R.color.dark_blue));
			}else {
				holder.iconView.setImageResource(R.drawable.status_1_off);
				holder.titleView.setTextColor(context.getResources().getColor(R.color.light_dark));
				holder.subtitleView.setTextColor(context.getResources().getColor(R.color.light_dark));
			} 
		}
		
		// The last row, at count minus one, hides the separator and shows the end view, while all
		// other rows do the reverse. Both branches set both views, so a recycled row is always
		// corrected.
		if(position==records.count()-1){
			holder.separatorView.setVisibility(View.GONE);
			holder.lastItemView.setVisibility(View.VISIBLE);
		}else{
			holder.separatorView.setVisibility(View.VISIBLE);
			holder.lastItemView.setVisibility(View.GONE);
		}

		// Entries returned by StepList.get are cast to Step, so each entry must be a Step.
		holder.titleView.setText(((Step) records.get(position)).getTime());
		holder.subtitleView.setText(((Step) records.get(position)).getMemo());

		return convertView;

	}

}
