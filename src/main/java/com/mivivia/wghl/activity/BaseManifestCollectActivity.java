/*
 * Base for screens that add an item to, or remove it from, the user's collection. mode selects the
 * action: 0 starts ManifestCollectTask and 1 starts ManifestCancelCollectTask with collectId.
 * state 308 makes the collect task receive the item's separate fields instead of itemIdentifier.
 * onCreate builds the request object and the handler that subclasses use with these fields.
 */
package com.mivivia.wghl.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.mivivia.wghl.api.CabinorderRequest;

public class BaseManifestCollectActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Created once in onCreate, with this activity registered as its listener.
     */
    CabinorderRequest collectRequest;
    public Handler handler;
    /**
     * 0 是未收藏，1 是已收藏
     */
    public int mode = 0;

    public String itemIdentifier;

    public ImageView imageView;

    public String collectId = "";

    public int collectRequestCode = 0x333;
    public int cancelRequestCode = 0x444;

    public View progressView;

    /**
     * The progress view is shown only when a task actually starts. Each task gets the string "257"
     * or "259" as its first argument, followed by the item data.
     */
    public void toggleCollection() {
        if (mode == 0) {
            progressView.setVisibility(View.VISIBLE);
            // With state 308 the task gets seven arguments: "257", then category, id, spec, code,
            // type and name. Any other state sends only "257" and itemIdentifier.
            if (state == 308) {
                new ManifestCollectTask(this)
                        .execute(String.valueOf(257),
                                itemCategory, itemId, itemSpec, itemCode,
                                itemType, itemName);
            } else {
                new ManifestCollectTask(this).execute(
                        String.valueOf(257),
                        itemIdentifier);
            }
        }

        if (mode == 1) {
            // A null or blank collectId shows a failure toast and starts no task, so the progress
            // view stays as it was.
            if (collectId == null || collectId.trim().length() == 0) {
                Toast.makeText(getApplicationContext(), "取消收藏失败", Toast.LENGTH_SHORT).show();
            } else {
                progressView.setVisibility(View.VISIBLE);
                new ManifestCancelCollectTask(this).execute(
                        String.valueOf(259),
                        collectId);
            }
        }
    }

    public String itemId, itemCode, itemName, itemSpec, itemCategory, itemType;

    public int state = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new instance has no request yet, so one is always built here. The guard keeps a single
        // request for each activity instance.
        if (collectRequest == null) {
            collectRequest = new CabinorderRequest(getApplicationContext());
            collectRequest.setListener(this);
        }
        handler = new ManifestCollectHandler(this);
    }

    @Override
    public void onClick(View v) {
    }
}
