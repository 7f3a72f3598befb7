/*
 * Drives tap navigation in CommodityListActivity by its level counter. A level-1 tap swaps in that
 * row's children from childrenMap and moves to level 2. A level-2 or level-3 tap starts
 * CommodityListLoadTask for the tapped category id and shows the loading panel. A tap at any other
 * level opens the item in CommonWebFavorActivity. All state read and written here lives on the
 * host activity.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.R;
import com.mivivia.wghl.model.CategoryItem;
import com.mivivia.wghl.net.TextViewSetter;

import java.util.Collection;

class CommodityListItemClickListener implements AdapterView.OnItemClickListener{
	final CommodityListActivity host;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(host.level==1)
		{
			host.level2Items.clear();
			// childrenMap is keyed by the level-1 row position, so tapping row 2 loads the
			// children stored under Integer 2.
			host.level2Items.addAll((Collection)host.childrenMap.get(Integer.valueOf(position)));
			host.categoryAdapter.setItems(host.level2Items);
			host.categoryAdapter.notifyDataSetChanged();
			host.level++;
	    	new TextViewSetter(host,R.id.top_bar_title,"二级页面");
		}
		else  if(host.level==2)
		{
			host.currentId=((CategoryItem)host.level2Items.get(position)).getId();
			new CommodityListLoadTask(host,host.currentId).execute(new String[]{""});
			host.loadingView.setVisibility(View.VISIBLE);
		}
		else if(host.level==3)
		{
			host.currentId=((CategoryItem)host.level3Items.get(position)).getId();
			new CommodityListLoadTask(host,host.currentId).execute(new String[]{""});
			host.loadingView.setVisibility(View.VISIBLE);
		}
		else
		{
			// Any level other than 1, 2 or 3 reaches this branch, which indexes level4Items; the
			// URL and id use the category id, and title and content use its name.
			Intent i=new Intent(host.getApplicationContext(),CommonWebFavorActivity.class);
			i.putExtra("url", "http://app.portal.example/v2/category/view?id="+((CategoryItem)host.level4Items.get(position)).getId());
			i.putExtra("canfavor", 1);
			i.putExtra("title", ((CategoryItem)host.level4Items.get(position)).getName());
			i.putExtra("content", ((CategoryItem)host.level4Items.get(position)).getName());
			i.putExtra("id", ((CategoryItem)host.level4Items.get(position)).getId());
			i.putExtra("keyword", "category");
			host.startActivity(i);
		}
		
	}
	
	CommodityListItemClickListener(CommodityListActivity com){
		super();
		host=com;
	}
}
