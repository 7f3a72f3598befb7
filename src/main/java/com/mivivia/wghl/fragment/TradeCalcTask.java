/*
 * Runs the goods-tax request off the UI thread, then shows its outcome on the TradeFragment that
 * started it. doInBackground passes the product code, country code and price to calculateGoodTax
 * and keeps the JSON reply in response. onPostExecute then hides the progress and result views. It
 * shows the parsed total tax with a ¥ sign, or else a toast.
 */
package com.mivivia.wghl.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.GoodsTaxRequest;

import org.json.JSONObject;

class TradeCalcTask extends AsyncTask {

	// 关联的Fragment
	TradeFragment owner = null;
	GoodsTaxRequest api = null;

	JSONObject response = null;

	TradeCalcTask(TradeFragment owner) {
		this.owner = owner;
		// The request object is built from the owner's activity on the UI thread, before execute
		// is called.
		this.api = new GoodsTaxRequest(this.owner.getActivity());
	}

	protected String requestTax(String... args) {
		response = api.calculateGoodTax(args[0], args[1], args[2]);
		// Always returns null; the reply reaches showResult only through the response field.
		return null;
	}

	/**
	 * The system calls this to perform work in the UI thread and delivers the
	 * result from doInBackground()
	 */
	protected void showResult(String result) {
		super.onPostExecute(result);
		// A screen left before the answer came has nothing to show it on.
		if (owner.getActivity() == null)
			return;
		owner.progressView.setVisibility(View.GONE);
		owner.resultLayout.setVisibility(View.GONE);
		if (response != null) {
			owner.resultPrice = api.parseTotalTax(response);
			// An empty parsed total counts as a failed calculation and gives the generic error
			// toast.
			if (!owner.resultPrice.equals("")) {
				owner.resultLayout.setVisibility(View.VISIBLE);
				owner.priceText.setText("\u00A5" + owner.resultPrice);
			} else {
				Toast.makeText(owner.getActivity(), "计算异常，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		} else if (this.api.getError() != null && !this.api.getError().getMessage().equals("")) {
			Toast.makeText(owner.getActivity(), this.api.getError().getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return requestTax((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResult((String) result);
	}
}
