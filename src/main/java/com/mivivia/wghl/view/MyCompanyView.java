/*
 * Favourite-companies list. The constructor fills the base fields with a company list, a text-pair
 * adapter bound to it, and a PageLoader fed by a company favour request. It calls initView only
 * after all of these are set. A tap opens the favour-enabled web screen for that company.
 */
package com.mivivia.wghl.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.activity.CommonWebFavorActivity;
import com.mivivia.wghl.adapter.TextPairAdapter;
import com.mivivia.wghl.api.CompanyFavorRequest;
import com.mivivia.wghl.api.PageLoader;
import com.mivivia.wghl.data.CompanyList;
import com.mivivia.wghl.model.Violation;

@SuppressLint("NewApi")
public class MyCompanyView extends ArraySourceListView {

	public MyCompanyView(Activity parent) {
		super(parent);
		dataList = new CompanyList(activity);
		TextPairAdapter listAdapter = new TextPairAdapter(activity);
		listAdapter.setDataSource((CompanyList)dataList);
		adapter = listAdapter;
		controller = new PageLoader(activity);
		callback = new CompanyFavorRequest(activity);
		controller.setSource(callback);
		initView();

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The item is read at position - 1, so list position 1 maps to data index 0. Its code is
		// the id in the company view URL and the id extra, its name fills both title and content,
		// and canfavor is passed as the int 1.
		Intent intent = new Intent(activity, CommonWebFavorActivity.class);
		intent.putExtra("url", "http://app.wghl.com.cn/v2/company/view?id="
				+ ((Violation) ((CompanyList) dataList).get(position - 1))
						.getCode());
		intent.putExtra("canfavor", 1);
		intent.putExtra("title", ((Violation) ((CompanyList) dataList).get(position - 1))
                .getName());
		intent.putExtra("content", ((Violation) ((CompanyList) dataList).get(position - 1))
                .getName());
		intent.putExtra("id",((Violation) ((CompanyList) dataList).get(position - 1))
                .getCode());
		intent.putExtra("keyword", "company");
		activity.startActivity(intent);
	}

}
