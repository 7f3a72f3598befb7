/*
 * Tests the customs declaration detail screen and its step list. A known order shows its steps
 * newest first, with only the newest marked when the declaration is finished, and a pull made
 * while the server is down shows a failure view. An unknown order or no order shows the empty
 * view. The star sends a guest to login but lets a member add and remove the favourite. open
 * builds and idles the screen for an order, and the helpers read an icon's drawable, tap the star
 * and fake touch events.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.FavorCustomsRequest;
import com.mivivia.wghl.data.StepList;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class CustomsDetailActivityTest extends AppTestBase {
	/**
	 * A finished declaration the test server knows, with five steps.
	 */
	static final String DONE = "223120151000012345";

	static ActivityController<CustomsDetailActivity> open(String order) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomsDetailActivity.class);
		// A null order leaves the extra out, for the no-order case.
		if (order != null) {
			intent.putExtra("order", order);
		}
		ActivityController<CustomsDetailActivity> controller = Robolectric.buildActivity(CustomsDetailActivity.class,
				intent).setup();
		idle(0);
		return controller;
	}

	static int imageOf(View view) {
		// Gives the resource id the image's drawable was created from, so icons can be compared
		// with R.drawable ids.
		return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
	}

	/** Taps the favourite star; the screen toasts the message and shows the icon. */
	static void tap(View star, String toast, int icon) {
		star.performClick();
		idle(0);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertEquals(icon, imageOf(star));
	}

	static void drag(View view, float from, float to, int action) {
		long now = SystemClock.uptimeMillis();
		// The DOWN event is placed at from, while MOVE and UP are placed at to. One call per
		// action traces a drag along y at x = 10.
		view.onTouchEvent(MotionEvent.obtain(now, now, action, 10, action == MotionEvent.ACTION_DOWN ? from : to, 0));
	}

	@Test
	public void anOrderShowsItsStepsAndAPullRefreshesThem() {
		CustomsDetailActivity detail = open(DONE).get();
		assertEquals(DONE, ((TextView) detail.findViewById(R.id.header_title)).getText().toString());
		ListView list = (ListView) detail.findViewById(R.id.custom_listview);
		assertTrue(list.isShown());
		// The adapter has two rows beyond the steps, so five steps give a count of 7, and row 1 is
		// the newest step.
		assertEquals(5, list.getAdapter().getCount() - 2);
		View newest = list.getAdapter().getView(1, null, list);
		assertEquals("2015-03-10 14:20", ((TextView) newest.findViewById(R.id.titleView)).getText().toString());
		assertEquals("海关已放行，货物可提离监管场所", ((TextView) newest.findViewById(R.id.subtitleView)).getText().toString());
		// a finished declaration marks its newest step only
		assertEquals(R.drawable.status_1_on, imageOf(newest.findViewById(R.id.iconView)));
		assertEquals(R.drawable.status_1_off, imageOf(list.getAdapter().getView(2, null, list).findViewById(R.id.iconView)));
		assertFalse(detail.findViewById(R.id.loading_view).isShown());

		// With the server stopped, pulling down from the top by the list's full height starts a
		// refresh that fails.
		server.stop();
		drag(list, 0, 0, MotionEvent.ACTION_DOWN);
		drag(list, 0, list.getHeight(), MotionEvent.ACTION_MOVE);
		drag(list, 0, list.getHeight(), MotionEvent.ACTION_UP);
		idle(0);
		assertTrue(detail.findViewById(R.id.search_keyword).isShown());
	}

	@Test
	public void anUnknownOrderShowsTheEmptyViewAndNoOrderTheDefaultTitle() {
		CustomsDetailActivity detail = open("000000000000000000").get();
		assertTrue(detail.findViewById(R.id.empty_view).isShown());
		assertFalse(detail.findViewById(R.id.custom_listview).isShown());
		// With no order extra, the header falls back to 状态查询 and the empty view shows as well.
		CustomsDetailActivity none = open(null).get();
		assertEquals("状态查询", ((TextView) none.findViewById(R.id.header_title)).getText().toString());
		assertTrue(none.findViewById(R.id.empty_view).isShown());
	}

	@Test
	public void aGuestTappingTheStarReachesLogin() {
		CustomsDetailActivity detail = open(DONE).get();
		// A guest's tap starts LoginActivity.
		detail.findViewById(R.id.favor_order).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aMemberAddsAndRemovesTheFavourite() throws Exception {
		logIn();
		ActivityController<CustomsDetailActivity> controller = open(DONE);
		CustomsDetailActivity detail = controller.get();
		View star = detail.findViewById(R.id.favor_order);
		assertEquals(R.drawable.favor_off, imageOf(star));

		// After the add, the member's favourite customs list holds this order with the date, text
		// and finished flag of its newest step.
		tap(star, "收藏成功", R.drawable.favor_on);
		FavorCustomsRequest list = new FavorCustomsRequest(detail);
		assertTrue(list.hasData());
		JSONObject kept = new JSONObject(list.getResponse()).getJSONObject("data").getJSONArray("list").getJSONObject(0);
		assertEquals(DONE, kept.getString("id"));
		assertEquals("2015-03-10 14:20", kept.getString("date"));
		assertEquals("海关已放行，货物可提离监管场所", kept.getString("descr"));
		assertEquals(1, kept.getInt("finish"));
		// Pausing the screen sends an AC_BG broadcast, the first one recorded in this test.
		controller.pause();
		assertEquals("AC_BG", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());

		// A reopened screen reads the favourite state back and shows the star on.
		detail = open(DONE).get();
		star = detail.findViewById(R.id.favor_order);
		assertEquals(R.drawable.favor_on, imageOf(star));
		tap(star, "取消收藏", R.drawable.favor_off);
		// the server answers an empty list as a failure
		assertFalse(list.hasData());
		assertEquals("暂无内容", list.getError().getMessage());
	}

	@Test
	public void theStepListParsesStepsAndTheFinishedState() throws Exception {
		StepList steps = new StepList(RuntimeEnvironment.getApplication());
		// The entry 3 is not an object and is skipped, while {} still counts, so two steps remain.
		// The top-level finish, time and memo give status, title and content.
		assertTrue(steps.parse(new JSONObject("{finish:1,time:'t',memo:'m',list:[{time:'t',memo:'m'},3,{}]}")));
		assertEquals(2, steps.count());
		assertEquals(1, steps.getStatus());
		assertEquals("t", steps.getTitle());
		assertEquals("m", steps.getContent());
		// An object with no fields fails to parse and resets the list to no steps, status 0 and an
		// empty title.
		assertFalse(steps.parse(new JSONObject("{}")));
		assertEquals(0, steps.count());
		assertEquals(0, steps.getStatus());
		assertEquals("", steps.getTitle());
	}
}
