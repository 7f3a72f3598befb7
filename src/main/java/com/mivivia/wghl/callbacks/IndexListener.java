package com.mivivia.wghl.callbacks;

/**
 * Callback interface when an item is selected
 * 
 */
public interface IndexListener {

	/**
	 * An item is selected
	 * 
	 * @param index
	 *            item index that is selected
	 */
	void onIndexChanged(int index);
}
