/*
 * Saves a manifest favourite in the background and records its id on the main thread.
 * doInBackground picks the query by the activity's state and keeps the JSON reply. onPostExecute
 * hides the progress view, then either toasts the request's last error or stores the reply's id.
 * After storing the id it posts collectRequestCode to the handler and broadcasts "ac_mainifest".
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.CabinorderRequest;

import org.json.JSONObject;

class ManifestCollectTask extends AsyncTask<String, Integer, String> {
    final BaseManifestCollectActivity activity;

    ManifestCollectTask(BaseManifestCollectActivity activity) {
        this.activity = activity;
    }
    // 原始返回数据
    JSONObject result = null;
    @Override
    protected String doInBackground(String... params) {

        if (activity.collectRequest == null) {
            activity.collectRequest = new CabinorderRequest(activity.getApplicationContext());

        }
        try {
            // State 308 uses queryShipment and needs seven params; every other state uses
            // queryByPreNo with two.
            if (activity.state == 308) {
                result = (JSONObject) activity.collectRequest.queryShipment(params[0], params[1], params[2], params[3],
                        params[4], params[5], params[6]);
            } else {
                result = (JSONObject) activity.collectRequest
                        .queryByPreNo(params[0], params[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 不给出提示
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        activity.progressView.setVisibility(View.GONE);
        if (this.result == null) {
            Toast.makeText(activity.getApplicationContext(),
                    activity.collectRequest.getLastError().getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // A reply without "id" makes getString throw; the catch only prints it, so no
                // message or broadcast is sent.
                activity.collectId = this.result.getString("id");
                if(activity.collectId != null){
                    activity.handler.sendEmptyMessage(activity.collectRequestCode);
                    // 需要刷新收藏界面
                    Intent intent = new Intent();
                    intent.setAction("ac_mainifest");
                    activity.sendBroadcast(intent);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onPostExecute(result);
    }
}
