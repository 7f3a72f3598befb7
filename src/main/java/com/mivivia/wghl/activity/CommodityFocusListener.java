/*
 * Asks the host CommodityActivity to show the soft keyboard each time the watched view gains
 * focus; losing focus is ignored.
 */
package com.mivivia.wghl.activity;

import android.view.View;

class CommodityFocusListener implements View.OnFocusChangeListener{
	final CommodityActivity host;
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus)
		{
			host.showKeyboard();
		}
	}
	
	CommodityFocusListener(CommodityActivity com){
		super();
		host=com;
	}
}
