/*
 * Queries the goods-name API with the typed text on a worker thread. On the UI thread it fills the
 * activity's personalItems and binds them to the result list, or shows a toast. The response
 * passes from the background step to the UI step through a field, and a null response marks a
 * failed request.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.GoodsNameRequest;

import org.json.JSONObject;

class ProductSearchTask extends AsyncTask<String, String, String> {

	final TradeConditionSearchActivity activity;

	GoodsNameRequest api;

	JSONObject response = null;

	ProductSearchTask(TradeConditionSearchActivity activity) {
		this.activity = activity;
		// Each task builds its own request with the application context, so every search run uses
		// a fresh request object.
		api = new GoodsNameRequest(activity.getApplicationContext());
	}

	protected String searchRemote(String... s) {
		response = api.queryPersonalGoods(s[0]);
		return null;
	}

	protected void showRemoteResults(String s) {
		super.onPostExecute(s);
		this.activity.loadingView.setVisibility(View.GONE);
		if (response != null) {
			// Parsing writes into the activity's personalItems; if that list is empty afterwards,
			// the "no results" toast is shown.
			api.parseGoodsNames(response, this.activity.personalItems);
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
			// The server's error message is shown only when it is non-blank after trimming;
			// otherwise the fixed network-error text appears.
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
	}

	@Override
	protected String doInBackground(String... args) {
		return searchRemote(args);
	}

	@Override
	protected void onPostExecute(String result) {
		showRemoteResults(result);
	}
}
