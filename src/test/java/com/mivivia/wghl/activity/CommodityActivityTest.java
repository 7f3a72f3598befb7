/*
 * Tests the commodity search screen. A typed keyword gives results ten per page with a load-more
 * footer, and a result opens its category page in CommonWebFavorActivity. Hot words and history
 * entries start searches, and the history lists six distinct keywords newest first. A hot-word
 * cache file older than a day is refreshed from the server, both for this screen and for the
 * company search.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.view.CustomListView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CommodityActivityTest extends AppTestBase {

	@Test
	public void aTypedKeywordGivesPagedResultsAndAResultOpensItsPage() {
		CommodityActivity a = Robolectric.buildActivity(CommodityActivity.class).setup().get();
		EditText input = a.findViewById(R.id.search_input);
		// The view root is told the window has focus, so the later requestFocus on the input takes
		// effect.
		input.getViewRootImpl().windowFocusChanged(true);
		idle(0);
		input.requestFocus();
		input.setText("04");
		// The IME search action starts the search, as the keyboard's search key would.
		input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle(0);
		CustomListView list = a.findViewById(R.id.commodit_result_list);
		assertEquals(View.VISIBLE, list.getVisibility());
		// The first page holds ten results and the footer offers more. The second page adds one,
		// making 11, and the footer then hides.
		assertEquals(10, a.resultAdapter.getCount());
		View more = list.findViewById(R.id.load_more);
		assertEquals(View.VISIBLE, more.getVisibility());
		more.performClick();
		idle(0);
		assertEquals(11, a.resultAdapter.getCount());
		assertEquals(View.GONE, more.getVisibility());

		shadowOf(list).performItemClick(1);
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals(CommonWebFavorActivity.class.getName(), page.getComponent().getClassName());
		// The result's id goes into the page url, and the keyword extra marks the page as a
		// category.
		assertEquals("http://app.portal.example/v2/category/view?id=04", page.getStringExtra("url"));
		assertEquals("乳品；蛋品；天然蜂蜜；其他食用动物产品", page.getStringExtra("title"));
		assertEquals("category", page.getStringExtra("keyword"));
	}

	@Test
	public void hotWordsAndHistorySearchAndTheHistoryKeepsTheSixNewestOnce() {
		CommodityActivity a = Robolectric.buildActivity(CommodityActivity.class).setup().get();
		AdapterView<?> hot = a.findViewById(R.id.hot_keywords_grid);
		assertEquals(12, hot.getAdapter().getCount());
		assertEquals("奶粉", hot.getAdapter().getItem(0));
		shadowOf(hot).performItemClick(0);
		idle(0);
		// The hot word 奶粉 gives two results.
		assertEquals(2, a.resultAdapter.getCount());
		EditText input = a.findViewById(R.id.search_input);
		// Seven searches with 咖啡 twice. The repeat moves 咖啡 to the front instead of adding it
		// again, and 奶粉, searched first from the hot words, is not among the six shown.
		for (String keyword : new String[] { "咖啡", "奶茶", "手机", "电视", "茶", "手表", "咖啡" }) {
			input.setText(keyword);
			a.findViewById(R.id.top_bar_right_button).performClick();
			idle(0);
		}
		a.findViewById(R.id.clear_search_button).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.history_outer).getVisibility());
		// The history list is read after the input is tapped.
		input.performClick();
		AdapterView<?> history = a.findViewById(R.id.keyword_history_list);
		ListAdapter items = (ListAdapter) history.getAdapter();
		String shown = "";
		for (int i = 0; i < items.getCount(); i++) {
			shown += items.getItem(i) + " ";
		}
		assertEquals("咖啡 手表 茶 电视 手机 奶茶 ", shown);

		// Item 1 is 手表. Picking it fills the input, hides the history and shows the results.
		shadowOf(history).performItemClick(1);
		idle(0);
		assertEquals("手表", input.getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.history_outer).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.commodity_result_container).getVisibility());

		// Back leaves the results so the clear-history button can be reached. Once cleared, the
		// history box stays hidden even after the input is tapped again.
		a.onBackPressed();
		a.findViewById(R.id.clear_history).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.history_box).getVisibility());
		input.performClick();
		assertEquals(View.GONE, a.findViewById(R.id.history_box).getVisibility());
	}

	@Test
	public void aDueRefreshBringsTheServersHotWordsToBothSearchScreens() throws Exception {
		// The same refresh is checked for both search screens, each with its own cache file name,
		// grid and a word expected from the server.
		List<Class<? extends Activity>> screens = Arrays.asList(CommodityActivity.class, CompanyActivity.class);
		String[] names = { "category", "company" };
		int[] grids = { R.id.hot_keywords_grid, R.id.keyword_suggest_grid };
		String[] words = { "蜂蜜", "宁波" };
		for (int i = 0; i < 2; i++) {
			// the seeded words, a day and more old
			Robolectric.buildActivity(screens.get(i)).setup();
			// Hot words are cached as Hotwords/<name>hotwords.json under the cache dir. Moving its
			// time 25 hours back makes it due when the next screen opens.
			File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Hotwords/" + names[i] + "hotwords.json");
			assertTrue(file.setLastModified(System.currentTimeMillis() - 25 * 3600 * 1000L));
			Robolectric.buildActivity(screens.get(i)).setup();
			// The refresh runs in the background. The loop waits up to 100 × 20 ms for the file to
			// contain the new word.
			for (int n = 0; n < 100 && !new String(Files.readAllBytes(file.toPath()), "UTF-8").contains(words[i]); n++) {
				Thread.sleep(20);
				idle(0);
			}
			// A third screen reads the refreshed cache into its grid.
			AdapterView<?> hot = Robolectric.buildActivity(screens.get(i)).setup().get().findViewById(grids[i]);
			List<Object> shown = new ArrayList<>();
			for (int n = 0; n < hot.getAdapter().getCount(); n++) {
				shown.add(hot.getAdapter().getItem(n));
			}
			assertTrue(shown.toString(), shown.contains(words[i]));
		}
	}
}
