/*
 * Passes the list view's pull-to-refresh callback on to the owning ArraySourceListView, which
 * reloads through refreshData.
 */
package com.mivivia.wghl.view;

class ArraySourceRefreshListener implements CustomListView.OnRefreshListener
{
  final ArraySourceListView owner;

  ArraySourceRefreshListener(final ArraySourceListView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onRefresh()
  {
    owner.refreshData();
  }

}
