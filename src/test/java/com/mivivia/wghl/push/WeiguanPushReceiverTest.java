/*
 * Feeds WeiguanPushReceiver push intents in the shape the push SDK delivers and checks the
 * notification each one posts. The notification's title comes from the message content. Its tap
 * opens the customs detail, news detail or web screen named by the message type, with the data
 * copied into extras. It also checks that two notifications keep separate targets and that a
 * client id message posts nothing.
 */
package com.mivivia.wghl.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.activity.CommonWebActivity;
import com.mivivia.wghl.activity.CustomsDetailActivity;
import com.mivivia.wghl.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class WeiguanPushReceiverTest extends AppTestBase {

	/** Hands the receiver a message as the push SDK does; returns the screen its notification opens. */
	private static Intent push(String type, String data) {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Clearing first leaves only the new notification, so index 0 below is the one this call
		// posted.
		nm.cancelAll();
		// The payload travels as the bytes of a JSON object holding type and data, with the
		// caller's fields appended inside data.
		Intent message = new Intent("com.igexin.sdk.action").putExtra("action", 10001).putExtra("payload",
				("{\"type\":\"" + type + "\",\"data\":{\"title\":\"t\",\"content\":\"新消息\"," + data + "}}").getBytes());
		new WeiguanPushReceiver().onReceive(app, message);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		assertEquals("新消息", n.extras.getString(Notification.EXTRA_TITLE));
		// The saved intent of the content PendingIntent is the screen a tap would open.
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	@Test
	public void aPushMessageNotifiesAndItsTapOpensTheScreenItNames() {
		Intent open = push("ticket", "\"itemid\":\"123456789012345678\"");
		assertEquals(CustomsDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("123456789012345678", open.getStringExtra("order"));
		// The new-task flag is set because the screen is started from a notification rather than
		// from an activity.
		assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		open = push("news", "\"newstype\":\"1\",\"urldata\":{\"title\":\"公告\",\"id\":\"101\",\"descr\":\"摘要\"}");
		assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
		// A news push yields an empty url extra and passes the urldata id, the newstype as
		// keyword, and the urldata title.
		assertEquals("", open.getStringExtra("url"));
		assertEquals("101", open.getStringExtra("id"));
		assertEquals("1", open.getStringExtra("keyword"));
		assertEquals("公告", open.getStringExtra("title"));

		open = push("weburl", "\"url\":\"http://app.portal.example/a\"");
		assertEquals(CommonWebActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("http://app.portal.example/a", open.getStringExtra("url"));
	}

	@Test
	public void eachNotificationOpensItsOwnTarget() throws Exception {
		push("ticket", "\"itemid\":\"111111111111111111\"");
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent first = shadowOf(nm).getAllNotifications().get(0).contentIntent;
		// notifications take their id from the clock's milliseconds
		Thread.sleep(2);
		push("ticket", "\"itemid\":\"222222222222222222\"");
		// After the second push, the first notification's intent must still name the first order,
		// not the second.
		assertEquals("111111111111111111", shadowOf(first).getSavedIntent().getStringExtra("order"));
	}

	@Test
	public void aClientIdMessageIsOnlyLogged() {
		Context app = RuntimeEnvironment.getApplication();
		// This message carries a client id and no payload, and the receiver posts no notification
		// for it.
		new WeiguanPushReceiver().onReceive(app, new Intent().putExtra("action", 10002).putExtra("clientid", "cid"));
		assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().size());
	}
}
