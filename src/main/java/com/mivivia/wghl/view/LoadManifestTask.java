package com.mivivia.wghl.view;

import android.os.AsyncTask;
import android.view.View;

import com.mivivia.wghl.api.CabinorderRequest;

import org.json.JSONObject;

/**
 * Loads one page (the parameter; "0" reloads from the start) of the favourite manifests and
 * transits into the owner's list.
 */
class LoadManifestTask extends AsyncTask<String, Void, Object> {
	final MyManifestView owner;
	boolean refresh;

	LoadManifestTask(MyManifestView owner) {
		this.owner = owner;
		// The request is made once and kept on the owner, so later tasks reuse it.
		if (owner.dataSource == null) {
			owner.dataSource = new CabinorderRequest(owner.hostActivity);
		}
	}

	@Override
	protected Object doInBackground(String... params) {
		// Only the exact string "0" is a reload; any other value is a page number, handled as a
		// load-more.
		refresh = params[0].equals("0");
		return owner.dataSource.listFavorites("260", params[0]);
	}

	@Override
	protected void onPostExecute(Object result) {
		owner.progressView.setVisibility(View.GONE);
		if (refresh) {
			// A reload starts the paging again and replaces the rows.
			owner.page = 0;
			owner.loadingMore = false;
			owner.manifestListView.onRefreshComplete();
		} else {
			owner.manifestListView.onLoadMoreComplete();
		}
		if (result != null) {
			owner.retryView.setVisibility(View.GONE);
			owner.manifestListView.setVisibility(View.VISIBLE);
			owner.parseResponse((JSONObject) result);
			owner.loadingMore = false;
			owner.refreshAdapter();
			// The footer stays only while parseResponse has left eof false.
			owner.manifestListView.setCanLoadMore(!owner.eof);
		} else if (refresh) {
			// A failed reload swaps the list for the retry view, while a failed load-more keeps
			// the rows that are already shown.
			owner.manifestListView.setVisibility(View.GONE);
			owner.retryView.setVisibility(View.VISIBLE);
		} else {
			// The failed page is asked for again by the next load-more.
			owner.page--;
			owner.loadingMore = false;
		}
	}
}
