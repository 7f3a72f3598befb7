/*
 * Opens a tapped company result in CommonWebFavorActivity. It passes the URL, title, content and
 * id as extras, with keyword "company" and canfavor 1, so that screen can favourite the company.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.model.Violation;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {
	final CompanyActivity activity;

	CompanyItemClickListener(CompanyActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent,
			View view, int position, long rowId) {
		// position - 1 skips the list header
		Intent intent = new Intent(activity, CommonWebFavorActivity.class);
		// The Violation's code is used both as the id in the URL and as the favourite id; its name
		// becomes the title and its level the content.
		intent.putExtra("url",
				"http://app.service.example/v2/company/view?id="
						+ ((Violation) activity.resultData
								.get(position - 1)).getCode());
		intent.putExtra("canfavor", 1);
		intent.putExtra("title",
				((Violation) activity.resultData
						.get(position - 1)).getName());
		intent.putExtra("content",
				((Violation) activity.resultData
						.get(position - 1)).getLevel());
		intent.putExtra("id",
				((Violation) activity.resultData
						.get(position - 1)).getCode());
		intent.putExtra("keyword", "company");
		activity.startActivity(intent);
	}
}
