/*
 * Shows how many options are selected, read from the application-wide selectedOptions list, and
 * makes the bottom bar clickable only when at least one is chosen. Result codes passed to
 * onSelected either show a toast or refresh that count, and a static field gives other code access
 * to the first live instance.
 */
package com.mivivia.wghl.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.model.SelectionListener;

public class CountActivity extends BaseActivity implements SelectionListener {
    public static CountActivity instance = null;
    public TextView selectedCountView;
    public TextView submitView;
    public RelativeLayout bottomBar;

    @Override
    public void onSelected(int resType) {
        // Codes 257 to 259 each show a toast from a string resource, 260 refreshes the count, and
        // any other code is ignored.
        switch (resType) {
            case 257:
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.select_image_enough),
                        Toast.LENGTH_SHORT).show();
                break;
            case 258:
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.select_image_empty),
                        Toast.LENGTH_SHORT).show();
                break;
            case 259:
                Toast.makeText(getApplicationContext(),
                        getResources().getString(R.string.select_image_exceed),
                        Toast.LENGTH_SHORT).show();
                break;
            case 260:
                updateSelectedCount();
                break;
        }

    }

    public void updateSelectedCount() {
        // The label shows the current size, for example "已选(3)" for three items; selectedCountView
        // and bottomBar must be assigned before onResume, which calls this method.
        selectedCountView.setText("已选("
                + MyApplication.getInstance().selectedOptions.size() + ")");
        // An empty selection makes the bar not clickable and gives it the disabled colour; one or
        // more selected items restore the normal button colour.
        if (MyApplication.getInstance().selectedOptions.size() > 0) {
            bottomBar.setClickable(true);
            bottomBar.setBackgroundColor(getResources().getColor(
                    R.color.common_btn_bg));
        } else {
            bottomBar.setClickable(false);
            bottomBar.setBackgroundColor(getResources().getColor(
                    R.color.gallery_disabled));
        }
    }

    /**
     * Only the first instance created is kept in the static field until it is destroyed; later
     * instances do not replace it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (instance == null)
            instance = this;
        // The activity is registered with the application before super.onCreate runs.
        MyApplication.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The count is recomputed on every resume so it reflects selections changed while another
        // screen was in front.
        updateSelectedCount();
        super.onResume();
    }
}
