/*
 * Checks the launch screen's timed hand-off. The splash stays up until just before one second,
 * then finishes, and the home screen it started shows all six query tiles, with the manifest tile
 * labelled by its first child's text.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashTest extends AppTestBase {

	@Test
	public void splashOpensTheHomeScreenWithItsTilesAfterOneSecond() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// 900 ms is under the delay and 1100 ms in total is past it, so the one-second switch
		// falls between these two checks.
		idle(900);
		assertTrue(!splash.isFinishing());
		idle(200);
		assertTrue(splash.isFinishing());
		MainActivity home = next(splash, MainActivity.class);
		for (int tile : new int[] { R.id.manifest_query_view, R.id.transport_query_view, R.id.taxes_estimated_view,
				R.id.commodity_query_view, R.id.company_query_view, R.id.user_center_view }) {
			assertTrue(home.findViewById(tile).isShown());
		}
		assertEquals("舱单查询", ((TextView) ((ViewGroup) home.findViewById(R.id.manifest_query_view)).getChildAt(0))
				.getText().toString());
	}
}
