/*
 * Fetches the next page of the host's search results off the UI thread and applies it to the
 * host's list when done. doInBackground passes its arguments to requestPage, which records whether
 * this is a refresh and stores searchPresenter.nextPage() in response. onPostExecute then hands
 * over to showResult, which reads those two fields. onPreExecute hides the first-page view before
 * the fetch starts.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

class CommodityLoadTask extends AsyncTask{
	final CommodityActivity host;
	boolean refreshing=true;
	JSONObject response=null;
	
	CommodityLoadTask(CommodityActivity com){
		super();
		host=com;
	}

	protected String requestPage(String... params) {
		// params[0] must be non-null: "more" marks a load-more, and any other string marks a
		// refresh.
		if(params[0].equals("more"))
		{
			refreshing=false;
		}
		else
		{
			refreshing=true;
		}
		response=host.searchPresenter.nextPage();
		return null;
	}
	
	protected void showResult(String result) {
		host.loadingView.setVisibility(View.GONE);
		if(refreshing)
			host.resultList.onRefreshComplete();
		else
			host.resultList.onLoadMoreComplete();
		if(response!=null)
		{
			host.firstPageView.setVisibility(View.GONE);
			host.resultData.parseList(response, refreshing);
			if(refreshing)
				host.resultList.setAdapter(host.resultAdapter);
			host.resultAdapter.notifyDataSetChanged();
			if(host.resultData.count()==0)
				host.resultContainer.setVisibility(View.VISIBLE);
			else
				host.resultList.setVisibility(View.VISIBLE);
			if(host.searchPresenter.isEndOfList())
				host.resultList.setCanLoadMore(false);
			else
				host.resultList.setCanLoadMore(true);
		}
		else
		{
			// A failed refresh always disables load-more and brings back the first-page view; a
			// failed load-more keeps loading possible unless the presenter reports the end of the
			// list.
			if(refreshing||host.searchPresenter.isEndOfList())
				host.resultList.setCanLoadMore(false);
			else
				host.resultList.setCanLoadMore(true);
			if(refreshing)
			{
				host.resultList.setVisibility(View.GONE);
				host.firstPageView.setEnabled(true);
				host.firstPageView.setVisibility(View.VISIBLE);
			}
		}
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		host.firstPageView.setVisibility((View.GONE));
	}
	
    @Override
    protected void onPostExecute(Object object) {
    	showResult((String)object);
    }
    @Override
    protected Object doInBackground(Object[] params)
    {
    	return requestPage((String[])params);
    } 
}
