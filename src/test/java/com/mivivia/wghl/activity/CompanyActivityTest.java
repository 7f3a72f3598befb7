/*
 * Tests the company search. One Enter key press counts as one search in the analytics log. A hot
 * word fills the input and gives ten companies, with one more on load-more. A company opens in
 * CommonWebFavorActivity, where a member can favour it. Back returns to the default view, whose
 * history lists both keywords newest first.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.view.CustomListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class CompanyActivityTest extends AppTestBase {

	@Test
	public void aHotWordGivesPagedCompaniesWhoseOneOpensWithItsFavourite() {
		logIn();
		CompanyActivity a = Robolectric.buildActivity(CompanyActivity.class).setup().get();
		// one Enter, down and up, searches once
		a.searchInput.setText("进出口贸易");
		a.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		a.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		idle(0);
		// Searches are counted by the Company_KeySearch entries logged under the analytics tag.
		int searches = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("analytics")) {
			searches += item.msg.equals("Company_KeySearch") ? 1 : 0;
		}
		assertEquals(1, searches);
		// Back leaves the results for the default view with the hot-word grid.
		a.onBackPressed();
		AdapterView<?> hot = a.findViewById(R.id.keyword_suggest_grid);
		assertEquals(12, hot.getAdapter().getCount());
		shadowOf(hot).performItemClick(0);
		idle(0);
		// Hot word 0 is 贸易, and picking it fills the input before searching.
		assertEquals("贸易", a.searchInput.getText().toString());
		CustomListView list = a.findViewById(R.id.custom_listview);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(10, a.resultAdapter.getCount());
		list.findViewById(R.id.load_more).performClick();
		idle(0);
		assertEquals(11, a.resultAdapter.getCount());

		shadowOf(list).performItemClick(2);
		Intent page = shadowOf(a).getNextStartedActivity();
		assertEquals("http://app.service.example/v2/company/view?id=3122930002", page.getStringExtra("url"));
		assertEquals("上海远洋进出口贸易有限公司", page.getStringExtra("title"));
		assertEquals("一般认证企业", page.getStringExtra("content"));
		assertEquals("company", page.getStringExtra("keyword"));
		// The detail page is built from that same intent. As a member, tapping its star favours
		// the company.
		CommonWebFavorActivity detail = Robolectric.buildActivity(CommonWebFavorActivity.class, page).setup().get();
		idle(0);
		detail.findViewById(R.id.favor_icon).performClick();
		idle(0);
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

		a.onBackPressed();
		assertEquals(View.VISIBLE, a.findViewById(R.id.default_wrapper).getVisibility());
		// The history is newest first: 贸易 from the hot word, then the typed 进出口贸易.
		assertEquals("贸易", a.historyAdapter.getItem(0));
		assertEquals("进出口贸易", a.historyAdapter.getItem(1));
	}
}
