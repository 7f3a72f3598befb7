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
		switch (bundle.getInt("action")) {
		case 10001:
			byte[] payload = bundle.getByteArray("payload");
			if (payload != null) {
				String temp = new String(payload);
				Log.d("data", temp);
				try {
					JSONObject json = new JSONObject(temp);
					JSONObject d = json.getJSONObject("data");
					Intent tpIntent = null;
					String type = json.getString("type");
					String title = d.getString("title");
					String order = null;
					String content = d.getString("content");
					String url = null;
					if (type.equals("ticket")) {
						order = d.getString("itemid");
						tpIntent = new Intent(context,
								CustomsDetailActivity.class);
						tpIntent.putExtra("order", order);
					}
					if (type.equals("news")) {
						String keyword = d.getString("newstype");
						JSONObject url_d = d.getJSONObject("urldata");
						String title_ = url_d.getString("title");
						String id = url_d.getString("id");
						String descr = url_d.getString("descr");
						tpIntent = new Intent(context, NewsDetailActivity.class);
						tpIntent.putExtra("url", "");
						tpIntent.putExtra("title", title_);
						tpIntent.putExtra("content", descr);
						tpIntent.putExtra("id", id);
						tpIntent.putExtra("keyword", keyword);
					}
					if (type.equals("weburl")) {
						url = d.getString("url");
						tpIntent = new Intent(context, CommonWebActivity.class);
						tpIntent.putExtra("url", url);
						tpIntent.putExtra("title", "");
					}
					tpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					NotificationManager nm = (NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE);
					// Each notification's own id is its intent's request code, so each keeps its target.
					int id = (int) System.currentTimeMillis();
					PendingIntent intent_ = PendingIntent.getActivity(context,
							id, tpIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					Notification n = null;
					if (Build.VERSION.SDK_INT < 11) {
						n = new Notification();
						n.flags |= Notification.FLAG_AUTO_CANCEL;
						n.flags |= Notification.FLAG_SHOW_LIGHTS;
						n.defaults |= Notification.DEFAULT_SOUND;
						n.when = System.currentTimeMillis();
						n.icon = R.drawable.icon;

						n.setLatestEventInfo(context, content, "", intent_);
					} else {
						Notification.Builder nb = new Notification.Builder(context);
						nb = nb.setContentIntent(intent_)
								.setSmallIcon(R.drawable.icon)
								.setWhen(System.currentTimeMillis())
								.setAutoCancel(true).setContentTitle(content);
						nb.setDefaults(Notification.DEFAULT_ALL);
						RemoteViews rviews = new RemoteViews(
								context.getPackageName(), R.layout.item_wids);
						rviews.setImageViewResource(R.id.imageicon,
								R.drawable.icon);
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
