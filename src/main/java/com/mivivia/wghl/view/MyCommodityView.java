/*
 * Favourite-categories list. The constructor fills the base fields with a report list, a two-line
 * adapter bound to it, and a PageLoader fed by a category favour request. It calls initView only
 * after all of these are set. A tap opens the favour-enabled web screen for that category.
 */
package com.mivivia.wghl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.activity.CommonWebFavorActivity;
import com.mivivia.wghl.adapter.TwoLineAdapter;
import com.mivivia.wghl.api.CategoryFavorRequest;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.data.ReportList;
import com.mivivia.wghl.model.ReportDetail;

@SuppressLint("NewApi")
public class MyCommodityView extends ArraySourceListView {

	public MyCommodityView(Activity parent) {
		super(parent);
		dataList = new ReportList(activity);
		TwoLineAdapter listAdapter = new TwoLineAdapter(activity);
		listAdapter.setDataSource((ReportList)dataList);
		adapter = listAdapter;
		controller = new PageLoader(activity);
		callback = new CategoryFavorRequest(activity);
		controller.setSource(callback);
		initView();

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The item is read at position - 1, so list position 1 maps to data index 0. Its code is
		// the id in the category view URL and the id extra, its title fills both title and
		// content, and canfavor is passed as the int 1.
		Intent intent = new Intent(activity, CommonWebFavorActivity.class);
		intent.putExtra("url", "http://app.wghl.com.cn/v2/category/view?id="
				+ ((ReportDetail) ((ReportList) dataList).get(position - 1))
						.getCode());
		intent.putExtra("canfavor",1);

		intent.putExtra("title",
				((ReportDetail) ((ReportList) dataList).get(position - 1))
						.getTitle());
		intent.putExtra("content",
				((ReportDetail) ((ReportList) dataList).get(position - 1))
						.getTitle());
		intent.putExtra("id",
				((ReportDetail) ((ReportList) dataList).get(position - 1))
						.getCode());
		intent.putExtra("keyword", "category");
		activity.startActivity(intent);
	}

}
