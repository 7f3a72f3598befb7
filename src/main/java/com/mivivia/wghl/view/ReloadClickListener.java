/*
 * Retry button handler. It hides the retry button, shows the loading view and starts a
 * LoadDataTask with an empty mode string, which LoadDataTask treats as a refresh.
 */
package com.mivivia.wghl.view;

import android.view.View;

class ReloadClickListener implements View.OnClickListener
{
  final ArraySourceListView owner;

  ReloadClickListener(final ArraySourceListView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(final View arg0)
  {
    owner.retryButton.setVisibility(View.GONE);
    owner.loadingView.setVisibility(View.VISIBLE);

    new LoadDataTask(owner).execute("");
  }

}
