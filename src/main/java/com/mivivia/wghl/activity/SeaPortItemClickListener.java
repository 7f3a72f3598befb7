/*
 * On a tap, saves the tapped "id:name" text to history and splits it on ':' into the id and name
 * extras. It returns them with RESULT_OK and closes the chooser.
 */
package com.mivivia.wghl.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SeaPortItemClickListener implements AdapterView.OnItemClickListener {
    final ChooseSeaPortActivity activity;


    SeaPortItemClickListener(ChooseSeaPortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        activity.saveHistory(parent.getItemAtPosition(position).toString());
        Intent intent = new Intent();
        // Example: "7:Harbor" gives id "7" at index 0 and name "Harbor" at index 1.
        String[] values = parent.getItemAtPosition(position).toString()
                .split(":");
        intent.putExtra("id", values[0]);
        intent.putExtra("name", values[1]);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
