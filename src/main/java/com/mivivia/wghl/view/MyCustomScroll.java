/*
 * ScrollView that reports its vertical scroll offset to an optional listener. While a listener is
 * set, each touch event reports the current offset. Lifting the finger starts ScrollHandler, which
 * polls every 5 ms while the offset keeps changing, so movement after the finger leaves is
 * reported as well. lastScrollY is shared with that handler so it can tell when scrolling has
 * stopped.
 */
package com.mivivia.wghl.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyCustomScroll extends ScrollView {
	int lastScrollY;
    Handler scrollHandler=new ScrollHandler(this);
	public MyCustomScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyCustomScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	OnScrollListener scrollListener;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollListener != null) {
			lastScrollY = getScrollY();
			scrollListener.onScrolled(lastScrollY);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			// keep reporting the position until the scroll comes to rest
			scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(),5);
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);

	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public interface OnScrollListener {
		void onScrolled(int y);
	}
}
