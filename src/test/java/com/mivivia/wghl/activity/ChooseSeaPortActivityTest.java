/*
 * Tests the sea port chooser. The port history from preferences shows three entries until the
 * footer is tapped, and the footer icon flips with each tap. A history pick returns the port's id
 * and name. Typing filters the ports, and a picked suggestion is returned and saved as the
 * history.
 */
package com.mivivia.wghl.activity;

import static com.mivivia.wghl.activity.CustomsDetailActivityTest.imageOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.SharedPrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ChooseSeaPortActivityTest extends AppTestBase {

	@Test
	public void theHistoryShowsThreeUntilItsFooterIsTapped() {
		SharedPrefsHelper.getInstance(null).putString(RuntimeEnvironment.getApplication(), "history_port",
				"2200:上海海关@#2201:浦江海关@#2248:洋山港区@#2300:南京海关@#");
		ChooseSeaPortActivity ports = Robolectric.buildActivity(ChooseSeaPortActivity.class).setup().get();
		idle(0);
		ListView history = (ListView) ports.findViewById(R.id.history_list);
		assertTrue(history.isShown());
		// Each count includes one extra row for the footer.
		assertEquals(3 + 1, history.getAdapter().getCount());
		View footer = (View) ports.footerIcon.getParent();
		footer.performClick();
		assertEquals(4 + 1, history.getAdapter().getCount());
		// imageOf compares the drawable resource the icon was created from.
		assertEquals(R.drawable.footer_up, imageOf(ports.footerIcon));
		footer.performClick();
		assertEquals(3 + 1, history.getAdapter().getCount());
		assertEquals(R.drawable.footer_down, imageOf(ports.footerIcon));

		// Row 0 is 南京海关, the last stored entry, so the history is shown newest first.
		history.performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(ports).getResultCode());
		assertEquals("2300", shadowOf(ports).getResultIntent().getStringExtra("id"));
		assertEquals("南京海关", shadowOf(ports).getResultIntent().getStringExtra("name"));
	}

	@Test
	public void typingFiltersThePortsAndAPickReturnsIt() throws Exception {
		ChooseSeaPortActivity ports = Robolectric.buildActivity(ChooseSeaPortActivity.class).setup().get();
		idle(0);
		// A fresh test starts with empty preferences, so the history section is hidden.
		assertTrue(!ports.findViewById(R.id.history_layout).isShown());
		AutoCompleteTextView input = (AutoCompleteTextView) ports.findViewById(R.id.seaport_search_input);
		input.setText("洋山");
		// Filtering runs off the main thread. The loop waits up to 50 × 20 ms, about one second,
		// for exactly one suggestion, idling the looper so the filter results are published.
		for (int i = 0; i < 50 && input.getAdapter().getCount() != 1; i++) {
			Thread.sleep(20);
			idle(0);
		}
		assertEquals("2248:洋山港区", input.getAdapter().getItem(0));
		input.showDropDown();
		idle(0);
		// performCompletion uses the selected drop-down row, so the drop-down is shown and row 0
		// is selected first.
		input.setListSelection(0);
		idle(0);
		input.performCompletion();
		assertEquals("2248", shadowOf(ports).getResultIntent().getStringExtra("id"));
		// The stored history then holds just the picked port, in the same id:name@# form.
		assertEquals("2248:洋山港区@#", SharedPrefsHelper.getInstance(null).getString(ports, "history_port"));
	}
}
