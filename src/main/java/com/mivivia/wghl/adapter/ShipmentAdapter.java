/*
 * Renders TextRecord objects in shipment_item_row views, where each row has two alternative
 * layouts and exactly one of them is visible. When preNo is null, the status layout shows a title
 * built from lieFlag and trafMode. It also shows a subtitle of voyage number and ship id with
 * labels that depend on the mode. Otherwise the content layout shows the preNo value alone. Rows
 * are recycled through a ShipmentViewHolder tag and fully reset on each getView call.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.TextRecord;

import java.util.List;

/**
 * Shows TextRecord rows in one of two layouts: a summary built from type codes when preNo is null,
 * or the preNo value alone otherwise.
 */
public class ShipmentAdapter extends BaseAdapter {

	Context context;
	List records;

	public ShipmentAdapter(Context context, List records) {
		super();
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int pos) {
		return records.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {

		ShipmentViewHolder holder;

		if (convertView == null) {
			holder = new ShipmentViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.shipment_item_row, null);

			holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleView);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentLayout);
			holder.valueView = (TextView) convertView.findViewById(R.id.valueView);
			holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.statusLayout);
			convertView.setTag(holder);
		} else {
			holder = (ShipmentViewHolder) convertView.getTag();
		}

		// Each branch sets the visibility of both layouts, since a recycled row may have been
		// showing the other one.
		if (((TextRecord) records.get(pos)).getPreNo() == null) {
			holder.statusLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);

			String manifestType = "";
			String vessel = "";
			String numberLabel = "";
			String idLabel = "";

			// lieFlag must be non-null here because equals is called on it. "I" selects the import
			// manifest label, "E" the export clean manifest label, and any other value the export
			// pre-stowage label.
			if (((TextRecord) records.get(pos)).getLieFlag().equals("I")) {
				manifestType = "进口舱单";
			} else if (((TextRecord) records.get(pos)).getLieFlag().equals("E")) {
				manifestType = "出口清洁舱单";
			} else {
				manifestType = "出口预配舱单";
			}

			String number = ((TextRecord) records.get(pos)).getVoyageNo();
			String id = ((TextRecord) records.get(pos)).getShipId();

			// trafMode must be non-null. Codes 2 to 6 select water, rail, road, air and mail
			// transport, and each code sets its own labels for the number and the id. Codes 3 and
			// 6 label the number as a date. Any other code leaves the mode and both labels empty,
			// so the subtitle shows only the raw number and id.
			if (((TextRecord) records.get(pos)).getTrafMode().equals("2")) {
				vessel = "水路运输";
				numberLabel = "航班号";
				idLabel = "船舶编号";
			} else if (((TextRecord) records.get(pos)).getTrafMode().equals("3")) {
				vessel = "铁路运输";
				numberLabel = "日期";
				idLabel = "车厢编号";
			} else if (((TextRecord) records.get(pos)).getTrafMode().equals("4")) {
				vessel = "公路运输";
				numberLabel = "航班号";
				idLabel = "船舶编号";
			} else if (((TextRecord) records.get(pos)).getTrafMode().equals("5")) {
				vessel = "航空运输";
				numberLabel = "航班号";
				idLabel = "飞机编号";
			} else if (((TextRecord) records.get(pos)).getTrafMode().equals("6")) {
				vessel = "邮件运输";
				numberLabel = "日期";
				idLabel = "包裹单号";
			}

			// Example: lieFlag I, trafMode 5, voyageNo CA123 and shipId B1 give an import manifest
			// title with air transport. The subtitle reads the flight number label and CA123, two
			// spaces, then the aircraft label and B1.
			holder.titleView.setText("舱单类型：" + manifestType + "  运输方式:" + vessel);
			holder.subtitleView.setText(numberLabel + number + "  " + idLabel + id);
		} else {
			holder.statusLayout.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
			holder.valueView.setText(((TextRecord) records.get(pos)).getPreNo());
		}

		return convertView;

	}

}
