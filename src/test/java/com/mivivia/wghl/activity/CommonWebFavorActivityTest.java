/*
 * Tests the web page with a favourite star. Opened as a company, it is titled 企业详情, loads with the
 * token header and a progress bar, and its star adds and removes the favourite for a member. A
 * guest sees the star off and is sent to login, and a page opened without a keyword is titled
 * 商品详情.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommonWebFavorActivityTest extends AppTestBase {

	static final String URL = "http://app.service.example/v2/company/view?id=3201910001";

	/** A company's page, opened from the company search as CompanyItemClickListener opens it. */
	static CommonWebFavorActivity open() {
		// canfavor 1 and keyword company go along with the title, grade text and id.
		Intent intent = new Intent().putExtra("url", URL).putExtra("canfavor", 1).putExtra("title", "江苏汇通国际贸易有限公司")
				.putExtra("content", "高级认证企业").putExtra("id", "3201910001").putExtra("keyword", "company");
		CommonWebFavorActivity page = Robolectric.buildActivity(CommonWebFavorActivity.class, intent).setup().get();
		// Runs what the page posted while opening, including the state check the guest test relies
		// on.
		idle(0);
		return page;
	}

	@Test
	public void theStarShowsTheItemsStateAndAddsAndRemovesIt() {
		logIn();
		CommonWebFavorActivity page = open();
		// The header comes from the keyword, not from the title extra.
		assertEquals("企业详情", ((TextView) page.findViewById(R.id.top_bar_title)).getText().toString());
		WebView web = (WebView) page.findViewById(R.id.article_web_view);
		assertEquals(URL, shadowOf(web).getLastLoadedUrl());
		assertEquals(UserSession.getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("WGUTOKEN"));
		NewsDetailActivityTest.progressShows(web, page.findViewById(R.id.rules_progressbar));
		// The helper gets open as a way to build fresh pages, plus the star's view id and the
		// drawables for on and off.
		NewsDetailActivityTest.starAddsAndRemoves(page, CommonWebFavorActivityTest::open, R.id.favor_icon,
				R.drawable.favor_on, R.drawable.favor_off);
	}

	@Test
	public void aGuestsStateCheckFailsAsNotFavouredAndSendsThemToLogin() {
		CommonWebFavorActivity page = open();
		// The failed check leaves the star off and starts LoginActivity before any tap.
		assertEquals(R.drawable.favor_off, NewsDetailActivityTest.star(page, R.id.favor_icon));
		assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aPageWithoutAKeywordOpensAsGoodsDetail() {
		Intent intent = new Intent().putExtra("url", URL);
		CommonWebFavorActivity page = Robolectric.buildActivity(CommonWebFavorActivity.class, intent).setup().get();
		assertEquals("商品详情", ((TextView) page.findViewById(R.id.top_bar_title)).getText().toString());
	}
}
