/*
 * Drives the duty estimate screen through its two forms: the trade form takes goods, country and
 * price, and the personal form takes goods, price and quantity. The tests check each validation
 * message in order, the computed result, the reset button and the failure paths. Goods come from
 * the chooser activities, from the search screen or from a broadcast, and each choice flows back
 * into the form. Each calculation runs through the calculate helper, which idles before reading
 * the toast or the result field.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.model.Option;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class TaxesEstimatedActivityTest extends AppTestBase {

	/**
	 * Reads the current text of a TextView inside the given form or row, as a plain String for
	 * assertions.
	 */
	private static String text(View form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}

	/** Taps calculate and returns the toast it shows, or null. */
	private static String calculate(View form) {
		// Clearing the toast shadow first means a null result can only mean this tap showed no
		// toast.
		ShadowToast.reset();
		form.findViewById(R.id.layoutbutton_calculate).performClick();
		// The toast is read only after idle(0), so any work posted by the tap has already run.
		idle(0);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Builds the search screen that from started, searches for word and returns the result list. */
	static ListView search(Activity from, String word) {
		// The screen is the one started from the given activity, so the caller must first tap the
		// row that opens it.
		TradeConditionSearchActivity search = next(from, TradeConditionSearchActivity.class);
		((EditText) search.findViewById(R.id.edittext)).setText(word);
		search.findViewById(R.id.confirm_button).performClick();
		idle(0);
		return search.findViewById(R.id.result_list);
	}

	@Test
	public void goodsTaxFromTheTwoChoosersAndAPriceAndResetClearsTheForm() {
		TaxesEstimatedActivity a = Robolectric.buildActivity(TaxesEstimatedActivity.class).setup().get();
		idle(0);
		View form = a.tradeFragment.getView();
		// With nothing chosen, the goods check fails first; the later checks follow in order:
		// goods, country, price.
		assertEquals("请选择商品", calculate(form));

		form.findViewById(R.id.product_search_layout).performClick();
		ChooseCommodityHomeActivity home = next(a, ChooseCommodityHomeActivity.class);
		shadowOf((ListView) home.findViewById(R.id.commodity_list)).performItemClick(0);
		// The intent is captured before the second chooser is built so that its result can be
		// handed back to home further down.
		Intent toSecond = shadowOf(home).peekNextStartedActivityForResult().intent;
		ChooseCommuditySecondActivity second = next(home, ChooseCommuditySecondActivity.class);
		ListView tree = second.findViewById(R.id.list);
		// Two taps on row 0, each followed by idle, walk down the tree until row 0 is the
		// selectable entry checked below.
		shadowOf(tree).performItemClick(0);
		idle(0);
		shadowOf(tree).performItemClick(0);
		idle(0);
		assertEquals("脂肪含量不超过1%的未浓缩未加糖的乳及奶油", text(tree.getChildAt(0), R.id.category_name));
		tree.getChildAt(0).findViewById(R.id.category_button).performClick();
		// Selecting one entry raises the counter to one before the footer confirms the choice.
		assertEquals("已选(1)", second.selectedCountView.getText().toString());
		second.findViewById(R.id.footer_bar).performClick();
		idle(0);
		assertTrue(second.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
		// Delivering RESULT_OK back to the home chooser finishes it as well, and the form then
		// shows the code and the name separated by two spaces.
		shadowOf(home).receiveResult(toSecond, Activity.RESULT_OK, null);
		assertTrue(home.isFinishing());
		assertEquals("04011000  脂肪含量不超过1%的未浓缩未加糖的乳及奶油", text(form, R.id.product_select));
		assertEquals("请选择国家", calculate(form));

		form.findViewById(R.id.country_layout).performClick();
		ChooseCountryActivity countries = next(a, ChooseCountryActivity.class);
		// Row 6 of the country list is the entry with code 502, and tapping it closes the chooser.
		shadowOf((ListView) countries.findViewById(R.id.country_list)).performItemClick(6);
		idle(0);
		assertTrue(countries.isFinishing());
		assertEquals("502  美国", text(form, R.id.arrow_text));
		assertEquals("请输入完税价格", calculate(form));

		((EditText) form.findViewById(R.id.product_price)).setText("1000");
		// A null toast means the calculation passed every check; the result panel is shown with a
		// yuan sign and two decimals.
		assertEquals(null, calculate(form));
		assertEquals(View.VISIBLE, form.findViewById(R.id.result_layout).getVisibility());
		assertEquals("¥299.50", text(form, R.id.result_price));

		// Reset hides the result, empties all three fields and clears the choices, so the goods
		// check fails first again.
		form.findViewById(R.id.layoutbutton_reset).performClick();
		assertEquals(View.GONE, form.findViewById(R.id.result_layout).getVisibility());
		assertEquals("", text(form, R.id.product_select) + text(form, R.id.arrow_text) + text(form, R.id.product_price));
		assertEquals("请选择商品", calculate(form));
	}

	@Test
	public void personalTaxFromAGoodsNameAPriceAndAQuantityOrTheServersMessageAndResetClearsTheForm() {
		TaxesEstimatedActivity a = Robolectric.buildActivity(TaxesEstimatedActivity.class).setup().get();
		idle(0);
		ArrayList<View> tabs = new ArrayList<>();
		// The tab is found by its label text inside the tab strip, and clicking it moves the pager
		// to page 1.
		a.findViewById(R.id.scrolltabview).findViewsWithText(tabs, "个人物品", View.FIND_VIEWS_WITH_TEXT);
		tabs.get(0).performClick();
		idle(0);
		assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getCurrentItem());
		View form = a.personFragment.getView();
		// The personal form has no country choice, so that row is hidden.
		assertEquals(View.GONE, form.findViewById(R.id.country_layout).getVisibility());

		form.findViewById(R.id.product_search_layout).performClick();
		// one Enter, down and up, searches once
		TradeConditionSearchActivity screen = next(a, TradeConditionSearchActivity.class);
		EditText word = screen.findViewById(R.id.edittext);
		word.setText("无此物");
		ShadowToast.reset();
		word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		idle(0);
		// The unknown word gives exactly one toast; two toasts would mean the down and up events
		// each started a search.
		assertEquals(1, ShadowToast.shownToastCount());
		word.setText("手");
		screen.findViewById(R.id.confirm_button).performClick();
		idle(0);
		ListView found = screen.findViewById(R.id.result_list);
		// The word yields three matches. Tapping the first closes the search screen, reached
		// through the list's context, and fills the goods field.
		assertEquals(3, found.getAdapter().getCount());
		shadowOf(found).performItemClick(0);
		idle(0);
		assertTrue(((Activity) found.getContext()).isFinishing());
		assertEquals("04010100  手表", text(form, R.id.product_select));

		// The personal form checks price before quantity.
		assertEquals("请填写完税价格", calculate(form));
		((EditText) form.findViewById(R.id.product_price)).setText("1000");
		assertEquals("请填写商品数量", calculate(form));
		((EditText) form.findViewById(R.id.quantity_input)).setText("2");
		assertEquals(null, calculate(form));
		assertEquals("¥600.00", text(form, R.id.result_price));
		((EditText) form.findViewById(R.id.product_price)).setText("100");
		((EditText) form.findViewById(R.id.quantity_input)).setText("1");
		// The figures fit 30% of price times quantity: 1000 × 2 = 2000 gives 600.00, while 100 × 1
		// gives 30.00. That is at or under 50.00, so only the message is toasted and no result is
		// shown.
		assertEquals("应征税额30.00元，在50.00元（含）以下，予以免征", calculate(form));
		assertEquals(View.GONE, form.findViewById(R.id.result_layout).getVisibility());

		form.findViewById(R.id.layoutbutton_reset).performClick();
		assertEquals("", text(form, R.id.product_select) + text(form, R.id.product_price) + text(form, R.id.quantity_input));
		assertEquals("请选择商品", calculate(form));
	}

	@Test
	public void aFailedCalculationShowsTheServersMessageOrTheNetworkOnceOnEitherForm() {
		TaxesEstimatedActivity a = Robolectric.buildActivity(TaxesEstimatedActivity.class).setup().get();
		idle(0);
		View trade = a.tradeFragment.getView();
		View person = a.personFragment.getView();
		// Each pair holds a broadcast action and a code. The loop taps a row, puts the code into
		// MyApplication.selectedOptions and sends the broadcast, which registers the choice
		// without opening a chooser.
		String[][] picks = { { "commudity", "04011000" }, { "country", "502" } };
		int[] rows = { R.id.product_search_layout, R.id.country_layout };
		for (int i = 0; i < 2; i++) {
			trade.findViewById(rows[i]).performClick();
			MyApplication.selectedOptions.add(new Option(picks[i][1], "x"));
			a.sendBroadcast(new Intent(picks[i][0]));
			idle(0);
		}
		person.findViewById(R.id.product_search_layout).performClick();
		MyApplication.selectedOptions.add(new Option("04010100", "手表"));
		a.sendBroadcast(new Intent("commudity"));
		idle(0);
		((EditText) person.findViewById(R.id.quantity_input)).setText("1");
		for (View form : new View[] { trade, person }) {
			((EditText) form.findViewById(R.id.product_price)).setText(".");
		}
		assertEquals("完税价格有误", calculate(trade));
		assertEquals("完税价格或数量有误", calculate(person));

		// With the server address pointing at port 1 on loopback, both forms show the network
		// message. calculate resets the toast shadow each time, so the count of one is per form,
		// and the result stays hidden.
		System.setProperty("wghl.server", "http://127.0.0.1:1");
		for (View form : new View[] { trade, person }) {
			assertEquals("网络不可用，请检查网络", calculate(form));
			assertEquals(1, ShadowToast.shownToastCount());
			assertEquals(View.GONE, form.findViewById(R.id.result_layout).getVisibility());
		}
	}

	@Test
	public void aScreenLeftBeforeTheServersMessageComesShowsNothing() {
		// Keeping the controller lets the test pause, stop and destroy the activity while the
		// calculation is still pending.
		ActivityController<TaxesEstimatedActivity> left = Robolectric.buildActivity(TaxesEstimatedActivity.class).setup();
		TaxesEstimatedActivity a = left.get();
		idle(0);
		View form = a.personFragment.getView();
		form.findViewById(R.id.product_search_layout).performClick();
		shadowOf(search(a, "手")).performItemClick(0);
		idle(0);
		((EditText) form.findViewById(R.id.product_price)).setText("100");
		((EditText) form.findViewById(R.id.quantity_input)).setText("1");
		ShadowToast.reset();
		form.findViewById(R.id.layoutbutton_calculate).performClick();
		// The screen is torn down before idle(0) lets the reply arrive, so a toast here would come
		// from a callback reaching a destroyed screen; none must appear.
		left.pause().stop().destroy();
		idle(0);
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
