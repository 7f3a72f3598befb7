/*
 * Loads the host activity's history on a click, but only while its history box is GONE; clicks
 * while the box is visible or invisible do nothing.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class CommodityClickListener implements View.OnClickListener{
	final CommodityActivity host;
	
	@Override
	public void onClick(View v) {
		if(host.historyBox.getVisibility()==View.GONE)
			host.loadHistory();
	}
	
	CommodityClickListener(CommodityActivity com){
		super();
		host=com;
	}
}
