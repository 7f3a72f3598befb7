/*
 * Full-screen popup that lists options through SelectionAdapter. Item clicks go straight to the
 * listener the caller passes in. Touching outside the list or pressing back can close the popup.
 */
package com.mivivia.wghl.net;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.mivivia.wghl.R;

import java.util.ArrayList;
import java.util.List;

public class SelectionPopup extends PopupWindow {
	
	ListView listView;
	SelectionAdapter adapter;
	List items=new ArrayList();
	
	View contentView;

	public SelectionPopup(Activity aContext,AdapterView.OnItemClickListener clickListener,List itemsList) {
		contentView=LayoutInflater.from(aContext).inflate( R.layout.popup_selection_layout, null);
		listView=(ListView)contentView.findViewById(R.id.selectionList);
		adapter=new SelectionAdapter(this,aContext,itemsList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(clickListener);
		
		// Sets a translucent black background drawable. PopupWindow needs a background for outside
		// touches to dismiss it.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setOutsideTouchable(true);
		// Making it focusable lets the list receive key events and lets back close the popup.
		setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
	    setContentView(contentView);
	}
	
}
