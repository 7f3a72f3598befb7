/*
 * Runs the request classes against a local server started for each test and named through the
 * wghl.server property. A success returns the data with no error, and a failure returns null with
 * the server's message carried by an ErrorCode. A nologin reply reaches the auth-failure listener
 * on the main thread, and a reused request starts each call with fresh parameters. The tests also
 * pin down how buildUrl handles the question mark and that the version reply is read at its top
 * level.
 */
package com.mivivia.wghl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.mivivia.wghl.net.VersionRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {
	StandInServer server;
	Context context;

	@Before
	public void setUp() {
		// Port 0 lets the server pick its own port, and its url is published through the property
		// before any request object is created.
		server = StandInServer.start(0);
		System.setProperty("wghl.server", server.url());
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void successGivesTheDataAndNoError() throws Exception {
		CustomsClearanceRequest request = new CustomsClearanceRequest(context);
		JSONObject data = (JSONObject) request.queryCustoms();
		assertTrue(data.getJSONArray("list").length() > 0);
		assertNull(request.getError());
		// getResponse keeps the raw body, whose result flag is 1 on success.
		assertEquals(1, new JSONObject(request.getResponse()).getInt("result"));
	}

	@Test
	public void failureCarriesTheServersMessage() throws Exception {
		GoodsTaxRequest request = new GoodsTaxRequest(context);
		assertNull(request.calculateGoodTax("00000000", "502", "100"));
		// The error is the OPERATION_FAILURE code, yet getMessage returns the text from the reply,
		// and the raw body has result 0.
		assertEquals(ErrorCode.OPERATION_FAILURE, request.getError());
		assertEquals("无此商品编码", request.getError().getMessage());
		assertEquals(0, new JSONObject(request.getResponse()).getInt("result"));
	}

	@Test
	public void nologinReachesTheListenerOnTheMainThread() {
		final boolean[] told = { false };
		FavorRequest request = new FavorRequest(context);
		request.setListener(new AuthFailureListener() {
			@Override
			public void onAuthFailure() {
				// The flag becomes true only if the callback runs on the main looper, which it
				// reaches once that looper is idled below.
				told[0] = Looper.myLooper() == Looper.getMainLooper();
			}
		});
		assertFalse(request.checkFavor("company", "1"));
		assertEquals("nologin", request.getError().getMessage());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(told[0]);
	}

	@Test
	public void paramsAreSentOnceWhenARequestIsReused() throws Exception {
		TransitRequest request = new TransitRequest(context);
		JSONObject first = (JSONObject) request.queryTransit("2248201500001234");
		JSONObject second = (JSONObject) request.queryTransit("2300201500005678");
		assertEquals(2, first.getJSONArray("list").length());
		assertEquals(1, second.getJSONArray("list").length());
		// Two calls with different numbers get 2 rows and 1 row, and buildUrl afterwards holds no
		// parameters, so each call's parameters are cleared once sent.
		assertEquals("http://api.freightinfo.example/v2/Cabinorder/transit/?", request.buildUrl());
	}

	@Test
	public void buildUrlAddsTheQuestionMarkOnlyWhenMissing() {
		CustomsClearanceRequest bare = new CustomsClearanceRequest(context);
		bare.addParam("a", "1");
		// Both URLs end in "?&" followed by name=value: a path without a question mark gets one
		// added, and one that already has it is not doubled.
		assertEquals("http://api.freightinfo.example/v2/cabinorder/guanqu?&a=1", bare.buildUrl());
		ProgressRequest withMark = new ProgressRequest(context);
		withMark.addParam("item", "2");
		assertEquals("http://api.freightinfo.example/v2/progress?&item=2", withMark.buildUrl());
	}

	@Test
	public void versionReplyIsReadAtItsTopLevel() throws Exception {
		server.setVersion(5, 2);
		VersionRequest request = new VersionRequest(context);
		// The version code and the minimum version are read from the top level of the body.
		assertTrue(request.requestVersion());
		JSONObject body = new JSONObject(request.getResponse());
		assertEquals(5, body.getLong("versioncode"));
		assertEquals(2, body.getLong("minversion"));
	}
}
