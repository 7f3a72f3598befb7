package com.mivivia.wghl.view;

import android.view.View;

/**
 * Retry view handler: it hides the retry view and reloads from the first page.
 */
class MyManifestRetryListener implements View.OnClickListener {
	final MyManifestView owner;

	MyManifestRetryListener(MyManifestView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.retryView.setVisibility(View.GONE);
		owner.progressView.setVisibility(View.VISIBLE);
		// Page "0" makes LoadManifestTask reset the paging and replace the rows.
		new LoadManifestTask(owner).execute(new String[]{"0"});
	}
}
