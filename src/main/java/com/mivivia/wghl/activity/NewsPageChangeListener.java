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

  public void onPageScrollStateChanged(int paramInt)
  {
  }

  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  /**
   * Keeps the tab strip and currentPage in step with the pager, and refreshes a page only after
   * pageLoaded is set.
   */
  public void onPageSelected(int paramInt)
  {
    this.activity.tabView.selectTab(paramInt);
    this.activity.currentPage = paramInt;
    if (this.activity.pageLoaded)
      this.activity.newsViews[paramInt].refreshData();
  }
}
