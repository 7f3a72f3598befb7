/*
 * Touch listener that hides the soft keyboard on every touch, using the base activity's
 * hideSoftInput for the given activity and view. Returning false leaves the event to the touched
 * view's other handling.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

class KeyboardDismissListener implements View.OnTouchListener {
    final BaseActivity baseActivity;
    final Activity activity;
    final View view;

    KeyboardDismissListener(BaseActivity baseActivity, Activity activity, View view) {
        this.baseActivity = baseActivity;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
            baseActivity.hideSoftInput(activity, view);
            return false;
    }
}
