/*
 * Passes the list view's load-more callback on to the owning ArraySourceListView's loadMore.
 */
package com.mivivia.wghl.view;

class ArraySourceLoadMoreListener implements CustomListView.OnLoadMoreListener
{
  final ArraySourceListView owner;

  ArraySourceLoadMoreListener(final ArraySourceListView owner)
  {
    this.owner = owner;
  }

  @Override
  public void onLoadMore()
  {
    owner.loadMore();
  }

}
