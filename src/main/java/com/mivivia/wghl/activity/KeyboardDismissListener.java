package com.mivivia.wghl.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

class KeyboardDismissListener implements View.OnTouchListener {
    final BaseActivity baseActivity;
    final Activity activity;
    final View view;

    KeyboardDismissListener(BaseActivity bActivity, Activity a, View v) {
        baseActivity = bActivity;
        this.activity = a;
        this.view = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            // Returning false leaves the touch unconsumed, so the view still gets its normal touch
            // handling after the soft keyboard is hidden.
            baseActivity.hideSoftInput(activity, view);
            return false;
    }
}
