/*
 * List of customs entries fetched through FavorCustomsRequest, built on ArraySourceListView. The
 * constructor wires an EventList, a ThreeLineAdapter over it and a PageLoader that pages through
 * the request, then calls initView. A tap opens CustomsDetailActivity with the row's id. A long
 * press shows a dialog whose yes button hands the row to RemoveCustomsListener.
 */
package com.mivivia.wghl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.activity.CustomsDetailActivity;
import com.mivivia.wghl.adapter.ThreeLineAdapter;
import com.mivivia.wghl.api.FavorCustomsRequest;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.data.EventList;
import com.mivivia.wghl.model.Event;

@SuppressLint("NewApi")
public class MyCustomsView extends ArraySourceListView {

	public MyCustomsView(Activity parent) {
		super(parent);
		dataList = new EventList(parent);
		ThreeLineAdapter adapter = new ThreeLineAdapter(parent);
		adapter.setDataSource((EventList) dataList);
		this.adapter =adapter;
		// The controller pages through callback, so setSource has to come after both assignments.
		controller = new PageLoader(parent);
		callback = new FavorCustomsRequest(parent);
		controller.setSource(callback);
		
		initView();
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,CustomsDetailActivity.class);
		// List positions are one ahead of data indexes, so position 1 reads item 0.
		intent.putExtra("order", ((Event) ((EventList) dataList).get(position - 1)).getId());
		activity.startActivity(intent);
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		String orderNumber = ((Event) ((EventList) dataList).get(position - 1)).getId();
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("确定取消收藏：" + orderNumber +" 报关单状态？");
		builder.setNeutralButton(R.string.yes, new RemoveCustomsListener(this,position,orderNumber));
		builder.setPositiveButton("取消", new CancelClickListener(this));
		builder.show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}

	
}
