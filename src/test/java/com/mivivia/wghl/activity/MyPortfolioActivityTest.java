/*
 * Tests the favourites lists. A logged-in member opens the collection screen and taps one of six
 * rows; each row leads to a portfolio screen for one favourite type. The tests check that screen's
 * rows, the item each row opens, long-press removal, paging, pull to refresh, the empty and retry
 * views, and refresh on broadcasts. addFavourite creates favourites through the app's own request
 * classes, so each list shows what those requests stored. A type index from 0 to 5 selects
 * matching entries in ACTIONS, ROWS, TITLES and in the tables inside the tests, so every one of
 * these arrays must keep the same order.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.CabinorderRequest;
import com.mivivia.wghl.api.FavorCustomAddRequest;
import com.mivivia.wghl.api.FavorNewsAddRequest;
import com.mivivia.wghl.api.FavorRequest;
import com.mivivia.wghl.net.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MyPortfolioActivityTest extends AppTestBase {
	/**
	 * The broadcast action that refreshes each type's list. Types 1 and 2 share one action, so one
	 * broadcast refreshes both of those lists.
	 */
	static final String[] ACTIONS = { "AC_BG", "ac_mainifest", "ac_mainifest", "AC_COMMODITY", "AC_COMPANY", "AC_ZCFG" };
	/**
	 * The row on the collection screen that opens each type's list.
	 */
	static final int[] ROWS = { R.id.my_collect_center_layout, R.id.my_collect_info_layout, R.id.my_collect_mine_layout,
			R.id.my_collect_setting_layout, R.id.my_collect_friend_layout, R.id.my_collect_wallet_layout };
	/**
	 * The header title each type's list must show.
	 */
	static final String[] TITLES = { "报关单", "舱单", "转关单", "商品", "企业", "政策法规" };
	Context app;
	MyCollectActivity collect;

	/**
	 * Every test starts as a member with the collection screen built; open() taps a row on this
	 * screen.
	 */
	@Before
	public void openFavourites() {
		app = RuntimeEnvironment.getApplication();
		logIn();
		collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
	}

	/** Adds the n-th favourite (0 or 1) of a list type (0..5) through the app's own add request. */
	void addFavourite(int type, int n) {
		// Each customs number is passed both as the id and as the number. For type 0 the date is
		// built by appending n, so n = 0 gives the date expected in the shown row.
		String[] customs = { "223120151000012345", "230120151000067890" };
		switch (type) {
		case 0:
			assertTrue(new FavorCustomAddRequest(app).addFavor("progress", customs[n], customs[n], "2015-03-1" + n,
					"海关已放行", 1));
			break;
		case 1:
			// For manifest and transit types, a non-null query result is the only check made here;
			// the list tests then expect the queried bill or pre-number to appear as a row.
			String[][] bills = { { "UN9355769", "2248", "023E", "I", "COSU6123456780", "2" },
					{ "UN9619907", "2300", "115W", "E", "MSKU7788990011", "2" } };
			String[] b = bills[n];
			assertTrue(new CabinorderRequest(app).queryShipment("257", b[0], b[1], b[2], b[3], b[4], b[5]) != null);
			break;
		case 2:
			String[] preNos = { "2248201500001234", "2300201500005678" };
			assertTrue(new CabinorderRequest(app).queryByPreNo("258", preNos[n]) != null);
			break;
		case 3:
			String[][] codes = { { "04011000", "脂肪含量不超过1%的未浓缩未加糖的乳及奶油" }, { "04012000", "乳" } };
			assertTrue(new FavorRequest(app).addFavor("category", codes[n][0], codes[n][1]));
			break;
		case 4:
			String[][] companies = { { "3201910001", "江苏汇通国际贸易有限公司" }, { "3122930002", "上海远洋进出口贸易有限公司" } };
			assertTrue(new FavorRequest(app).addFavor("company", companies[n][0], companies[n][1]));
			break;
		default:
			// News favourites are column 1 with id "10" + (n + 1), so n = 0 gives id 101, the
			// article the list test expects to open.
			FavorNewsAddRequest news = new FavorNewsAddRequest(app);
			assertTrue(news.addFavorWithDescr("1", "10" + (n + 1), "公告", "摘要"));
		}
	}

	/**
	 * Taps the type's row on the collection screen; next() must yield a MyPortfolioActivity whose
	 * header shows the type's title.
	 */
	MyPortfolioActivity open(int type) {
		collect.findViewById(ROWS[type]).performClick();
		MyPortfolioActivity portfolio = next(collect, MyPortfolioActivity.class);
		assertEquals(TITLES[type], ((TextView) portfolio.findViewById(R.id.header_title_text_view)).getText().toString());
		return portfolio;
	}

	static ListView list(Activity portfolio) {
		View list = portfolio.findViewById(R.id.listview);
		// Lists of some types use listview and the others use tab_trf_list; the cast fails if
		// neither id is present.
		return (ListView) (list != null ? list : portfolio.findViewById(R.id.tab_trf_list));
	}

	/** The shown texts of each data row (header and footer aside). */
	static List<String> rows(Activity portfolio) {
		ListView list = list(portfolio);
		List<String> rows = new ArrayList<>();
		// Skips header and footer rows. For example, a count of 5 with one header and one footer
		// reads positions 1 to 3.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			// Asks the adapter for a fresh view at each position, so rows are read even if they
			// were never laid out.
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	static String texts(View view) {
		// Hidden views add nothing, so a row's text holds only what the user can see.
		if (view.getVisibility() != View.VISIBLE) {
			return "";
		}
		if (view instanceof TextView) {
			// Every text view adds its text followed by a space; a row holding views "A" and "B"
			// gives "A B ".
			return ((TextView) view).getText() + " ";
		}
		StringBuilder text = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return text.toString();
	}

	/** Taps the first data row and returns the screen it starts. */
	static Intent tapFirstRow(Activity portfolio) {
		ListView list = list(portfolio);
		// Position 1 is taken as the first data row, which assumes exactly one header row above
		// it.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		return shadowOf(portfolio).getNextStartedActivity();
	}

	static void pullToRefresh(ListView list) {
		// All five events share this down time, so the list treats them as one gesture.
		long t = SystemClock.uptimeMillis();
		// the list scrolls to its top, then the header is pulled down
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
				MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		// The finger goes down near the top and is dragged to y = 400, well past where it started,
		// then lifted at that same spot.
		int[] ys = { 5, 200, 210, 400, 400 };
		for (int i = 0; i < actions.length; i++) {
			// Events go straight to onTouchEvent, so no parent can intercept them.
			list.onTouchEvent(MotionEvent.obtain(t, t, actions[i], 10, ys[i], 0));
		}
		idle(0);
	}

	static void tapMore(Activity portfolio) {
		View more = list(portfolio).findViewById(R.id.load_more);
		// The load-more footer must be visible before it is tapped; after the last page, the tests
		// expect it to be GONE.
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		idle(0);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void eachTypeListsItsFavouritesAndARowOpensItsItem() {
		// Expected text for the first row of each type, in type order. The check uses contains, so
		// extra text in a row still passes.
		String[] shown = { "223120151000012345 海关已放行 2015-03-10", "航班号023E  船舶编号UN9355769", "2248201500001234",
				"04011000 脂肪含量不超过1%的未浓缩未加糖的乳及奶油", "江苏汇通国际贸易有限公司", "关于跨境电子商务零售进口商品的公告" };
		Class<?>[] screens = { CustomsDetailActivity.class, ManifestResultActivity.class, TransportResultActivity.class,
				CommonWebFavorActivity.class, CommonWebFavorActivity.class, NewsDetailActivity.class };
		String[][] extras = { { "order", "223120151000012345" },
				{ "BillNo", "COSU6123456780", "LieFlag", "I", "port", "2248", "ShipID", "UN9355769", "Trafmode", "2",
						"VoyageNo", "023E" },
				{ "PreNo", "2248201500001234" },
				{ "id", "04011000", "keyword", "category", "title", "脂肪含量不超过1%的未浓缩未加糖的乳及奶油" },
				{ "id", "3201910001", "keyword", "company", "title", "江苏汇通国际贸易有限公司" },
				{ "id", "101", "keyword", "1", "title", "关于跨境电子商务零售进口商品的公告" } };
		// For types 1 and 2 the int extra is read as "type", and for the others as "canfavor". An
		// entry of 0 also passes when the extra is absent, because 0 is the default.
		int[] intExtras = { 0, 308, 292, 1, 1, 0 };
		// each opened screen shows its item as a favourite
		int[][] stars = { { R.id.favor_order, R.drawable.favor_on }, { R.id.favorBtn, R.drawable.fav_ic_selected },
				{ R.id.favor_button, R.drawable.bg_image_hexagon }, { R.id.favor_icon, R.drawable.favor_on },
				{ R.id.favor_icon, R.drawable.favor_on }, { R.id.button_shang, R.drawable.fav_ic_selected } };
		// Favourites build up across loop passes. When type 2 is opened, the shared list already
		// holds the type 1 bill added in the pass before.
		for (int type = 0; type < 6; type++) {
			addFavourite(type, 0);
			MyPortfolioActivity portfolio = open(type);
			// manifests and transits share one list, newest first
			List<String> rows = rows(portfolio);
			// Type 2 gets 2 rows, its own pre-number plus the type 1 bill. Its newest row, checked
			// next, is its own pre-number.
			assertEquals(rows.toString(), type == 2 ? 2 : 1, rows.size());
			assertTrue(rows.get(0), rows.get(0).contains(shown[type]));
			Intent item = tapFirstRow(portfolio);
			assertEquals(screens[type].getName(), item.getComponent().getClassName());
			for (int i = 0; i < extras[type].length; i += 2) {
				assertEquals(extras[type][i + 1], item.getStringExtra(extras[type][i]));
			}
			assertEquals(intExtras[type], item.getIntExtra(type == 1 || type == 2 ? "type" : "canfavor", 0));
			// The target screen is built from the tapped row's intent, so the star it shows
			// reflects the favourite already stored.
			Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[type], item).setup().get();
			idle(0);
			assertEquals(stars[type][1], shadowOf(((ImageView) screen.findViewById(stars[type][0])).getDrawable())
					.getCreatedFromResId());
		}
	}

	@Test
	public void aLongPressRemovesACustomsFavourite() {
		addFavourite(0, 0);
		// The second favourite is added last, so it is the newest and sits at position 1, just
		// below the header.
		addFavourite(0, 1);
		MyPortfolioActivity portfolio = open(0);
		ListView list = list(portfolio);
		// A long press at position 1 must ask about the newest favourite, the 230... number, as
		// the dialog message shows.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定取消收藏：230120151000067890 报关单状态？", shadowOf(dialog).getMessage().toString());
		// The neutral button confirms the removal.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		idle(0);
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		List<String> rows = rows(portfolio);
		assertEquals(1, rows.size());
		assertTrue(rows.get(0).startsWith("223120151000012345"));
		// The favourite must also be gone from the store that checkFavor queries, not just from
		// the list.
		assertFalse(new FavorRequest(app).checkFavor("progress", "230120151000067890"));
	}

	@Test
	public void moreLoadsTheNextPageAndRefreshLoadsTheFirstAgain() {
		// 101 customs favourites are one more than a page of 100, so the first load shows 100 and
		// one tap on more shows the last one.
		for (int i = 0; i < 101; i++) {
			assertTrue(new FavorCustomAddRequest(app).addFavor("progress", "C" + i, "C" + i, "", "", 0));
		}
		MyPortfolioActivity customs = open(0);
		assertEquals(100, rows(customs).size());
		tapMore(customs);
		assertEquals(101, rows(customs).size());
		assertEquals(View.GONE, list(customs).findViewById(R.id.load_more).getVisibility());
		// A 102nd favourite is added before the refresh, which must reload just the first page,
		// now with C101 at the top.
		assertTrue(new FavorCustomAddRequest(app).addFavor("progress", "C101", "C101", "", "", 0));
		pullToRefresh(list(customs));
		assertEquals(100, rows(customs).size());
		assertTrue(rows(customs).get(0).startsWith("C101"));
		// manifests come 20 a page; a refresh starts the paging again
		for (int i = 0; i < 21; i++) {
			assertTrue(new CabinorderRequest(app).queryByPreNo("258", "P" + i) != null);
		}
		MyPortfolioActivity manifests = open(1);
		assertEquals(20, rows(manifests).size());
		tapMore(manifests);
		assertEquals(21, rows(manifests).size());
		assertTrue(rows(manifests).get(20).startsWith("P0"));
		assertEquals(View.GONE, list(manifests).findViewById(R.id.load_more).getVisibility());
		pullToRefresh(list(manifests));
		assertEquals(20, rows(manifests).size());
		// Tapping more again after the refresh gives 21 rows, so the refresh must have reset
		// paging to the first page.
		tapMore(manifests);
		assertEquals(21, rows(manifests).size());
	}

	/** Opens a list offline, which shows its retry view; a tap on it back online loads the list. */
	void retryAfterOffline(int type, int retryView) {
		// The screen is opened with the network reported as down.
		PhoneRegisterActivityTest.setNetwork(false);
		MyPortfolioActivity portfolio = open(type);
		View retry = portfolio.findViewById(retryView);
		assertTrue(retry.isShown());
		PhoneRegisterActivityTest.setNetwork(true);
		// The favourite is added only after the network is back, so the retried load must show
		// exactly this one row.
		addFavourite(type, 0);
		retry.performClick();
		idle(0);
		assertFalse(retry.isShown());
		assertEquals(1, rows(portfolio).size());
	}

	@Test
	public void anEmptyOrFailedListShowsItsEmptyOrRetryView() {
		// A member's empty manifest list shows empty_view rather than the empty_page used by the
		// other types.
		assertTrue(open(1).findViewById(R.id.empty_view).isShown());
		retryAfterOffline(1, R.id.retry_view);
		// the lists of the other types: a guest's request fails, and so does one offline
		UserSession.setStatus(UserSession.STATUS_GUEST);
		assertTrue(open(4).findViewById(R.id.empty_page).isShown());
		logIn();
		// For type 4 the view passed as the retry view is navigation_back_button.
		retryAfterOffline(4, R.id.navigation_back_button);
	}

	@Test
	public void aMembersEmptyListOfEachOtherTypeShowsItsEmptyView() {
		// Types 1 and 2 are left out, because their empty list uses empty_view, as the previous
		// test shows.
		for (int type : new int[] { 0, 3, 4, 5 }) {
			assertTrue(TITLES[type], open(type).findViewById(R.id.empty_page).isShown());
		}
	}

	@Test
	public void theReceiverRefreshesThePageOnItsActionsOnly() {
		// For each type, broadcasts for the other actions must leave the row count unchanged. The
		// type's own action must add the new row, and AC_ALL must pick up a second one.
		for (int type = 0; type < 6; type++) {
			MyPortfolioActivity portfolio = open(type);
			int before = rows(portfolio).size();
			addFavourite(type, 0);
			for (String action : ACTIONS) {
				// For types 1 and 2 both ac_mainifest entries are skipped, since either one is
				// that type's own action.
				if (!action.equals(ACTIONS[type])) {
					app.sendBroadcast(new Intent(action));
					idle(0);
					assertEquals(action, before, rows(portfolio).size());
				}
			}
			app.sendBroadcast(new Intent(ACTIONS[type]));
			idle(0);
			assertEquals(before + 1, rows(portfolio).size());
			addFavourite(type, 1);
			app.sendBroadcast(new Intent("AC_ALL"));
			idle(0);
			assertEquals(before + 2, rows(portfolio).size());
			// The screen is finished before the next type's list is opened.
			portfolio.finish();
		}
	}
}
