package com.mivivia.wghl.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.PersonalTaxRequest;

import org.json.JSONObject;

/**
 * Runs the personal tax request off the UI thread and shows the result or an error on the
 * fragment.
 */
class PersonCalcTask extends AsyncTask {

	// 关联的Fragment
	PersonFragment owner = null;
	PersonalTaxRequest api = null;

	JSONObject response = null;

	PersonCalcTask(PersonFragment owner) {
		this.owner = owner;
		this.api = new PersonalTaxRequest(this.owner.getActivity());
	}

	protected String requestTax(String... args) {
		// Expects exactly three values: product code, price and quantity; the reply is kept in a
		// field and null is returned.
		response = api.calculateTax(args[0], args[1], args[2]);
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
		// The result row is hidden first and shown again only for a usable duty value.
		owner.resultLayout.setVisibility(View.GONE);
		if (response != null) {
			owner.resultPrice = this.api.parseDuty(response);
			owner.errorMessage = this.api.parseDescription(response);
			// A non-empty description from the server is treated as an error and wins over any
			// duty value.
			if (!owner.errorMessage.equals("")) {
				Toast.makeText(owner.getActivity(), owner.errorMessage, Toast.LENGTH_SHORT).show();
			} else if (owner.resultPrice != null && !owner.resultPrice.equals("")) {
				owner.resultLayout.setVisibility(View.VISIBLE);
				owner.priceText.setText("\u00A5" + owner.resultPrice);
			} else {
				Toast.makeText(owner.getActivity(), "计算异常，请稍后再试", Toast.LENGTH_SHORT).show();
			}
		} else {
			// With no reply, the request's own error message is shown if it has one, else the
			// generic network toast.
			if (this.api.getError() != null && !this.api.getError().getMessage().equals("")) {
				Toast.makeText(owner.getActivity(), this.api.getError().getMessage(), Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(owner.getActivity(), "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			}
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
