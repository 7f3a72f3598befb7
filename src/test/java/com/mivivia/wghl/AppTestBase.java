package com.mivivia.wghl;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mivivia.wghl.api.LoginRequest;
import com.mivivia.wghl.cache.CacheFile;
import com.mivivia.wghl.cache.CacheStore;
import com.mivivia.wghl.net.UserSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * Starts the stand-in server for each test and points the app at it. AsyncTasks run in line, so
 * a test sees their results once the main looper has run what they posted. Each test starts as a
 * guest with an empty cache.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected StandInServer server;

	@Before
	public void startServer() {
		server = StandInServer.start(0);
		// This must be set before the test makes its first request.
		System.setProperty("wghl.server", server.url());
		// Runnable::run runs the background work on the calling thread, while onPostExecute still
		// waits for the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The app keeps its session and cache folder in statics, which outlive a test.
		UserSession.loadFromPrefs();
		// Cleared so that neither cache keeps a folder from an earlier test.
		ReflectionHelpers.setStaticField(CacheFile.class, "cacheRoot", null);
		ReflectionHelpers.setStaticField(CacheStore.class, "cacheRoot", null);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Runs what the main looper has due within the next ms milliseconds. */
	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Logs the preset member in through the app's own login request. */
	protected static void logIn() {
		// assertTrue fails the test at once if the server refuses the preset member.
		assertTrue(new LoginRequest(RuntimeEnvironment.getApplication()).login("13800138000", "wghl123"));
		// login() only writes the prefs; loading them puts the member into the statics the app
		// reads.
		UserSession.loadFromPrefs();
	}

	/** Builds and shows the activity that from started last, which must be of the given type. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The intent is used as the assertion message, so a failure shows what was started
		// instead, or null.
		assertTrue(String.valueOf(intent), intent != null && type.getName().equals(intent.getComponent().getClassName()));
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs whatever setup posted, such as first loads, before the test looks at the screen.
		idle(0);
		return activity;
	}
}
