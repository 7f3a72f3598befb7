/*
 * Tests the country chooser. Recent countries read from shared preferences show three at a time
 * until the expand row is tapped. A searched country is returned and stored as the newest recent
 * entry. Touching a letter on the side bar scrolls the outer scroll view so the first country
 * under that letter is at the top.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChooseCountryActivityTest extends AppTestBase {

	/** Opens the chooser with four recent countries, 法国 the newest. */
	private static ChooseCountryActivity openWithRecent() {
		// Entries are code, "abc", then name, each ended by "@#" and stored oldest first. The
		// chooser shows them newest first, so 法国 leads. commit writes the history synchronously,
		// before the activity reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("Share_history", Context.MODE_PRIVATE).edit()
				.putString("share_country", "601abc澳大利亚@#304abc德国@#344abc俄罗斯联邦@#305abc法国@#").commit();
		ChooseCountryActivity c = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
		// Runs what the activity posted to the main looper during setup.
		idle(0);
		return c;
	}

	@Test
	public void recentChoicesShowThreeUntilMoreAndASearchedCountryIsChosenAndKept() {
		ChooseCountryActivity c = openWithRecent();
		assertEquals(View.VISIBLE, c.findViewById(R.id.used_country_layout).getVisibility());
		ListView recentList = c.findViewById(R.id.used_country_list);
		ListAdapter recent = ((HeaderViewListAdapter) recentList.getAdapter()).getWrappedAdapter();
		// Only three of the four show while collapsed. Tapping the row that holds the expand icon
		// shows all four.
		assertEquals(3, recent.getCount());
		assertEquals("法国", ((Option) recent.getItem(0)).getName());
		((View) recentList.findViewById(R.id.expand_icon).getParent()).performClick();
		assertEquals(4, recent.getCount());

		c.findViewById(R.id.comfirmButton).performClick();
		Intent toSearch = shadowOf(c).peekNextStartedActivityForResult().intent;
		// The type extra tells the search screen to look up countries.
		assertEquals("country", toSearch.getStringExtra("type"));
		ListView found = TaxesEstimatedActivityTest.search(c, "新");
		assertEquals(2, found.getAdapter().getCount());
		shadowOf(found).performItemClick(1);
		idle(0);
		assertEquals(Activity.RESULT_OK, shadowOf((Activity) found.getContext()).getResultCode());
		shadowOf(c).receiveResult(toSearch, Activity.RESULT_OK, null);
		assertTrue(c.isFinishing());

		// A new chooser reads the updated history, which now has the picked 新西兰, code 609, at its
		// head.
		ChooseCountryActivity again = Robolectric.buildActivity(ChooseCountryActivity.class).setup().get();
		recent = ((HeaderViewListAdapter) ((ListView) again.findViewById(R.id.used_country_list)).getAdapter())
				.getWrappedAdapter();
		assertEquals("609", ((Option) recent.getItem(0)).getCode());
		assertEquals("新西兰", ((Option) recent.getItem(0)).getName());
	}

	@Test
	public void aLetterOnTheSideBarBringsItsFirstCountryToTheTop() {
		ChooseCountryActivity c = openWithRecent();
		View bar = c.findViewById(R.id.side_bar);
		// The bar is treated as 27 equal bands. Aiming at the middle of band 12, counting from
		// zero, gives y = 12.5 / 27 of its height.
		float y = (12 + 0.5f) / 27 * bar.getHeight();
		long now = SystemClock.uptimeMillis();
		// Only a DOWN event is dispatched, and the scroll is expected to follow from it alone.
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
		ListView countries = c.findViewById(R.id.country_list);
		View usa = countries.getChildAt(6);
		assertEquals("502、美国", ((android.widget.TextView) usa.findViewById(R.id.detailView)).getText().toString());
		// The matched country is the list's seventh child. Its top plus the list's own top must
		// equal the scroll position, which puts the country at the top of the view.
		assertEquals(countries.getTop() + usa.getTop(), c.scrollView.getScrollY());
	}
}
