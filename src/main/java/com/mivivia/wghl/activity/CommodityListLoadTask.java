/*
 * Loads the HS code listing for categoryId off the UI thread and hands it to
 * CommodityListActivity. fetchData stores the returned JSONObject in the result field. showResult
 * then hides the loading view and either passes the data to loadCategories or shows an error
 * state.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.HsCodeRequest;

import org.json.JSONObject;

class CommodityListLoadTask extends AsyncTask<String, Void, String>{
	CommodityListActivity activity;
	String categoryId;
	boolean hasError = false;
	JSONObject result = null;
	
	public CommodityListLoadTask(CommodityListActivity activity, String categoryId){
		this.activity = activity;
		this.categoryId = categoryId;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}
	
	protected String fetchData(String...strings){
		HsCodeRequest service = new HsCodeRequest(activity.getApplicationContext());
		
		try
		{
			// Any exception is printed and swallowed, which leaves result null, and showResult
			// treats that as a failed load.
			result = (JSONObject) service.queryHsCode(categoryId);
		}
		catch(Exception pex)
		{
			pex.printStackTrace();
		}
		return null;
	}

	protected void showResult(String result) {
		activity.loadingView.setVisibility(View.GONE);
		// The result field decides this, not the String parameter. If the list is already visible,
		// a toast keeps the existing rows on screen; otherwise the retry view appears.
		if(this.result == null){
			if(activity.listView.getVisibility() == View.VISIBLE){
				Toast.makeText(activity.getApplicationContext(), "获取内容失败，请稍后再试", Toast.LENGTH_SHORT).show();
			}else{
				activity.retryView.setVisibility(View.VISIBLE);
			}
		}else{
			activity.retryView.setVisibility(View.GONE);
			activity.loadCategories(this.result);
		}
		super.onPostExecute(result);
	}

	@Override
	protected void onPostExecute(String result) {
		this.showResult(result);
	}
	

}
