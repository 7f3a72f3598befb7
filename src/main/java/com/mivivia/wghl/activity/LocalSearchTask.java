/*
 * Filters the activity's full option list in the background, keeping options whose name or code
 * contains the typed text. It then shows the matches in the result list, or a toast when none
 * match. Matches are written straight into the activity's countryItems list, which the adapter
 * then displays.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.model.Option;

class LocalSearchTask extends AsyncTask<String, String, String> {
	final TradeConditionSearchActivity activity;

	LocalSearchTask(TradeConditionSearchActivity activity) {
		this.activity = activity;
	}

	protected String searchLocal(String... s) {
		// The list is emptied first so each search starts fresh; otherwise matches from the
		// previous query would pile up.
		if (this.activity.countryItems.size() > 0) {
			this.activity.countryItems.clear();
		}
		for (int i = 0; i < this.activity.initialItems.size(); i++) {
			// Matching is a case-sensitive substring test on the first parameter only. For
			// example, "an" keeps an option named "Japan" or coded "CAN", and an empty query keeps
			// every option.
			if (((Option) this.activity.initialItems.get(i)).getName().contains(s[0])
					|| ((Option) this.activity.initialItems.get(i)).getCode().contains(s[0])) {
				this.activity.countryItems.add(this.activity.initialItems.get(i));
			}
		}
		return null;
	}

	protected void showLocalResults(String s) {
		this.activity.loadingView.setVisibility(View.GONE);
		if (this.activity.countryItems.size() > 0) {
			this.activity.countryAdapter.setItems(this.activity.countryItems);
			this.activity.countryAdapter.notifyDataSetChanged();
			this.activity.resultList.setAdapter(this.activity.countryAdapter);
		} else {
			Toast.makeText(this.activity.getApplicationContext(),
					"没有您要查找的结果，请换个词语再试",
					Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(s);
	}

	@Override
	protected String doInBackground(String... args) {
		return searchLocal(args);
	}

	@Override
	protected void onPostExecute(String result) {
		showLocalResults(result);
	}
}
