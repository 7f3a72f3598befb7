/*
 * Click handler for one banner page. For a data item of type "1", it first notifies any ad
 * listener, then logs an analytics event carrying the data index, then opens that item's URL in
 * CommonWebActivity. Items of any other type do nothing.
 */
package com.mivivia.wghl.adapter;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.activity.CommonWebActivity;

import java.util.HashMap;

class BannerClickListener implements View.OnClickListener
{
	 final BannerViewPagerAdapter adapter;
	 final int position;
	 
	BannerClickListener(BannerViewPagerAdapter adapter, final int position)
	{ this.adapter = adapter;
	  this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		// The pager position is mapped to a data index first, because with looping on it can be
		// far larger than the item count.
		if(adapter.dataSource.getType(adapter.getRealPosition(position)).equals("1"))
     	{
			if(adapter.adListener!=null)
     		{
				adapter.adListener.onAdClick(adapter.dataSource.getUrl(adapter.getRealPosition(position)));
     		}		
			HashMap<String,String> params=new HashMap<String,String>();
			params.put("position", String.valueOf(adapter.getRealPosition(position)));
			MobclickAgent.onEvent(adapter.context, "Home_ItemClicked",params);
     		Intent intent=new Intent(adapter.context, CommonWebActivity.class);
     		intent.putExtra("url", adapter.dataSource.getUrl(adapter.getRealPosition(position)));
     		adapter.context.startActivity(intent);
     	}
	} 
}
