/*
 * Shows the tracking steps for one order, titled from the "order" extra, and lets a member add the
 * order to favourites or remove it. onCreate starts SearchCustomsTask for the steps and
 * LoadCustomsFavorStateTask for the favourite state, the list's pull-to-refresh goes through
 * CustomsRefreshListener, and the retry view starts a new search. onClick picks the add or remove
 * task from favorState, and onPause broadcasts when that state differs from loadedFavorState.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.adapter.TrackListAdapter;
import com.mivivia.wghl.api.FavorRequest;
import com.mivivia.wghl.data.StepList;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.UserSession;
import com.mivivia.wghl.net.ViewClickHandler;
import com.mivivia.wghl.view.CustomListView;

public class CustomsDetailActivity extends BaseActivity implements View.OnClickListener {
    FavorRequest favorRequest;
    CustomListView orderList;
    StepList orderDao;
    TrackListAdapter orderAdapter;
    View emptyView;
    View loadingView;
    View retryView;
    ImageView favorIcon;
    String orderTitle;
    /**
     * -1 marks the state as not known yet; the favourite click handles only 1 (remove) and 0
     * (add), so taps do nothing while the value stays -1.
     */
    Integer favorState = -1;
    /**
     * Compared with favorState in onPause; any difference sends the AC_BG broadcast.
     */
    int loadedFavorState = 0;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_keyword:
                // The retry view is disabled and hidden before the new search starts, so it cannot
                // start a second search at the same time.
                retryView.setEnabled(false);
                retryView.setVisibility(View.GONE);
                new SearchCustomsTask(this).execute("");
                break;
            case R.id.favor_order:
                // Non-members are sent to LoginActivity, and no favourite task runs.
                if (!UserSession.isMember()) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    break;
                }

                // These are two separate checks, so with favorState at -1 neither task starts.
                if (favorState == 1) {
                    new RemoveCustomsFavorTask(this).execute("");
                }

                if (favorState == 0) {
                    new AddCustomsFavorTask(this).execute("");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customs_detail);
        new ViewClickHandler(this, R.id.header_back_button);
        Bundle customsBundle = getIntent().getExtras();
        if (customsBundle != null) {
            orderTitle = customsBundle.getString("order");
        } else {
            // Without extras, the header falls back to this default title.
            orderTitle = "状态查询";
        }
        new TextViewSetter(this, R.id.header_title, orderTitle);
        TextView title = (TextView) findViewById(R.id.header_title);
        title.setTextSize(16);
        emptyView = findViewById(R.id.empty_view);
        loadingView = findViewById(R.id.loading_view);
        retryView = findViewById(R.id.search_keyword);
        favorIcon = (ImageView) findViewById(R.id.favor_order);
        favorIcon.setVisibility(View.VISIBLE);
        favorIcon.setOnClickListener(this);
        retryView.setOnClickListener(this);
        orderList = (CustomListView) findViewById(R.id.custom_listview);
        // Only pull-to-refresh is enabled on the list; loading more pages is turned off.
        orderList.setCanLoadMore(false);
        orderList
                .setOnRefreshListener(new CustomsRefreshListener(this));
        orderDao = new StepList(this);
        new SearchCustomsTask(this).execute("");

        // The request is built only once and gets this activity as its listener.
        if (favorRequest == null) {
            favorRequest = new FavorRequest(
                    getApplicationContext());
            favorRequest.setListener(this);
        }
        new LoadCustomsFavorStateTask(this)
                .execute("");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Broadcast only when the favour state differs from loadedFavorState, letting other screens
        // refresh.
        if (loadedFavorState != favorState) {
            // With the initial values 0 and -1 the two states differ, so the broadcast is sent
            // unless one of them is updated before the pause.
            Intent intent = new Intent();
            intent.setAction("AC_BG");
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
