/*
 * Lets a grid sit inside a scrolling parent by laying out every row at full height instead of
 * scrolling itself.
 */
package com.mivivia.wghl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class GirdViewForScroll extends GridView {

	public GirdViewForScroll(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public GirdViewForScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GirdViewForScroll(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec keeps its size in 30 bits, and MAX_VALUE >> 2 is 536870911, which fits, so
		// AT_MOST sets no practical height limit.
		int expandSpec = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
