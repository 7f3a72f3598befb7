/*
 * Tests the personal centre screen for a guest and for a member. It checks the name shown, logging
 * in from the name row, and the screen each row opens, including the version check on the update
 * row.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class PersonalCenterActivityTest extends AppTestBase {

	PersonalCenterActivity open() {
		return Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
	}

	String name(PersonalCenterActivity centre) {
		return ((TextView) centre.findViewById(R.id.user_name_text)).getText().toString();
	}

	@Test
	public void aGuestIsAskedToLogInAndThenSeesTheName() {
		// The controller is kept so the screen can be stopped while login runs and then restarted.
		ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class)
				.setup();
		PersonalCenterActivity centre = controller.get();
		assertEquals("请登录", name(centre));
		centre.findViewById(R.id.user_info_view).performClick();
		// The centre is paused and stopped, as it would be when login covers it. The restart and
		// resume afterwards must show the logged-in name.
		controller.pause().stop();
		LoginActivityTest.logInAs(next(centre, LoginActivity.class), "13800138000", "wghl123");
		controller.restart().resume();
		assertEquals("13800138000", name(centre));
	}

	@Test
	public void aMemberSeesTheNameAndEachRowOpensItsScreen() {
		logIn();
		PersonalCenterActivity centre = open();
		assertEquals("13800138000", name(centre));
		centre.findViewById(R.id.user_info_view).performClick();
		// The info screen must be started for a result, with the request code the next line
		// checks.
		ShadowActivity.IntentForResult info = shadowOf(centre).getNextStartedActivityForResult();
		assertEquals(PersonalInfoActivity.class.getName(), info.intent.getComponent().getClassName());
		assertEquals(11, info.requestCode);
		centre.findViewById(R.id.collect_layout).performClick();
		next(centre, MyCollectActivity.class);
		centre.findViewById(R.id.news_layout).performClick();
		next(centre, NewsActivity.class);
		centre.findViewById(R.id.about_us_parent_view).performClick();
		next(centre, AboutUs.class);
		centre.findViewById(R.id.update_parent_view).performClick();
		// The update row answers only after idling, with a toast saying the version is the latest.
		idle(0);
		assertEquals(centre.getString(R.string.wgw_title_version_latest), ShadowToast.getTextOfLatestToast());
	}
}
