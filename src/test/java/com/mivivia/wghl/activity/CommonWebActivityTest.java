/*
 * Tests the plain web screen. It shows the title from its intent and loads the intent's url with
 * the member's token header and a progress bar. Its top bar back button finishes it.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CommonWebActivityTest extends AppTestBase {

	@Test
	public void loadsItsUrlUnderItsTitleWithProgressAndBackCloses() {
		// Logging in first gives the session a token for the header check.
		logIn();
		Intent intent = new Intent().putExtra("url", "http://app.portal.example/v2/news/view/type/1/id/101")
				.putExtra("title", "海关公告");
		CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
		assertEquals("海关公告", ((TextView) page.findViewById(R.id.top_bar_title)).getText().toString());
		WebView web = (WebView) page.findViewById(R.id.article_web_view);
		assertEquals("http://app.portal.example/v2/news/view/type/1/id/101", shadowOf(web).getLastLoadedUrl());
		assertEquals(UserSession.getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("WGUTOKEN"));
		NewsDetailActivityTest.progressShows(web, page.findViewById(R.id.rules_progressbar));
		// Tapping the top bar's back button must finish the screen.
		page.findViewById(R.id.top_bar_back_button).performClick();
		assertTrue(page.isFinishing());
	}
}
