/*
 * Binds a list of ProfileRecord objects to cargo_item_row views, one row per list entry. getView
 * inflates a row only when no recycled view is passed in. It caches the six text views in a
 * CargoViewHolder stored as the view's tag. It then rewrites every field from the record at that
 * position.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.ProfileRecord;

import java.util.List;

/**
 * Lists ProfileRecord cargo rows; dischargePlace, ieDate, grossWeight, packNo, arriveDate and
 * customsCode fill code, name, weight, count, subtitle and note.
 */
public class CargoListAdapter extends BaseAdapter {

	Context context;
	/**
	 * Each element must be a ProfileRecord, or the casts in getView throw ClassCastException; the
	 * list reference is stored as given, so count and item lookups read the caller's list
	 * directly.
	 */
	List items;

	public CargoListAdapter(Context context, List items) {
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
		// Row ids are simply positions, so an id follows the slot rather than the record if the
		// list is reordered.
		return position;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		CargoViewHolder holder;

		if (convertView == null) {
			holder = new CargoViewHolder(this);

			convertView = LayoutInflater.from(context).inflate(R.layout.cargo_item_row, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.nameView);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleView);
			holder.countView = (TextView) convertView.findViewById(R.id.countView);
			holder.noteView = (TextView) convertView.findViewById(R.id.noteView);
			holder.weightView = (TextView) convertView.findViewById(R.id.weightView);
			holder.codeView = (TextView) convertView.findViewById(R.id.codeView);
			convertView.setTag(holder);
		} else {
			holder = (CargoViewHolder) convertView.getTag();
		}

		// All six fields are rewritten on every call, which keeps a recycled row from showing text
		// left over from the record it displayed before.
		holder.nameView.setText(((ProfileRecord) items.get(pos)).getIeDate());
		// Weight and pack count are built by string concatenation with a unit suffix appended to
		// the getter's value.
		holder.weightView.setText(((ProfileRecord) items.get(pos)).getGrossWeight() + "千克");
		holder.countView.setText(((ProfileRecord) items.get(pos)).getPackNo() + "件");
		holder.codeView.setText(((ProfileRecord) items.get(pos)).getDischargePlace());
		holder.subtitleView.setText(((ProfileRecord) items.get(pos)).getArriveDate());
		holder.noteView.setText(((ProfileRecord) items.get(pos)).getCustomsCode());
		return convertView;

	}

}
