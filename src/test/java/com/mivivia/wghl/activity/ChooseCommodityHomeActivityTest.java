/*
 * Drives the commodity chooser end to end. With no history, the recent section is hidden. A search
 * opened from the confirm button puts the picked HS code into MyApplication.selectedOptions, and
 * the returned result closes the chooser. A new chooser then lists that code as its newest recent
 * item.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChooseCommodityHomeActivityTest extends AppTestBase {

	@Test
	public void aSearchedHsCodeIsChosenClosesTheChooserAndComesBackAsRecent() {
		ChooseCommodityHomeActivity home = Robolectric.buildActivity(ChooseCommodityHomeActivity.class).setup().get();
		idle(0);
		assertEquals(View.GONE, home.findViewById(R.id.history_layout).getVisibility());
		assertEquals(3, ((ListView) home.findViewById(R.id.commodity_list)).getAdapter().getCount());
		home.findViewById(R.id.comfirmButton).performClick();
		// peek leaves the intent queued for the search helper, and the intent is kept so the
		// result can be delivered against the same request.
		Intent toSearch = shadowOf(home).peekNextStartedActivityForResult().intent;
		ListView found = TaxesEstimatedActivityTest.search(home, "红茶");
		assertEquals(2, found.getAdapter().getCount());
		shadowOf(found).performItemClick(1);
		idle(0);
		assertEquals("09023000", ((Option) MyApplication.selectedOptions.get(0)).getCode());
		assertEquals(Activity.RESULT_OK, shadowOf((Activity) found.getContext()).getResultCode());
		// Robolectric does not pass the search screen's result back by itself, so the result is
		// delivered to the chooser by hand.
		shadowOf(home).receiveResult(toSearch, Activity.RESULT_OK, null);
		assertTrue(home.isFinishing());

		home = Robolectric.buildActivity(ChooseCommodityHomeActivity.class).setup().get();
		assertEquals(View.VISIBLE, home.findViewById(R.id.history_layout).getVisibility());
		ListView recent = home.findViewById(R.id.history_list);
		// The recent list's adapter is a HeaderViewListAdapter, so the Option is read from the
		// adapter it wraps.
		Option kept = (Option) ((HeaderViewListAdapter) recent.getAdapter()).getWrappedAdapter().getItem(0);
		assertEquals("09023000 每件净重不超过3千克的红茶及半发酵茶", kept.getCode() + " " + kept.getName());
	}
}
