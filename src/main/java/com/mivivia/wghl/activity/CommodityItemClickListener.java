/*
 * Opens CommonWebFavorActivity for a tapped search result of CommodityActivity. It builds a
 * category view URL from the entry's code, passes that code as id and the entry's title as both
 * title and content, and sets canfavor to 1 and keyword to "category".
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.model.ReportDetail;

class CommodityItemClickListener implements AdapterView.OnItemClickListener{
	final CommodityActivity host;
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i=new Intent(host,CommonWebFavorActivity.class);
		// Row positions are shifted by one against resultData, so row 1 reads entry 0.
		i.putExtra("url", "http://app.portal.example/v2/category/view?id="+((ReportDetail)host.resultData.get(position-1)).getCode());
		i.putExtra("canfavor", 1);
		i.putExtra("title", ((ReportDetail)host.resultData.get(position-1)).getTitle());
		i.putExtra("content", ((ReportDetail)host.resultData.get(position-1)).getTitle());
		i.putExtra("id", ((ReportDetail)host.resultData.get(position-1)).getCode());
		i.putExtra("keyword", "category");
		host.startActivity(i);
	}
	
	CommodityItemClickListener(CommodityActivity com){
		super();
		host=com;
	}
}
