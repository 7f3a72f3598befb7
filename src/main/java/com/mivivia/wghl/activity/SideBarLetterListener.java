package com.mivivia.wghl.activity;

import android.os.Build;

import com.mivivia.wghl.model.Option;

import com.mivivia.wghl.view.SideBar;

class SideBarLetterListener implements SideBar.OnTouchingLetterChangedListener {
    final ChooseCountryActivity activity;

    SideBarLetterListener(ChooseCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterChanged(String letter) {
        int x, y = 0;
        for (int i = 0; i < activity.allCountries.size(); i++) {
            String key = ((Option) activity.allCountries.get(i)).getValue();
            // Only the first country whose value equals the letter is used. getX and getY need API
            // level 11, so older devices do not scroll.
            if (key.equals(letter)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    // The list index is reused as the child index of countryList. The row's y is
                    // within the list, which sits below the recent choices in the scroll view.
                    x = (int) activity.countryList.getChildAt(i).getX();
                    y = (int) activity.countryList.getChildAt(i).getY() + activity.countryList.getTop();
                    activity.scrollView.scrollTo(x, y);
                }
                break;
            }
        }
    }
}
