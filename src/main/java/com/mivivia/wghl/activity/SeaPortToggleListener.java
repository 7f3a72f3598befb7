/*
 * Toggles the history list between two lists when the footer is tapped. When showingMore is true
 * it switches to historyItems with the up icon and clears the flag. Otherwise it switches to
 * historyTopItems with the down icon and sets the flag. Each tap builds a new SimpleTextAdapter
 * instead of changing the old one's data.
 */
package com.mivivia.wghl.activity;

import android.view.View;

import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.SimpleTextAdapter;

class SeaPortToggleListener implements View.OnClickListener {
    final ChooseSeaPortActivity activity;

    SeaPortToggleListener(ChooseSeaPortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.showingMore) {
            activity.footerIcon.setImageResource(R.drawable.footer_up);
            activity.showingMore = false;
            // 更新数据
            activity.historyAdapter = new SimpleTextAdapter(
                    activity.getApplicationContext(), activity.historyItems);
            activity.historyList.setAdapter(activity.historyAdapter);
        } else {
            activity.footerIcon.setImageResource(R.drawable.footer_down);
            activity.showingMore = true;
            activity.historyAdapter = new SimpleTextAdapter(
                    activity.getApplicationContext(), activity.historyTopItems);
            activity.historyList.setAdapter(activity.historyAdapter);
        }
    }
}
