/*
 * Exercises the home screen: the update offer a start-up version check leaves for home, the
 * forced-update decline that schedules an exit, and the banner pager filled from the cache and the
 * server. It also covers how tiles, search and scan treat guests and members, the bill-number
 * checks, the double back press, and header back on a screen opened without home. home() builds a
 * MainActivity and idles once so its start-up requests are answered. Some checks read private
 * fields or the main looper's queue by reflection, so they never run a task that would end the
 * process.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.BannerViewPagerAdapter;
import com.mivivia.wghl.cache.ImageViewPagerCache;
import com.mivivia.wghl.net.ExitHelper;
import com.mivivia.wghl.net.UpdateChecker;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {
	/**
	 * The bill has eighteen digits, the length the search accepts; seventeen digits gets the
	 * fill-in message instead.
	 */
	private static final String BILL = "123456789012345678";

	private static MainActivity home() {
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle(0);
		return home;
	}

	/** The page at the banner's current item. */
	private static ImageView page(MainActivity home) {
		// Pager children are not kept in item order, so the page on screen is the child whose left
		// edge equals the current item times the pager width; with a width of 320, item 3001 is
		// the child at left 960320.
		for (int i = 0; i < home.bannerPager.getChildCount(); i++) {
			if (home.bannerPager.getChildAt(i).getLeft() == home.bannerPager.getCurrentItem() * home.bannerPager.getWidth()) {
				return (ImageView) home.bannerPager.getChildAt(i);
			}
		}
		throw new AssertionError("no page in view");
	}

	/** The banner's cache file (its folder is fixed by the first test that ran). */
	private static ImageViewPagerCache banner() {
		return new ImageViewPagerCache(RuntimeEnvironment.getApplication(), "imagepager3.6");
	}

	private static ViewGroup dots(MainActivity home) {
		return (ViewGroup) home.findViewById(R.id.dot_container);
	}

	private static boolean selected(View dot) {
		// A dot counts as selected when its background was inflated from indicator_selected.
		return shadowOf(dot.getBackground()).getCreatedFromResId() == R.drawable.indicator_selected;
	}

	private static void clickDialogButton(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		idle(0);
	}

	@Test
	public void aNewerVersionFoundAtStartIsOfferedOnHomeAndOpensItsDownload() {
		// The newer version is set before Splash runs, so Splash's check finds it and home shows
		// the offer once it opens.
		server.setVersion(2, 1);
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The wait must pass the splash screen's delay, or there is no started MainActivity for
		// next to return.
		idle(1100);
		MainActivity home = next(splash, MainActivity.class);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("软件更新", ((TextView) dialog.findViewById(R.id.confirm_title)).getText().toString());
		assertEquals("你好1.1版本发布了是否要更新？\n修复已知问题，查询更快更稳定",
				((TextView) dialog.findViewById(R.id.confirm_message)).getText().toString());
		clickDialogButton(R.id.confirm_positive);
		Intent download = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The positive button opens a VIEW intent on the server's APK path and closes the dialog.
		assertEquals(server.url() + "/apk/wghl.apk", download.getDataString());
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void decliningAForcedUpdateWarnsAndSchedulesTheExit() throws Exception {
		server.setVersion(3, 2);
		// The check runs here, before home is built, and the server then stops, so home shows a
		// result that is already known and makes no new request for it.
		new UpdateChecker(RuntimeEnvironment.getApplication()).startCheck();
		idle(0);
		server.stop();
		MainActivity home = home();
		// The tap's time is taken just before the click, so the exit must be due exactly 2000 ms
		// after it; anything that moved the clock in between would break the match.
		long declined = SystemClock.uptimeMillis();
		clickDialogButton(R.id.confirm_negative);
		assertEquals("即将退出程序，当前版本已不适用，请及时更新", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		// the exit (System.exit) is the next task, 2 s on; it is not run here
		Field next = Message.class.getDeclaredField("next");
		Field first = MessageQueue.class.getDeclaredField("mMessages");
		next.setAccessible(true);
		first.setAccessible(true);
		Message task = (Message) first.get(Looper.getMainLooper().getQueue());
		// The walk stops at the first message whose callback is an ExitAppRunnable, without
		// removing or running anything.
		while (task != null && !(task.getCallback() instanceof ExitAppRunnable)) {
			task = (Message) next.get(task);
		}
		assertEquals(declined + 2000, task.getWhen());
	}

	@Test
	public void bannerShowsTheServersItemsWithImagesAndDotsAndOpensALinkItem() throws Exception {
		MainActivity home = home();
		assertTrue(home.bannerPager.getAdapter() instanceof BannerViewPagerAdapter);
		// The server sends three items, so there are three dots, and the first item's dot is the
		// one selected.
		assertEquals(3, dots(home).getChildCount());
		assertTrue(selected(dots(home).getChildAt(0)) && !selected(dots(home).getChildAt(1)));
		// the first page's picture comes from the stand-in (320x120; the placeholder is 320x160)
		for (int i = 0; i < 100 && ((BitmapDrawable) page(home).getDrawable()).getBitmap().getHeight() != 120; i++) {
			Thread.sleep(50);
			idle(10);
		}
		assertEquals(120, ((BitmapDrawable) page(home).getDrawable()).getBitmap().getHeight());
		// auto-scroll moves to the next item after 5 s, and its dot follows
		idle(6000);
		// One auto-scroll moves the pager from item 3000 to 3001; with three items, 3000 maps to
		// the first entry, 3001 to the second and 3002 to the third.
		assertEquals(3001, home.bannerPager.getCurrentItem());
		assertTrue(!selected(dots(home).getChildAt(0)) && selected(dots(home).getChildAt(1)));
		page(home).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
		// The link item's URL is passed to CommonWebActivity as the url extra.
		assertEquals("http://app.portal.example/v2/news/view/type/2/id/201", web.getStringExtra("url"));
		// the third item is of type "2": no page to open
		home.bannerPager.setCurrentItem(3002, false);
		idle(0);
		page(home).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void bannerShowsTheCacheFirstThenTheServersItemsWhichItCaches() {
		// The cache holds two items, a and b, so the first paint from the cache can be told apart
		// from the server's three.
		banner().saveToFile("{\"result\":1,\"data\":{\"list\":[{\"pic\":\"a\"},{\"pic\":\"b\"}]}}");
		List<Runnable> load = new ArrayList<>();
		// The executor override only collects the load task, so the screen is seen with cache data
		// alone until that task is run by hand.
		ShadowPausedAsyncTask.overrideExecutor(load::add);
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("a", home.bannerData.getPic(0));
		assertEquals(2, dots(home).getChildCount());
		// Running the captured load and then idling delivers the server's list to the screen.
		load.get(0).run();
		idle(0);
		assertEquals(server.url() + "/img/banner1.png", home.bannerData.getPic(0));
		assertEquals(3, dots(home).getChildCount());
		// The server's reply has been written back over the cached one.
		assertTrue(banner().readCachedContent().contains("banner3.png"));
	}

	@Test
	public void bannerShowsAPlaceholderPageWithNoCacheAndNoServer() {
		// With no cache file and no server, the adapter falls back to one placeholder page with no
		// dots and no link.
		new File(banner().getCacheDir(), "imagepager3.6").delete();
		server.stop();
		MainActivity home = home();
		assertEquals(1, home.bannerPager.getAdapter().getCount());
		assertEquals(0, dots(home).getChildCount());
		page(home).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void aGuestIsSentToLoginFromEveryTileTheSearchAndTheScan() {
		MainActivity home = home();
		// Each id here, including the search field R.id.id, the search button and the scan view,
		// must start LoginActivity when tapped by a guest.
		for (int id : new int[] { R.id.manifest_query_view, R.id.transport_query_view, R.id.taxes_estimated_view,
				R.id.commodity_query_view, R.id.company_query_view, R.id.user_center_view, R.id.id, R.id.search_button,
				R.id.scan_id }) {
			home.findViewById(id).performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aMemberReachesEachTilesScreen() {
		logIn();
		MainActivity home = home();
		// tiles and screens pair up by index, and each tap must start the screen at the same
		// position.
		int[] tiles = { R.id.manifest_query_view, R.id.transport_query_view, R.id.taxes_estimated_view,
				R.id.commodity_query_view, R.id.company_query_view, R.id.user_center_view };
		Class<?>[] screens = { ManifestQueryActivity.class, TransportQueryActivity.class, TaxesEstimatedActivity.class,
				CommodityListActivity.class, CompanyActivity.class, PersonalCenterActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			next(home, screens[i].asSubclass(Activity.class));
		}
	}

	@Test
	public void anEighteenDigitBillOpensItsCustomsDetailFromTheButtonOrTheKeyboard() {
		logIn();
		MainActivity home = home();
		EditText search = (EditText) home.findViewById(R.id.id);
		search.setText(BILL);
		home.findViewById(R.id.search_button).performClick();
		assertEquals(BILL, next(home, CustomsDetailActivity.class).getIntent().getStringExtra("order"));
		// The second path fires the keyboard's search action on the focused field instead of
		// tapping the button.
		search.requestFocus();
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(BILL, next(home, CustomsDetailActivity.class).getIntent().getStringExtra("order"));
	}

	@Test
	public void aShortOrNonNumericBillGivesItsMessage() {
		logIn();
		MainActivity home = home();
		EditText search = (EditText) home.findViewById(R.id.id);
		// Seventeen digits fails the length check; eighteen characters ending in X pass the length
		// but fail the digits-only check.
		for (String[] bill : new String[][] { { "12345678901234567", "请将18位单号填写完整" },
				{ "12345678901234567X", "单号不存在，请检查" } }) {
			search.setText(bill[0]);
			home.findViewById(R.id.search_button).performClick();
			assertEquals(bill[1], ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void backOnHomeAsksForASecondPressWithinTwoSeconds() throws Exception {
		MainActivity home = home();
		// Reading ExitHelper's private backPressCount shows the pending first press without
		// sending a second press, which would exit.
		Field helper = MainActivity.class.getDeclaredField("exitHelper");
		Field count = ExitHelper.class.getDeclaredField("backPressCount");
		helper.setAccessible(true);
		count.setAccessible(true);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再次点击返回退出", ShadowToast.getTextOfLatestToast());
		assertTrue(!home.isFinishing());
		// a second press now would exit (exitApp, not run here); 2 s later it warns again
		assertEquals(1, count.get(helper.get(home)));
		// After 2000 ms the count drops back to 0, so the next back press warns again and does not
		// exit.
		idle(2000);
		assertEquals(0, count.get(helper.get(home)));
	}

	@Test
	public void headerBackGoesBackToHomeOrStartsTheAppWhenHomeIsNotOpen() {
		logIn();
		ActivityController<PersonalCenterActivity> alone = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
		// This screen was opened with no home behind it, so back finishes it and starts Splash.
		alone.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(alone.get().isFinishing());
		assertEquals(Splash.class.getName(), shadowOf(alone.get()).getNextStartedActivity().getComponent().getClassName());
		alone.destroy();
		MainActivity home = home();
		home.findViewById(R.id.user_center_view).performClick();
		PersonalCenterActivity centre = next(home, PersonalCenterActivity.class);
		// Opened from home, header back only finishes the screen and starts nothing.
		centre.findViewById(R.id.custom_title_left_btn).performClick();
		assertTrue(centre.isFinishing());
		assertNull(shadowOf(centre).getNextStartedActivity());
	}
}
