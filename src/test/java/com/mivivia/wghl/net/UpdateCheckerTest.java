/*
 * Tests the update check. UpdateChecker stores in the wgUpdate preferences whether a newer version
 * exists, whether it is forced, the version name and the download URL. The personal centre's
 * update row shows a toast, or a badge and a confirm prompt that opens the download. The results
 * imply the app's own version code is 1: a server code of 2 is an update, 1 is not, and a minimum
 * of 2 forces it.
 */
package com.mivivia.wghl.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.activity.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdateCheckerTest extends AppTestBase {

	/** Runs the check against the stand-in reporting the given version; returns what it stored. */
	private SharedPreferences check(long versioncode, long minversion) {
		server.setVersion(versioncode, minversion);
		// idle(0) lets the check's reply land before the preferences are read.
		new UpdateChecker(RuntimeEnvironment.getApplication()).startCheck();
		idle(0);
		return RuntimeEnvironment.getApplication().getSharedPreferences("wgUpdate", 0);
	}

	@Test
	public void anUpdateIsStoredWhenNewerAndForcedWhenTheAppIsBelowTheMinimum() {
		SharedPreferences prefs = check(2, 1);
		assertTrue(prefs.getBoolean("haveupdate", false));
		// A minimum of 1 does not exceed the app's version, so the update is offered but not
		// forced.
		assertTrue(!prefs.getBoolean("forceUpdate", true));
		assertEquals("1.1", prefs.getString("newVersion", ""));
		assertEquals(server.url() + "/apk/wghl.apk", prefs.getString("updateUrl", ""));
		// An equal version leaves the update flag false.
		assertTrue(!check(1, 1).getBoolean("haveupdate", true));
		prefs = check(3, 2);
		assertTrue(prefs.getBoolean("haveupdate", false) && prefs.getBoolean("forceUpdate", false));
	}

	/** Confirms the prompt shown; returns the page it opens. */
	private static Intent confirm(PersonalCenterActivity centre) {
		// The latest dialog is the prompt opened by the row; its message joins the version name
		// and the notes on two lines.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("你好1.1版本发布了是否要更新？\n修复已知问题，查询更快更稳定",
				((TextView) dialog.findViewById(R.id.confirm_message)).getText().toString());
		dialog.findViewById(R.id.confirm_positive).performClick();
		idle(0);
		// The positive button starts a view of the download URL, read back here from the
		// activity's shadow.
		return shadowOf(centre).getNextStartedActivity();
	}

	@Test
	public void thePersonalCentresUpdateRowSaysLatestOrOffersTheNewVersion() {
		PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
		View row = centre.findViewById(R.id.update_parent_view);
		View badge = centre.findViewById(R.id.update_badge);
		row.performClick();
		idle(0);
		// With the server's default reply nothing is newer, so the row toasts and leaves the badge
		// hidden.
		assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, badge.getVisibility());
		server.setVersion(2, 1);
		row.performClick();
		idle(0);
		assertEquals(View.VISIBLE, badge.getVisibility());
		Intent download = confirm(centre);
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(server.url() + "/apk/wghl.apk", download.getDataString());
		// with the badge up, the row offers the stored version without asking the server
		server.stop();
		row.performClick();
		// The dialog appears with no idle, and confirming it opens the same URL.
		assertEquals(download.getDataString(), confirm(centre).getDataString());
	}
}
