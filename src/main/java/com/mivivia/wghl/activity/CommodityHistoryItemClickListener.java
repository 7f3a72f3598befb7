/*
 * Reacts to a tap on a history row: the tapped entry's text replaces the search box contents, then
 * the activity's search runs, so the search uses that text.
 */
package com.mivivia.wghl.activity;

import android.view.View;
import android.widget.AdapterView;

class CommodityHistoryItemClickListener implements AdapterView.OnItemClickListener {
    final CommodityActivity activity;

    CommodityHistoryItemClickListener(CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        activity.searchInput
                .setText(activity.historyItems.get(position).toString());
        activity.search();
    }
}
