/*
 * Turns push broadcasts into notifications. A payload broadcast is parsed as JSON, and its
 * top-level "type" picks the customs detail, news detail or web screen. Fields from "data" become
 * that screen's intent extras, and a notification opens the screen when tapped. A client-id
 * broadcast is only logged, and other actions are ignored.
 */
package com.mivivia.wghl.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.mivivia.wghl.R;
import com.mivivia.wghl.activity.CommonWebActivity;
import com.mivivia.wghl.activity.CustomsDetailActivity;
import com.mivivia.wghl.activity.NewsDetailActivity;

import org.json.JSONObject;

public class WeiguanPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The action extra picks the branch; a missing key reads as 0 and falls to default.
		switch (bundle.getInt("action")) {
		case 10001:
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				String payloadText = new String(payload);
				Log.d("data", payloadText);
				try {
					// A missing key or malformed JSON throws from these getters, and the catch
					// below prints the stack trace and posts nothing.
					JSONObject json = new JSONObject(payloadText);
					JSONObject data = json.getJSONObject("data");
					Intent targetIntent = null;
					String type = json.getString("type");
					String title = data.getString("title");
					String order = null;
					String content = data.getString("content");
					String url = null;
					// For a ticket, itemid becomes the "order" extra of the customs detail screen.
					if (type.equals("ticket")) {
						order = data.getString("itemid");
						targetIntent = new Intent(context,
								CustomsDetailActivity.class);
						targetIntent.putExtra("order", order);
					}
					// The news fields come from the nested urldata object, while keyword comes
					// from newstype on data itself.
					if (type.equals("news")) {
						String keyword = data.getString("newstype");
						JSONObject urlData = data.getJSONObject("urldata");
						String newsTitle = urlData.getString("title");
						String id = urlData.getString("id");
						String descr = urlData.getString("descr");
						targetIntent = new Intent(context, NewsDetailActivity.class);
						targetIntent.putExtra("url", "");
						targetIntent.putExtra("title", newsTitle);
						targetIntent.putExtra("content", descr);
						targetIntent.putExtra("id", id);
						targetIntent.putExtra("keyword", keyword);
					}
					if (type.equals("weburl")) {
						url = data.getString("url");
						targetIntent = new Intent(context, CommonWebActivity.class);
						targetIntent.putExtra("url", url);
						targetIntent.putExtra("title", "");
					}
					// NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
					// drops the screens above an existing instance of the target.
					targetIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					NotificationManager nm = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					// Each notification's own id is its intent's request code, so each keeps its target.
					int id = (int) System.currentTimeMillis();
					PendingIntent contentIntent = PendingIntent.getActivity(context,
							id, targetIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					Notification n = null;
					// Below API 11 the legacy fields and setLatestEventInfo are used, with content
					// as the title and an empty text line; otherwise a Builder posts a custom
					// layout.
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
						n = new Notification();
						n.flags |= Notification.FLAG_AUTO_CANCEL;
						n.flags |= Notification.FLAG_SHOW_LIGHTS;
						n.defaults |= Notification.DEFAULT_SOUND;
						n.when = System.currentTimeMillis();
						n.icon = R.drawable.icon;

						n.setLatestEventInfo(context, content, "", contentIntent);
					} else {
						Notification.Builder nb = new Notification.Builder(context);
						nb = nb.setContentIntent(contentIntent)
								.setSmallIcon(R.drawable.icon)
								.setWhen(System.currentTimeMillis())
								.setAutoCancel(true).setContentTitle(content);
						nb.setDefaults(Notification.DEFAULT_ALL);
						RemoteViews rviews = new RemoteViews(
								context.getPackageName(), R.layout.item_wids);
						rviews.setImageViewResource(R.id.imageicon,
								R.drawable.icon);
						// The custom view shows content in its title row; the content row is
						// blanked and hidden.
						rviews.setTextViewText(R.id.title, content);
						rviews.setTextViewText(R.id.content, "");
						if ("".equals("")) {
							rviews.setViewVisibility(R.id.content, View.GONE);
						}
						nb.setContent(rviews);
						n = nb.getNotification();
					}
					nm.notify(id, n);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			Log.d("clientid", cid);

			break;
		default:
			break;
		}
	}
}
