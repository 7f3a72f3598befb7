package com.mivivia.wghl.model;

/**
 * Callback interface when an item is selected
 * 
 */
public interface SelectionListener {

    /**
     * An item is selected
     * 
     * @param position
     *            position that is selected
     */
    void onSelected(int position);
}
