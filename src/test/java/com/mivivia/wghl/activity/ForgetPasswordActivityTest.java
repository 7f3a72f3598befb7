/*
 * Drives the password-reset screen, reached from a guest's login screen, and checks that the SMS
 * code the test server last issued for a phone number sets a new password that then logs in. The
 * helpers type into fields and tap the code or reset button, then idle so the reply is handled
 * before the caller asserts. The second test walks each validation message in order. It then
 * checks that a screen stopped mid-request drops its loading dialog, and that back returns from
 * the code step to the phone step.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends AppTestBase {
	/**
	 * The server treats this number as registered, while 13900000000 gets the not-registered reply
	 * in the second test.
	 */
	static final String PHONE = "13800138000";
	ForgetPasswordActivity screen;

	@Before
	public void openFromLogin() {
		// Every test starts on a reset screen opened by the login screen's forgot-password link,
		// so each one begins from the session stored in prefs.
		screen = LoginActivityTest.openFromLogin(R.id.forgett_pwd, ForgetPasswordActivity.class);
	}

	void type(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	void askCode(String phone) {
		type(R.id.phone_number, phone);
		screen.findViewById(R.id.reset_phone_verify).performClick();
		// The idle lets the code request's reply reach the screen, which is what switches it from
		// the phone step to the password step.
		idle(0);
	}

	void reset(String password, String confirm, String code) {
		type(R.id.new_password, password);
		type(R.id.new_password_confirm, confirm);
		type(R.id.verify_code, code);
		screen.findViewById(R.id.reset_password).performClick();
		idle(0);
	}

	@Test
	public void theSmsCodeSetsANewPasswordAndLeadsToLogin() {
		askCode(PHONE);
		assertEquals(View.GONE, screen.findViewById(R.id.phone_number_step).getVisibility());
		assertTrue(screen.findViewById(R.id.password_input_step).isShown());
		assertTrue(screen.findViewById(R.id.register_title).isShown());
		// lastCode gives the code the server issued for askCode, so this reset carries a code the
		// server accepts.
		reset("newpass1", "newpass1", server.lastCode(PHONE));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("手机号：13800138000\n密码：newpass1",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		// The member session is already in place before the dialog's button is pressed.
		assertTrue(UserSession.isMember());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		// Confirming the dialog finishes the reset screen, and the next screen it starts is the
		// login screen.
		assertTrue(screen.isFinishing());
		// the new password logs in on the login screen the dialog opens
		next(screen, LoginActivity.class);
		LoginActivityTest.logInAs(PHONE, "newpass1");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eachInputCheckGivesItsMessage() {
		askCode("");
		assertEquals(screen.getString(R.string.phone_requied), ShadowToast.getTextOfLatestToast());
		askCode("1380013800");
		assertEquals(screen.getString(R.string.phone_invalid), ShadowToast.getTextOfLatestToast());
		askCode("13900000000");
		assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.findViewById(R.id.phone_number_step).isShown());
		askCode(PHONE);
		// Each row holds a password, its confirmation and the expected message's resource id as
		// text, which is parsed back below; "12345" has five characters and gets pwd_too_short.
		String[][] cases = { { "", "", R.string.new_pwd_requied + "" }, { "12345", "12345", R.string.pwd_too_short + "" },
				{ "newpass1", "newpass2", R.string.pwd_not_match + "" } };
		for (String[] input : cases) {
			// A valid code is sent each time, so only the password checks can produce these
			// messages.
			reset(input[0], input[1], server.lastCode(PHONE));
			assertEquals(screen.getString(Integer.parseInt(input[2])), ShadowToast.getTextOfLatestToast());
		}
		// A matching, long-enough pair with code 000000 passes the screen's checks and gets the
		// server's wrong-code reply.
		reset("newpass1", "newpass1", "000000");
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// a screen left while its request runs leaves no loading dialog behind
		ActivityController<ForgetPasswordActivity> left = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
		ForgetPasswordActivity other = left.get();
		((EditText) other.findViewById(R.id.phone_number)).setText(PHONE);
		other.findViewById(R.id.reset_phone_verify).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Pausing and stopping before the idle means the reply arrives after the screen was left;
		// by then the dialog must already be dismissed.
		left.pause().stop();
		idle(0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// back leads from the code step to the phone step
		screen.findViewById(R.id.header_back_button).performClick();
		assertTrue(screen.findViewById(R.id.phone_number_step).isShown());
	}
}
