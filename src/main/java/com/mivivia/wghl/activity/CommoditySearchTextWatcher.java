/*
 * Watches the search box and, after each edit, shows the clear button only while the text has a
 * non-blank character. On non-blank input the search button text is set to "搜索"; when the box
 * empties, the button text is left as it was.
 */
package com.mivivia.wghl.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CommoditySearchTextWatcher implements TextWatcher {
    final CommodityActivity activity;

    CommoditySearchTextWatcher(CommodityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && !s.toString().trim().equals("")) {
            activity.searchButton.setText("搜索");
            activity.clearButton.setVisibility(View.VISIBLE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
