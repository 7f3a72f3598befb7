package com.mivivia.wghl.callbacks;

import android.view.View;

/**
 * Callback interface to provide a view for displaying
 */
public interface ViewProvider {

	/**
	 * Provide a complete view for the specified position.
	 *
	 * @param index
	 *            view index
	 * @return view for the position
	 */
	View getItemView(int index);
}
