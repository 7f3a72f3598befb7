/*
 * Checks the about screen's title, that its web view loads the about page with a progress bar, and
 * that the WGUTOKEN header is sent only once a member is logged in.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutUsTest extends AppTestBase {

	@Test
	public void loadsTheAboutPageWithItsProgressAndAMembersToken() {
		AboutUs about = Robolectric.buildActivity(AboutUs.class).setup().get();
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.header_title)).getText().toString());
		WebView web = (WebView) about.findViewById(R.id.web_view);
		assertEquals("https://app.example/v2/util/aboutus", shadowOf(web).getLastLoadedUrl());
		// A guest's load carries no extra headers at all.
		assertNull(shadowOf(web).getLastAdditionalHttpHeaders());
		NewsDetailActivityTest.progressShows(web, about.findViewById(R.id.web_progress));

		// A new activity is built after login, and its load must carry the session token as
		// WGUTOKEN.
		logIn();
		web = (WebView) Robolectric.buildActivity(AboutUs.class).setup().get().findViewById(R.id.web_view);
		assertEquals(UserSession.getToken(), shadowOf(web).getLastAdditionalHttpHeaders().get("WGUTOKEN"));
	}
}
