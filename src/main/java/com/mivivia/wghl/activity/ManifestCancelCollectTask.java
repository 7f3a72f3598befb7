/*
 * Cancels a manifest favourite in the background and reports the outcome on the main thread.
 * doInBackground sends getFavorDetail with the first two params through the activity's shared
 * collectRequest and parses the reply as JSON. onPostExecute hides the progress view, then either
 * toasts a connection failure or acts on the reply's result and msg fields.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.api.CabinorderRequest;

import org.json.JSONObject;

class ManifestCancelCollectTask extends AsyncTask<String, Integer, String> {
    final BaseManifestCollectActivity activity;

    // 原始返回数据
    JSONObject result = null;

    ManifestCancelCollectTask(BaseManifestCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {

        // The request object lives on the activity, so both collect tasks share it. When this task
        // creates it, it also makes the activity its listener.
        if (activity.collectRequest == null) {
            activity.collectRequest = new CabinorderRequest(activity.getApplicationContext());
            activity.collectRequest.setListener(activity);
        }
        try {
            String body = activity.collectRequest.getFavorDetail(
                    params[0], params[1]);
            // Any exception, including a body that is not JSON, leaves result null, which
            // onPostExecute reports as a connection failure.
            result = new JSONObject(body);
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
                    "网络连接失败", Toast.LENGTH_SHORT).show();
        } else {
            try {
                int state = this.result.getInt("result");
                String msg = this.result.getString("msg");
                // Only result 1 counts as cancelled; the handler then toasts and refreshes the
                // favourites. Any other value shows the server's msg instead.
                if (state == 1) {
                    activity.handler.sendEmptyMessage(activity.cancelRequestCode);
                } else {
                    Toast.makeText(activity.getApplicationContext(),
                            msg, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        super.onPostExecute(result);
    }
}
