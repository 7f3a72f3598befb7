/*
 * Keeps NewsActivity's tab strip and currentPage in step with the pager, and once pageLoaded is
 * true, also refreshes each newly selected page.
 */
package com.mivivia.wghl.activity;

import android.support.v4.view.ViewPager;

public class NewsPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final NewsActivity activity;

  public NewsPageChangeListener(NewsActivity activity)
  {
    this.activity = activity;
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
    this.activity.tabView.selectTab(position);
    this.activity.currentPage = position;
    // newsViews is indexed by pager position, which matches because loadPages adds one page per
    // view in order.
    if (this.activity.pageLoaded)
      this.activity.newsViews[position].refreshData();
  }
}
