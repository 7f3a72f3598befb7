/*
 * Searches categories by the typed text on a worker thread. On the UI thread it parses matches
 * into the activity's personalItems and binds them to the result list, or toasts a no-result or
 * error message. The response passes from the background step to the UI step through a field, and
 * null marks a failed call.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.CategorySearchRequest;

import org.json.JSONObject;

class SearchQueryTask extends AsyncTask<String, String, String> {

	final TradeConditionSearchActivity activity;
	JSONObject response = null;
	private CategorySearchRequest api;

	SearchQueryTask(TradeConditionSearchActivity activity) {
		this.activity = activity;
		api = new CategorySearchRequest(activity.getApplicationContext());
	}

	protected String searchQuery(String... strings) {
		response = api.searchCategories(strings[0]);
		return null;

	}

	protected void showQueryResults(String s) {
		this.activity.loadingView.setVisibility(View.GONE);
		if (response != null) {
			// Writes into the same personalItems and personalAdapter as the goods-name search, so
			// whichever search finishes last decides what the list shows.
			api.parseCategories(response, this.activity.personalItems);
			if (this.activity.personalItems.size() > 0) {
				this.activity.personalAdapter.setItems(this.activity.personalItems);
				this.activity.personalAdapter.notifyDataSetChanged();
				this.activity.resultList.setAdapter(this.activity.personalAdapter);
			} else {
				Toast.makeText(this.activity.getApplicationContext(),
						"没有您要查找的结果，请换个词语再试",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// The server's message is shown only when it is non-blank after trimming; otherwise
			// the fixed network-error text appears.
			if (api.getError() != null && api.getError().getMessage().toString().trim().length() != 0) {
				Toast.makeText(this.activity.getApplicationContext(),
						api.getError().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(
						this.activity.getApplicationContext(),
						"网络异常，请稍后再试",
						Toast.LENGTH_SHORT).show();
			}
		}

		super.onPostExecute(s);
	}

	@Override
	protected String doInBackground(String... args) {
		return searchQuery(args);
	}

	@Override
	protected void onPostExecute(String result) {
		showQueryResults(result);
	}
}
