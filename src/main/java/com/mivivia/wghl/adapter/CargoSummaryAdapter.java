/*
 * Binds ProfileRecord objects to cargo_summary_row views, showing pack count, gross weight, bill
 * number and ieDate for each row. It inflates a row only when no recycled view is offered and
 * keeps the row's views in a CargoSummaryViewHolder tag. It refills those views on every call. The
 * header layout appears only on the first row and the footer view only on the last.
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
import com.mivivia.wghl.model.ProfileRecord;

import java.util.List;

public class CargoSummaryAdapter extends BaseAdapter {

	Context context;
	/**
	 * Elements must be ProfileRecord instances; the list is held by reference, not copied, so
	 * getCount and getView always read the caller's current list.
	 */
	List items;

	public CargoSummaryAdapter(Context context, List items) {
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

		CargoSummaryViewHolder holder;

		if (convertView == null) {
			holder = new CargoSummaryViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.cargo_summary_row, null);
			holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.headerLayout);
			holder.countView = (TextView) convertView.findViewById(R.id.countView);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
			holder.remarkView = (TextView) convertView.findViewById(R.id.remarkView);
			holder.weightView = (TextView) convertView.findViewById(R.id.weightView);
			holder.footerView = convertView.findViewById(R.id.footerView);
			convertView.setTag(holder);
		} else {
			holder = (CargoSummaryViewHolder) convertView.getTag();
		}

		// Visibility is set in both branches because a recycled row may come from another
		// position; a row reused from position 0 would otherwise keep its header.
		if (pos == 0) {
			holder.headerLayout.setVisibility(View.VISIBLE);
		} else {
			holder.headerLayout.setVisibility(View.GONE);
		}

		// With a single item, position 0 also equals size minus one, so that one row shows both
		// the header and the footer.
		if (pos == items.size() - 1) {
			holder.footerView.setVisibility(View.VISIBLE);
		} else {
			holder.footerView.setVisibility(View.GONE);
		}

		// Count and weight get unit suffixes; billNo supplies the remark.
		holder.countView.setText(((ProfileRecord) items.get(pos)).getPackNo() + "件");
		holder.weightView.setText(((ProfileRecord) items.get(pos)).getGrossWeight() + "千克");
		holder.remarkView.setText(((ProfileRecord) items.get(pos)).getBillNo());
		holder.nameView.setText(((ProfileRecord) items.get(pos)).getIeDate());
		return convertView;

	}

}
