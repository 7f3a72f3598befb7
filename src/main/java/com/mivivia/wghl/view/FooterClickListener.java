package com.mivivia.wghl.view;

import android.view.View;

/**
 * Footer tap starts a load-more unless one is already loading, which is footerState 1.
 */
class FooterClickListener implements View.OnClickListener
{
  final CustomListView listView;

  FooterClickListener(final CustomListView listView)
  {
    this.listView = listView;
  }

  @Override
  public void onClick(final View v)
  {
    if (listView.loadMoreEnabled)
    {
      if (listView.refreshEnabled)
      {
        // With pull-to-refresh on, a tap is also ignored while a refresh is running, which is
        // refreshState 2.
        if (listView.footerState != 1
            && listView.refreshState != 2)
        {
          listView.footerState = 1;
          listView.startLoading();
        }
      } else
      {
        if (listView.footerState != 1)
        {
          listView.footerState = 1;
          listView.startLoading();
        }
      }

    }

  }

}
