/*
 * Reacts to a tap on a hot-word row: the category at that position is written into the search box,
 * then the activity's search runs on that text.
 */
package com.mivivia.wghl.activity;

import android.view.View;
import android.widget.AdapterView;

class CommodityHotWordClickListener implements AdapterView.OnItemClickListener {
    final CommodityActivity activity;

    CommodityHotWordClickListener(CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        activity.searchInput.setText(activity.categories.get(position)
                .toString());
        activity.search();
    }
}
