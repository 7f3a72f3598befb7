/*
 * A click flips the row's option between count 1 and count 0 and updates the app-wide
 * selectedOptions list to match. The adapter's listener then receives a numeric code. When
 * multiSelect is set, a pick clears every other option; otherwise up to 10 options can be on at
 * once.
 */
package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.View;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;

/**
 * Toggles one option of a SelectableAdapter and keeps the shared selectedOptions list in step.
 */
class SelectClickListener implements View.OnClickListener {

	final SelectableAdapter adapter;
	public int position;
	public Context context;

	public SelectClickListener(SelectableAdapter adapter, Context context,
			int position) {
		this.adapter = adapter;
		this.context = context;
		this.position = position;

	}

	@Override
	public void onClick(View v) {

		if (((Option) adapter.items.get(position)).getCount() == 0) {
			// With multiSelect true, the click leaves exactly this option selected. It then
			// redraws every row through notifyDataSetChanged, because the other buttons change
			// color.
			if (adapter.multiSelect) {
				for (int i = 0; i < adapter.items.size(); i++) {
					if (position == i) {
						((Option) adapter.items.get(i)).setCount(1);
					} else {
						((Option) adapter.items.get(i)).setCount(0);
					}
				}
				MyApplication.getInstance().selectedOptions.clear();
				MyApplication.getInstance().selectedOptions.add(adapter.items.get(position));
				adapter.notifyDataSetChanged();
			} else {
				// At 10 or more choices the pick is refused: the button turns gray, and 257 is
				// sent instead of 260.
				if (MyApplication.getInstance().selectedOptions.size() >= 10) {
					v.setBackgroundResource(R.drawable.btn_default_gray);
					adapter.notifySelected(adapter.listener, 257);
					return;
				} else {
					v.setBackgroundResource(R.drawable.btn_default_red);
					((Option) adapter.items.get(position)).setCount(1);
					MyApplication.getInstance().selectedOptions.add(adapter.items.get(position));
				}
			}
			adapter.notifySelected(adapter.listener, 260);
		} else {
			v.setBackgroundResource(R.drawable.btn_default_gray);
			((Option) adapter.items.get(position)).setCount(0);
			MyApplication.getInstance().selectedOptions.remove(adapter.items.get(position));
			adapter.notifySelected(adapter.listener, 260);
		}

	}
}
