/*
 * Fills the manifest query form one choice at a time and checks that submit names the first
 * missing choice each time. It then checks the extras the filled form passes to the result screen
 * and that screen's row count. The port comes from ChooseSeaPortActivity, built as its own
 * activity; its result is handed back to the form with receiveResult, because Robolectric does not
 * carry a result between activities by itself. The helpers are static so other screen tests can
 * reuse them.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ManifestQueryActivityTest extends AppTestBase {

	static String text(Activity activity, int id) {
		// The lookup starts from the window's decor view; the View overload serves roots that are
		// not activities.
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static void submitGives(ManifestQueryActivity form, String message) {
		form.findViewById(R.id.submit_button).performClick();
		assertEquals(message, ShadowToast.getTextOfLatestToast());
	}

	static void pick(ManifestQueryActivity form, int button, int position) {
		form.findViewById(button).performClick();
		// The option list lives in optionPopup's content view and not in the activity, so it is
		// looked up there; after a pick the popup must be closed.
		ListView options = (ListView) form.optionPopup.getContentView().findViewById(R.id.selectionList);
		options.performItemClick(null, position, position);
		assertTrue(!form.optionPopup.isShowing());
	}

	@Test
	public void theFilledFormWithAChosenPortOpensTheResult() {
		ManifestQueryActivity form = Robolectric.buildActivity(ManifestQueryActivity.class).setup().get();
		assertEquals("舱单查询", text(form, R.id.submit_title));
		// Submit checks run in a fixed order: type, then port, then transport, then the text
		// fields.
		submitGives(form, "请选择舱单类型");
		pick(form, R.id.type_button, 0);
		assertEquals("进口舱单", text(form, R.id.type_title));
		submitGives(form, "请选择口岸类型");

		form.findViewById(R.id.port_button).performClick();
		ShadowActivity.IntentForResult chooser = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(ChooseSeaPortActivity.class.getName(), chooser.intent.getComponent().getClassName());
		// The chooser is built with the exact intent the form sent, so it sees the same extras.
		ChooseSeaPortActivity ports = Robolectric.buildActivity(ChooseSeaPortActivity.class, chooser.intent).setup().get();
		idle(0);
		ListView list = (ListView) ports.findViewById(R.id.seaport_list);
		// Eight ports are listed, and position 2 is the one whose code reaches the result screen
		// as 2248.
		assertEquals(8, list.getAdapter().getCount());
		list.performItemClick(null, 2, 2);
		assertTrue(ports.isFinishing());
		shadowOf(form).receiveResult(chooser.intent, shadowOf(ports).getResultCode(), shadowOf(ports).getResultIntent());
		assertEquals("洋山港区", text(form, R.id.port_title));
		submitGives(form, "请选择运输方式");

		pick(form, R.id.transport_button, 0);
		assertEquals("水路运输", text(form, R.id.transport_title));
		// Choosing the first transport relabels the third field and shows row1.
		assertEquals("船舶编号", text(form, R.id.ship_title));
		assertTrue(form.findViewById(R.id.row1).isShown());
		submitGives(form, "请将信息填写完整");
		((EditText) form.findViewById(R.id.voyage_edit)).setText("023E");
		((EditText) form.findViewById(R.id.bill_edit)).setText("COSU6123456780");
		((EditText) form.findViewById(R.id.ship_edit)).setText("UN9355769");
		form.findViewById(R.id.submit_button).performClick();

		ManifestResultActivity result = next(form, ManifestResultActivity.class);
		Bundle extras = result.getIntent().getExtras();
		assertEquals("I", extras.getString("LieFlag"));
		assertEquals("2248", extras.getString("port"));
		assertEquals("2", extras.getString("Trafmode"));
		assertEquals(308, extras.getInt("type"));
		// For these values the result screen lists two rows from the server.
		assertEquals(2, ((ListView) result.findViewById(R.id.manifest_resultlistview)).getAdapter().getCount());
	}
}
