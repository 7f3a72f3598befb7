/*
 * Tests the personal info screen: loading its five fields, editing and saving them, logging out,
 * and recovering from a rejected token. FIELDS fixes the order in which fields() reads the edit
 * texts, and the expected arrays follow that order, so all three must stay aligned. open() builds
 * the screen and idles once, so the first load has been handled before any check.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.UserSession;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PersonalInfoActivityTest extends AppTestBase {
	/**
	 * Field order here decides the order of fields() results and of the expected arrays below.
	 */
	static final int[] FIELDS = { R.id.info_name_edit, R.id.info_gender_edit, R.id.info_email_edit,
			R.id.info_phone_edit, R.id.info_address_edit };

	static PersonalInfoActivity open() {
		PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
		idle(0);
		return info;
	}

	static String[] fields(Activity info) {
		String[] texts = new String[FIELDS.length];
		for (int i = 0; i < FIELDS.length; i++) {
			texts[i] = ((EditText) info.findViewById(FIELDS[i])).getText().toString();
		}
		return texts;
	}

	@Test
	public void theFieldsAreLoadedEditedSavedAndReloaded() {
		logIn();
		PersonalInfoActivity info = open();
		// The values loaded for the logged-in member, in FIELDS order.
		assertEquals("[13800138000, 王晓明, wangxm@example.com, 江苏汇通国际贸易有限公司, 南京市鼓楼区中山北路100号]",
				java.util.Arrays.toString(fields(info)));
		// The email field can't be edited until edit mode is on.
		assertFalse(info.findViewById(R.id.info_email_edit).isEnabled());
		Button edit = (Button) info.findViewById(R.id.custom_title_right_btn);
		// The first tap switches to edit mode, and the button then reads 保存.
		edit.performClick();
		assertEquals("保存", edit.getText().toString());
		String[] edited = { "xiaoming", "王小明", "wxm@example.org", "汇通贸易", "上海市浦东新区1号" };
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) info.findViewById(FIELDS[i])).setText(i == 2 ? "wxm@" : edited[i]);
		}
		edit.performClick();
		assertEquals("邮箱格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
		// A refused save leaves the screen in edit mode, with the email field still enabled.
		assertTrue(info.findViewById(R.id.info_email_edit).isEnabled());
		((EditText) info.findViewById(R.id.info_email_edit)).setText(edited[2]);
		edit.performClick();
		idle(0);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("编辑", edit.getText().toString());
		assertTrue(edit.isEnabled());
		// A newly built screen must load the saved values, showing they reached storage and not
		// just this screen.
		assertEquals(java.util.Arrays.toString(edited), java.util.Arrays.toString(fields(open())));
	}

	@Test
	public void logOutClearsTheSessionAndClosesTheCentre() {
		logIn();
		PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
		centre.findViewById(R.id.user_info_view).performClick();
		ShadowActivity.IntentForResult request = shadowOf(centre).getNextStartedActivityForResult();
		// The info screen is built from the centre's own request, so its result can be handed back
		// to the centre below.
		PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class, request.intent).setup().get();
		idle(0);
		info.findViewById(R.id.logout_button).performClick();
		// Confirms logout in the dialog's positive button.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
		assertTrue(UserSession.isGuest());
		assertEquals("", UserSession.getToken());
		UserSession.setAutoLogin(true); // as a restart finds it
		// Reloading from prefs must still give a guest with auto login off, so logout must have
		// stored that state.
		UserSession.loadFromPrefs();
		assertTrue(UserSession.isGuest());
		assertFalse(UserSession.isAutoLogin());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast sent is AC_ALL, the action that refreshes every favourites list.
		assertEquals("AC_ALL", sent.get(sent.size() - 1).getAction());
		assertTrue(info.isFinishing());
		// Handing the info screen's result to the centre must make the centre finish as well.
		shadowOf(centre).receiveResult(request.intent, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
		assertTrue(centre.isFinishing());
	}

	@Test
	public void anAuthFailureLogsInAndReloadsTheScreen() {
		logIn();
		// A token the server rejects makes the first load fail, so the name field stays empty.
		UserSession.setToken("expired");
		PersonalInfoActivity info = open();
		assertEquals("", fields(info)[0]);
		ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), request.intent.getComponent().getClassName());
		assertEquals(273, request.requestCode);
		// Login must not be started in a new task, so its result can come back to this screen.
		assertEquals(0, request.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		LoginActivity login = LoginActivityTest.logInAs(
				Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get(), "13800138000", "wghl123");
		assertTrue(login.isFinishing());
		shadowOf(info).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		idle(0);
		// After login's result and an idle, the screen loads again and field 1 is filled.
		assertEquals("王晓明", fields(info)[1]);
	}
}
