/*
 * Runs the host's search on the Enter key's down event and returns true for both Enter down and
 * up, so the view does not handle Enter itself; every other key returns false.
 */
package com.mivivia.wghl.activity;

import android.view.KeyEvent;
import android.view.View;

class CommodityKeyListener implements View.OnKeyListener{
	final CommodityActivity host;
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean flag=false;
		if(keyCode==KeyEvent.KEYCODE_ENTER)
		{
			if(event.getAction()==KeyEvent.ACTION_DOWN)
				host.search();
			flag=true;
		}
		return flag;
	}
	
	CommodityKeyListener(CommodityActivity com){
		super();
		host=com;
	}
}
