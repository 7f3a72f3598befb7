/*
 * Applies the favourite state on the main thread when a collect or cancel task posts its code. For
 * collectRequestCode it toasts success, sets mode to 1 and shows the collected icon. For
 * cancelRequestCode it toasts, sets mode to 0, clears collectId, shows the not-collected icon and
 * broadcasts "ac_mainifest". Other codes only reach super.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;
import com.mivivia.wghl.R;

class ManifestCollectHandler extends Handler {
    final BaseManifestCollectActivity activity;

    ManifestCollectHandler(BaseManifestCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == activity.collectRequestCode) {
            Toast.makeText(activity.getApplicationContext(),
                    "收藏成功", Toast.LENGTH_SHORT).show();
            activity.mode = 1;
            activity.imageView.setImageResource(R.drawable.news_collect);
        } else if (msg.what == activity.cancelRequestCode) {
            Toast.makeText(activity.getApplicationContext(),
                    "取消收藏", Toast.LENGTH_SHORT).show();
            activity.mode = 0;
            activity.collectId = "";
            activity.imageView.setImageResource(R.drawable.news_notcollect);

            // 刷新收藏界面
            Intent intent = new Intent();
            intent.setAction("ac_mainifest");
            activity.sendBroadcast(intent);
        }
        super.handleMessage(msg);
    }
}
