package com.mivivia.wghl.view;

/**
 * Receives the vertical scroll offset in pixels, both during touch and while a fling settles.
 */
public interface MyCustomScroll$OnScrollListener {
	void onScrolled(int y);
}
