/*
 * Renders an EventList as item_threeline rows, filling three text views from each Event's label,
 * value and extra. Rows are recycled through a ThreeLineHolder set as the view tag. setDataSource
 * must run before getCount is called. The constructor also builds Universal Image Loader display
 * options with a placeholder drawable and disk caching.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.data.EventList;
import com.mivivia.wghl.model.Event;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ThreeLineAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private EventList dataSource;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions options;
	private Context context;

	public ThreeLineAdapter(Context context) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		// RGB_565 stores two bytes per pixel instead of four, halving decoded bitmap memory at the
		// cost of the alpha channel.
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.empty_photo)
				.showImageForEmptyUri(R.drawable.empty_photo)
				.showImageOnFail(R.drawable.empty_photo)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();
	}

	public void setDataSource(EventList data) {
		this.dataSource = data;
	}

	public int getCount() {
		return dataSource.count();
	}

	public Object getItem(int position) {
		// Returns the position, not the Event.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ThreeLineHolder holder;
		if (convertView == null) {
			holder = new ThreeLineHolder(this);
			convertView = inflater.inflate(R.layout.item_threeline, null);
			// The value goes into the view with id news_date, the label into news_summary and the
			// extra into line_date. The layout ids, not the field names, decide where each text
			// appears.
			holder.valueView = (TextView) convertView
					.findViewById(R.id.news_date);
			holder.labelView = (TextView) convertView.findViewById(R.id.news_summary);
			holder.extraView = (TextView) convertView.findViewById(R.id.line_date);
			convertView.setTag(holder);
		} else {
			holder = (ThreeLineHolder) convertView.getTag();
		}

		holder.labelView.setText(((Event) dataSource.get(position)).getLabel());
		holder.valueView.setText(((Event) dataSource.get(position)).getValue());
		holder.extraView.setText(((Event) dataSource.get(position)).getExtra());

		return convertView;
	}

}
