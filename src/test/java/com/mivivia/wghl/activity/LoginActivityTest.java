/*
 * Logs in on real LoginActivity screens against the test server, then checks the session, result
 * code, finish and broadcast a success leaves, and the message each kind of failure shows. Other
 * screen tests share two helpers. logInAs fills both fields, taps login and idles so the reply is
 * handled before the caller asserts. openFromLogin reloads the session from prefs, taps one link
 * on a login screen and returns the activity that link starts.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ErrorCode;
import com.mivivia.wghl.api.LoginRequest;
import com.mivivia.wghl.net.UserSession;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

	/** Types the name and password into a login screen (a new one if none is given) and taps login. */
	static LoginActivity logInAs(String name, String password) {
		// A new screen is built for each call, so text typed in an earlier call does not carry
		// over.
		return logInAs(Robolectric.buildActivity(LoginActivity.class).setup().get(), name, password);
	}

	static LoginActivity logInAs(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.login_name)).setText(name);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_button).performClick();
		// Idling lets the login reply be handled, so the toast, the session and the finish state
		// are final when the caller reads them.
		idle(0);
		return login;
	}

	/** Opens a guest's login screen, taps one of its links and returns the screen it opens. */
	static <T extends Activity> T openFromLogin(int link, Class<T> type) {
		// Reloading from prefs makes the login screen start from the stored session and not from
		// whatever is held in memory.
		UserSession.loadFromPrefs();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(link).performClick();
		// A link finishes the login screen as it opens the next one, and next then returns that
		// started activity typed as the given class.
		assertTrue(login.isFinishing());
		return next(login, type);
	}

	@Test
	public void rightNameAndPasswordMakeAMember() {
		LoginActivity login = logInAs("13800138000", "wghl123");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(UserSession.isMember());
		assertEquals("13800138000", UserSession.getUserName());
		// A success reports RESULT_OK to whoever started the screen and finishes it.
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The broadcast checked is the last one the app sent, and a success must leave one with
		// action AC_ALL.
		assertEquals("AC_ALL", sent.get(sent.size() - 1).getAction());
		// the session is in the prefs: the name is offered on the next login screen
		UserSession.setUserName("");
		UserSession.loadFromPrefs();
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13800138000", ((EditText) again.findViewById(R.id.login_name)).getText().toString());
	}

	@Test
	public void eachFailureGivesItsOwnMessage() {
		// The three failures run in order: an unknown name, a wrong password and an empty
		// password; each toast replaces the one before it.
		logInAs("13900000000", "wghl123");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.usernameerror),
				ShadowToast.getTextOfLatestToast());
		LoginActivity login = logInAs("13800138000", "wrong1");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.passworderror),
				ShadowToast.getTextOfLatestToast());
		// A failed login leaves the screen open for another try.
		assertFalse(login.isFinishing());
		logInAs("13800138000", "");
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.username_and_password_required),
				ShadowToast.getTextOfLatestToast());
		assertFalse(UserSession.isMember());
		// the server's answer to an empty field, which the screen never sends
		LoginRequest request = new LoginRequest(RuntimeEnvironment.getApplication());
		assertFalse(request.login("13800138000", ""));
		assertEquals(ErrorCode.USER_AUTHOR_ERROR, request.getError());
	}
}
