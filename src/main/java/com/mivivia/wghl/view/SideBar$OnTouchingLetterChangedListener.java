package com.mivivia.wghl.view;

/**
 * Called with the letter string from LETTERS, including #.
 */
public interface SideBar$OnTouchingLetterChangedListener {
	void onLetterChanged(String letter);
}
