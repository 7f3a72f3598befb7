/*
 * Loads the tracking details for activity.orderTitle through ProgressRequest and fills the order
 * list. fetchData reads the result only when hasData reports data. showResult ends the loading and
 * refresh state, parses into orderDao, and shows the list, the empty view or the retry view,
 * recording an analytics event for success or failure.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.adapter.TrackListAdapter;
import com.mivivia.wghl.api.ProgressRequest;

import org.json.JSONObject;

class SearchCustomsTask extends AsyncTask<String, Void, String>{
	final CustomsDetailActivity activity;
	ProgressRequest service;
	JSONObject result = null;
	
	SearchCustomsTask(CustomsDetailActivity activity){
		this.activity = activity;
		this.service = new ProgressRequest(activity.getApplicationContext());
	}
	
	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}
	
	protected String fetchData(String... params) {
		service.setItemId(activity.orderTitle);
		
		// When hasData is false the result field stays null, and showResult takes the retry
		// branch.
		if (service.hasData()) {
			result = (JSONObject)service.getResult();
		}
		
		return null;
	}

	protected void showResult(String result) {
		activity.loadingView.setVisibility(View.GONE);
		activity.orderList.onRefreshComplete();
		
		if(this.result != null){
			MobclickAgent.onEvent(activity,"Ticket_SearchSucess");
			activity.orderDao.parse(this.result);
			if(activity.orderDao.size()==0){
				activity.emptyView.setVisibility(View.VISIBLE);
			}else{
				// A new adapter is built for each non-empty result, so a refresh replaces the
				// previous adapter rather than updating it.
				activity.orderAdapter = new TrackListAdapter(activity, activity.orderDao);
				activity.orderList.setVisibility(View.VISIBLE);
				activity.orderList.setAdapter(activity.orderAdapter);
			}
		}else{
			activity.retryView.setEnabled(true);
			activity.retryView.setVisibility(View.VISIBLE);
			MobclickAgent.onEvent(activity,"Ticket_SearchFail");
		}
		
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPostExecute(String result) {
		this.showResult(result);
	}
}
