/*
 * Tests the article page: the URL and token header its WebView loads, the progress bar driven by
 * the chrome client, the favourite star for members and guests, and the share panel. open() builds
 * the page from the extras a list row would send, for article 101 of column 1, and idles once.
 * starAddsAndRemoves works for any page with a star. It takes the star's view id, its on and off
 * drawables, and a supplier that opens a fresh page of the same item, so each state is checked on
 * a newly loaded page as well as on the tapped one.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.UserSession;

import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NewsDetailActivityTest extends AppTestBase {

	/** Article 101 of column 1, opened from its list as NewsView opens it. */
	static NewsDetailActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("url", "")
				.putExtra("title", "关于跨境电子商务零售进口商品的公告").putExtra("content", "明确跨境电商零售进口商品的通关管理要求。")
				.putExtra("id", "101").putExtra("keyword", "1");
		NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
		idle(0);
		return article;
	}

	static int star(Activity page, int starId) {
		// Returns the resource id the star's drawable was created from, so on and off can be
		// compared as drawable ids.
		return shadowOf(((ImageView) page.findViewById(starId)).getDrawable()).getCreatedFromResId();
	}

	/** The page's bar follows its WebView's progress through the page's chrome client, hidden at 100. */
	static void progressShows(WebView web, View bar) {
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, bar.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.GONE, bar.getVisibility());
	}

	/**
	 * The star of a page that is not a favourite is off; a tap adds it; a new page of the same item
	 * asks isfavor, whose success shows it on; a tap there removes it, and a new page shows it off.
	 */
	static void starAddsAndRemoves(Activity page, Supplier<Activity> reopen, int starId, int on, int off) {
		assertEquals(off, star(page, starId));
		page.findViewById(starId).performClick();
		idle(0);
		assertEquals(on, star(page, starId));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// A fresh page must find the favourite on its own and show the star on.
		page = reopen.get();
		assertEquals(on, star(page, starId));
		page.findViewById(starId).performClick();
		idle(0);
		assertEquals(off, star(page, starId));
		assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
		// After removal, yet another fresh page must show the star off.
		assertEquals(off, star(reopen.get(), starId));
	}

	@Test
	public void aMemberStarsTheArticleOnItsPageAndUnstarsIt() {
		logIn();
		NewsDetailActivity article = open();
		WebView web = (WebView) article.findViewById(R.id.webView);
		// The loaded address is built from the keyword and id extras, type 1 and id 101.
		assertEquals("http://app.portal.example/v2/news/view/type/1/id/101", shadowOf(web).getLastLoadedUrl());
		// A member's WebView request carries the session token in the WGUTOKEN header.
		assertEquals(UserSession.getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("WGUTOKEN"));
		progressShows(web, article.findViewById(R.id.progress_bar));
		starAddsAndRemoves(article, NewsDetailActivityTest::open, R.id.button_shang, R.drawable.fav_ic_selected,
				R.drawable.fav_ic_normal);
	}

	@Test
	public void aGuestTappingTheStarIsSentToLogin() {
		NewsDetailActivity article = open();
		// A guest's load carries no extra headers at all, not even an empty map.
		assertNull(shadowOf((WebView) article.findViewById(R.id.webView)).getLastAdditionalHttpHeaders());
		assertEquals(R.drawable.fav_ic_normal, star(article, R.id.button_shang));
		article.findViewById(R.id.button_shang).performClick();
		idle(0);
		assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
		// The guest's tap opens login and leaves the star off.
		assertEquals(R.drawable.fav_ic_normal, star(article, R.id.button_shang));
	}

	@Test
	public void theShareButtonOpensTheSharePanelWhoseCancelClosesIt() {
		NewsDetailActivity article = open();
		Button share = (Button) article.findViewById(R.id.header_button_right);
		assertEquals("分享", share.getText().toString());
		share.performClick();
		// The panel is reached through the popup field of the button's click listener; the cast
		// fails if the listener is of another class.
		PopupWindow panel = ((SharePopupClickListener) shadowOf((View) share).getOnClickListener()).popup;
		assertTrue(panel.isShowing());
		panel.getContentView().findViewById(R.id.cancel_btn).performClick();
		assertFalse(panel.isShowing());
	}
}
