/*
 * Fetches one page of company search results through activity.searchLoader and renders it into
 * resultList. The string parameter picks the mode: "more" appends a page, and any other value
 * starts a fresh search. onPreExecute hides the search icon and fetchData calls nextPage on the
 * background thread. showResult then ends the list's refresh or load-more state, parses the data,
 * shows the list or the empty view, and sets load-more from isEndOfList.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

class LoadCompanyTask extends AsyncTask<String, Void, String>{
	final CompanyActivity activity;
	boolean loadMore = true;
	JSONObject result = null;

	LoadCompanyTask(CompanyActivity activity) {
		this.activity = activity;
	}

	protected String fetchData(String[] params) {
		// params[0] must be non-null or equals throws. "more" sets loadMore to false and any other
		// value sets it true, so here true means a fresh first page.
		if (params[0].equals("more"))
			this.loadMore = false;
		else {
			this.loadMore = true;
		}
		result = activity.searchLoader.nextPage();

		return null;
	}

	protected void showResult(String result) {
		activity.loadingView.setVisibility(View.GONE);

		if (this.loadMore)
			activity.resultList.onRefreshComplete();
		else {
			activity.resultList.onLoadMoreComplete();
		}

		if (this.result != null) {
			activity.searchIcon.setVisibility(View.GONE);

			// The loadMore flag is passed on to parseList, and the adapter is only set again for a
			// fresh search.
			activity.resultData.parseList(this.result, this.loadMore);

			if (this.loadMore) {
				activity.resultList.setAdapter(activity.resultAdapter);
			}

			activity.resultAdapter.notifyDataSetChanged();
			if (activity.resultData.size() == 0)
				activity.emptyView.setVisibility(View.VISIBLE);
			else {
				activity.resultList.setVisibility(View.VISIBLE);
			}
			if (activity.searchLoader.isEndOfList())
				activity.resultList.setCanLoadMore(false);
			else {
				activity.resultList.setCanLoadMore(true);
			}

		} else {
			// If a fresh search fails, load-more is switched off and the search icon replaces the
			// list. A failed append keeps the list and re-enables load-more unless the loader is
			// at its end.
			if ((this.loadMore) || (activity.searchLoader.isEndOfList()))
				activity.resultList.setCanLoadMore(false);
			else {
				activity.resultList.setCanLoadMore(true);
			}
			if (this.loadMore) {
				activity.resultList.setVisibility(View.GONE);
				activity.searchIcon.setEnabled(true);
				activity.searchIcon.setVisibility(View.VISIBLE);
			}
		}
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) {
		return fetchData(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.searchIcon.setVisibility(View.GONE);
	}

	@Override
	protected void onPostExecute(String result) {
		this.showResult(result);
	}
}
