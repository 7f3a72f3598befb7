/*
 * Removes one customs declaration from the member's favourites off the main thread, then updates
 * the owner's list or toasts why it failed. doInBackground only sends the removal through
 * FavorRequest, and onPostExecute runs on the main thread, which is where the owner's rows and
 * adapter are changed.
 */
package com.mivivia.wghl.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.FavorRequest;

/**
 * Removes a customs declaration from the favourites, then drops its row (position - 1, past the
 * list's header row).
 */
class RemoveCustomsTask extends AsyncTask<String, Void, Boolean> {
	final MyCustomsView owner;
	final FavorRequest service;
	/**
	 * Must be set before execute. It is the tapped row's list position with the header counted, so
	 * position 3 drops dataList entry 2.
	 */
	int position;
	String orderNo;

	RemoveCustomsTask(MyCustomsView owner) {
		this.owner = owner;
		this.service = new FavorRequest(owner.activity);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return service.removeFavor("progress", params[0]);
	}

	@Override
	protected void onPostExecute(Boolean success) {
		if (success) {
			owner.dataList.remove(position - 1);
			owner.refreshAdapter();
			Toast.makeText(owner.activity, "取消收藏", Toast.LENGTH_SHORT).show();
		} else if (service.getError() == ErrorCode.OPERATION_FAILURE) {
			Toast.makeText(owner.activity, service.getError().getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.activity, R.string.network_not_connected, Toast.LENGTH_SHORT).show();
		}
	}
}
