/*
 * Tests the category browser. Each tap replaces the list with the next level and retitles the
 * screen, and a fourth-level item opens its page in CommonWebFavorActivity. Back climbs one level
 * at a time to the first level and then closes the screen. A failed first load shows a retry view
 * that loads the list when tapped.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommodityListActivityTest extends AppTestBase {

	private static String title(CommodityListActivity a) {
		return ((TextView) a.findViewById(R.id.top_bar_title)).getText().toString();
	}

	@Test
	public void eachTapGoesOneLevelDeeperBackGoesUpAndALeafOpensItsPage() {
		CommodityListActivity a = Robolectric.buildActivity(CommodityListActivity.class).setup().get();
		idle(0);
		ListView list = a.findViewById(R.id.com_list);
		assertEquals("一级页面", title(a));
		assertEquals(3, list.getAdapter().getCount());
		// Three taps on row 0 go from the first level to the fourth, whose list has a single leaf
		// item.
		String[] levels = { "二级页面", "三级页面", "四级页面" };
		for (String level : levels) {
			shadowOf(list).performItemClick(0);
			idle(0);
			assertEquals(level, title(a));
		}
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(CommonWebFavorActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://app.portal.example/v2/category/view?id=04011000", page.getStringExtra("url"));
		assertEquals("04011000", page.getStringExtra("id"));
		assertEquals("脂肪含量不超过1%的未浓缩未加糖的乳及奶油", page.getStringExtra("title"));
		assertEquals("category", page.getStringExtra("keyword"));
		assertEquals(1, page.getIntExtra("canfavor", 0));

		// Back pops one level. Two more reach the first level with its three rows restored, and a
		// back there finishes the activity.
		a.onBackPressed();
		assertEquals("三级页面", title(a));
		a.onBackPressed();
		a.onBackPressed();
		assertEquals("一级页面", title(a));
		assertEquals(3, list.getAdapter().getCount());
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void aFailedFirstLoadShowsRetryWhichLoadsTheListAndGoesAway() {
		// The app is pointed at a loopback port with no server, so the first load fails.
		System.setProperty("wghl.server", "http://127.0.0.1:1");
		CommodityListActivity a = Robolectric.buildActivity(CommodityListActivity.class).setup().get();
		idle(0);
		// content_view is the retry view on this screen.
		View retry = a.findViewById(R.id.content_view);
		assertEquals(View.VISIBLE, retry.getVisibility());
		// The server is restored before the retry, so the second load succeeds.
		System.setProperty("wghl.server", server.url());
		retry.performClick();
		idle(0);
		assertEquals(View.GONE, retry.getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.com_list).getVisibility());
		assertEquals(3, ((ListView) a.findViewById(R.id.com_list)).getAdapter().getCount());
	}
}
