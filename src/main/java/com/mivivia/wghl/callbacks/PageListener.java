package com.mivivia.wghl.callbacks;

/**
 * Callback interface when a new page is selected
 *
 */
public interface PageListener extends PagedResponse{

	/**
	 * A new page is selected
	 * 
	 * @param index
	 *            page index that is selected
	 */
	void onPageChanged(int index);

}
