/*
 * Tests registration by phone number and SMS code; before each test, the screen is opened from the
 * login screen's header button. The successful test asks for a code, reads the code the test
 * server recorded for the phone, and registers. It then checks the stored session and the code
 * button's countdown until the button is enabled again. The other test goes through each input
 * check, a screen left while its request runs, and the no-network path. setNetwork is static, and
 * MyPortfolioActivityTest also uses it to switch the reported connection.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.UserInfoRequest;
import com.mivivia.wghl.net.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class PhoneRegisterActivityTest extends AppTestBase {
	static final String PHONE = "13912345678";
	PhoneRegisterActivity screen;

	@Before
	public void openFromLogin() {
		screen = LoginActivityTest.openFromLogin(R.id.header_action_button, PhoneRegisterActivity.class);
	}

	/** Makes the device report its network connected or not. */
	static void setNetwork(boolean on) {
		// The shadow makes the device report an available Wi-Fi network whose state is connected
		// or disconnected according to on.
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/**
	 * Sets all three fields at once; callers pass empty strings for fields a step doesn't use.
	 */
	void fill(String phone, String password, String code) {
		((EditText) screen.findViewById(R.id.sms_phone_edit)).setText(phone);
		((EditText) screen.findViewById(R.id.password_edit)).setText(password);
		((EditText) screen.findViewById(R.id.sms_verifycode_edit)).setText(code);
	}

	String string(int id) {
		return screen.getString(id);
	}

	@Test
	public void aPhoneWithItsSmsCodeRegistersAMember() {
		fill(PHONE, "", "");
		TextView getCode = (TextView) screen.findViewById(R.id.sms_get_code_text);
		getCode.performClick();
		idle(0);
		assertEquals(string(R.string.fetch_code_success), ShadowToast.getTextOfLatestToast());
		// One second into the countdown, the button reads 重新获取 with a two-digit count starting
		// with 5, such as 59, and stays disabled.
		idle(1000);
		assertTrue(getCode.getText().toString().matches("重新获取（5\\d）"));
		assertFalse(getCode.isEnabled());
		// The code is the one the test server recorded for this phone, so the register request can
		// succeed.
		fill(PHONE, "secret1", server.lastCode(PHONE));
		screen.findViewById(R.id.sms_register_btn).performClick();
		idle(0);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		// the new member's session is stored and answers for the member
		UserSession.setStatus(UserSession.STATUS_GUEST);
		UserSession.loadFromPrefs();
		assertTrue(UserSession.isMember());
		assertEquals(PHONE, UserSession.getUserName());
		assertTrue(new UserInfoRequest(screen).loadUserInfo());
		// Once the countdown of about 60 seconds has run out, the button's label resets and it is
		// enabled again.
		idle(60000);
		assertEquals("获取验证码", getCode.getText().toString());
		assertTrue(getCode.isEnabled());
	}

	@Test
	public void eachInputCheckGivesItsMessage() {
		// Ten digits are rejected on the spot, without any request, which is why no idle comes
		// before the check.
		fill("1391234567", "", "");
		screen.findViewById(R.id.sms_get_code_text).performClick();
		assertEquals("手机号码有误，请重新输入", ShadowToast.getTextOfLatestToast());
		// A number that is already a member is accepted locally but refused by the server.
		fill("13800138000", "", "");
		screen.findViewById(R.id.sms_get_code_text).performClick();
		idle(0);
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		// Each case lists phone, password, code and the expected toast: empty password, short
		// phone, five-character password, five-digit code, and a well-formed code the server
		// refuses.
		String[][] cases = { { PHONE, "", "123456", string(R.string.username_pw_can_not_empty) },
				{ "139123", "secret1", "123456", "手机号码有误，请重新输入" },
				{ PHONE, "12345", "123456", string(R.string.please_input_new_pw) },
				{ PHONE, "secret1", "12345", string(R.string.sms_code_has_error) },
				{ PHONE, "secret1", "000000", "验证码错误" } };
		for (String[] input : cases) {
			fill(input[0], input[1], input[2]);
			screen.findViewById(R.id.sms_register_btn).performClick();
			idle(0);
			assertEquals(input[3], ShadowToast.getTextOfLatestToast());
		}
		// a screen left while its request runs leaves no loading dialog behind
		ActivityController<PhoneRegisterActivity> left = Robolectric.buildActivity(PhoneRegisterActivity.class).setup();
		screen = left.get();
		fill(PHONE, "secret1", "000000");
		screen.findViewById(R.id.sms_register_btn).performClick();
		// The loading dialog appears at the tap, before any idle lets the request finish.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		left.pause().stop();
		// After the screen is stopped, the pending request's completion must leave the dialog
		// hidden.
		idle(0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		setNetwork(false);
		// With no network, the tap gives the no-network toast, and the screen stays open.
		screen.findViewById(R.id.sms_register_btn).performClick();
		assertEquals(string(R.string.no_network), ShadowToast.getTextOfLatestToast());
		assertEquals(string(R.string.no_network), string(0x7f090003));
		assertFalse(screen.isFinishing());
	}
}
