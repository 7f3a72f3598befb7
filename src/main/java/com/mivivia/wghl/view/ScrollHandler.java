/*
 * Polls a MyCustomScroll's offset every 5 ms after a touch ends and re-posts itself only while the
 * offset keeps changing. Each run reports the current offset to the listener, so the last report
 * comes from the first poll that finds no movement.
 */
package com.mivivia.wghl.view;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler
{
  final MyCustomScroll scrollView;

  ScrollHandler(final MyCustomScroll scrollView)
  {
    this.scrollView = scrollView;
  }

  @Override
  public void handleMessage(final Message message)
  {
    final int scrollY = scrollView.getScrollY();
    if (scrollView.lastScrollY != scrollY)
    {
      scrollView.lastScrollY = scrollY;
      scrollView.scrollHandler.sendMessageDelayed(scrollView.scrollHandler
          .obtainMessage(), 5);
    }

    if (scrollView.scrollListener != null)
    {
      scrollView.scrollListener.onScrolled(scrollY);
    }
  }

}
