/*
 * Runs the personal center screen. Its rows open the profile or login screen, the about page,
 * collections and news, and one row handles app updates. Update state lives in the "wgUpdate"
 * SharedPreferences, which set the badge on open and feed a cached confirm dialog. Without cached
 * data, a fresh UpdateChecker check runs and shows a progress dialog that the UpdateListener
 * callbacks close. The profile screen is opened for a result, so an OK result closes this screen
 * as well, and each onResume refreshes the shown user name.
 */
package com.mivivia.wghl.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.ConfirmDialog;
import com.mivivia.wghl.net.ExitHelper;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.UpdateChecker;
import com.mivivia.wghl.net.UpdateInfo;
import com.mivivia.wghl.net.UpdateListener;
import com.mivivia.wghl.net.UserSession;
import com.mivivia.wghl.net.ViewClickHandler;

public class PersonalCenterActivity extends BaseActivity implements
        View.OnClickListener, UpdateListener {
    View personalInfoView;
    View updateView;
    View aboutView;
    View updateBadge;
    TextView userNameText;
    UpdateChecker updateChecker;
    ExitHelper exitHelper;
    View newsView;
    View collectView;

    private ProgressDialog progressDialog; // 检查进度
    private boolean updateLocked = false;
    /**
     * Request code for launching PersonalInfoActivity. onActivityResult matches against it to
     * finish this screen on RESULT_OK.
     */
    private int requestCode = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wgw_personal_center);
        initViews();
    }

    private void checkUpdate() {
        // Indeterminate and cancelable. The reference is kept so that either callback can dismiss
        // it.
        progressDialog = ProgressDialog.show(this, "", "检测中...", true, true);
        // A new checker is built on each call, so every tap on the update row that lacks cached
        // data starts a separate check.
        updateChecker = new UpdateChecker(this);
        if (updateChecker != null) {
            updateChecker.setListener((UpdateListener) this);
        }
        updateChecker.startCheck();
    }

    private void dismissProgress() {
        // Nulling the reference makes a second call a no-op, since both onUpdateResult and
        // onCheckFinished call this.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onUpdateResult(UpdateInfo info) {
        dismissProgress();
        // A null result means no newer version, so a toast says so and the badge is hidden.
        // Otherwise the badge is shown and a confirm dialog offers the new version with its
        // description, handled by PersonalCenterListener.
        if (info == null) {
            Toast.makeText(PersonalCenterActivity.this,
                    getString(R.string.wgw_title_version_latest),
                    Toast.LENGTH_SHORT).show();
            if (updateBadge != null) {
                updateBadge.setVisibility(View.INVISIBLE);
            }
        } else {
            updateBadge.setVisibility(View.VISIBLE);
            final String description = info.getDescription();
            new ConfirmDialog(this)
                    .setTitle(getString(R.string.wgw_title_confirm))
                    .setMessage(
                            "你好" + info.getNewVersion() + "版本发布了"
                                    + "是否要更新？\n" + description)
                    .setNegativeText(getString(R.string.wgw_title_cancel))
                    .setPositiveText(getString(R.string.wgw_title_ok))
                    .setConfirmListener(new PersonalCenterListener(this))
                    .show();
        }
    }

    @Override
    public void onCheckFinished(boolean networkOk) {
        // Closes the progress dialog and shows the version_checking string whether networkOk is
        // true or false.
        dismissProgress();
        Toast.makeText(PersonalCenterActivity.this,
                R.string.wgw_title_version_checking, Toast.LENGTH_SHORT).show();
    }

    void initViews() {
        exitHelper = new ExitHelper(this);
        new TextViewSetter(this, R.id.custom_title_text, "个人中心");
        new ViewClickHandler(this, R.id.custom_title_left_btn);

        updateView = findViewById(R.id.update_parent_view);
        updateView.setOnClickListener(this);
        aboutView = findViewById(R.id.about_us_parent_view);
        aboutView.setOnClickListener(this);

        personalInfoView = findViewById(R.id.user_info_view);
        personalInfoView.setOnClickListener(this);

        updateBadge = findViewById(R.id.update_badge);
        userNameText = (TextView) findViewById(R.id.user_name_text);

        this.collectView = findViewById(R.id.collect_layout);
        this.newsView = findViewById(R.id.news_layout);
        this.collectView.setOnClickListener(this);
        this.newsView.setOnClickListener(this);
        // Runs after updateBadge is looked up, because it sets that view's visibility.
        showUpdateBadge();
    }

    void refreshUserName() {
        // Called from onResume, so the name follows logins and logouts made on other screens.
        if (UserSession.isMember()) {
            this.userNameText.setText(UserSession.getUserName());
        } else {
            this.userNameText.setText("请登录");
        }
    }

    void showUpdateBadge() {
        SharedPreferences sPreferences = this.getSharedPreferences("wgUpdate",
                MODE_PRIVATE);
        boolean haveUpdate = sPreferences.getBoolean("haveupdate", false);
        // This only ever shows the badge. A false or missing flag leaves the visibility set by the
        // layout.
        if (haveUpdate) {
            updateBadge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and this screen's own request code must match, so results from
        // other launched screens are ignored.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.user_info_view:
            // Members open their profile for a result. Guests get the login screen with no result
            // expected.
            if (UserSession.isMember()) {
                Intent intent = new Intent(PersonalCenterActivity.this,
                        PersonalInfoActivity.class);
                startActivityForResult(intent, this.requestCode);
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
            break;
        case R.id.update_parent_view:
            SharedPreferences sPreferences = this.getSharedPreferences(
                    "wgUpdate", MODE_PRIVATE);
            String updateUrl = sPreferences.getString("updateUrl", "");
            boolean forceUpdate = sPreferences.getBoolean("forceUpdate", false);

            // The cached dialog is used only when the badge is visible and a download URL is
            // stored. For example, a visible badge with an empty updateUrl falls through to a
            // fresh check. The stored forceUpdate flag is passed with the URL to
            // VersionCheckListener.
            if (updateBadge.getVisibility() == View.VISIBLE && !updateUrl.equals("")) {
                String newVersion = sPreferences.getString("newVersion", "");
                String updateDescription = sPreferences.getString(
                        "updateDescription", "");
                new ConfirmDialog(this)
                        .setTitle(getString(R.string.wgw_title_confirm))
                        .setMessage(
                                "你好" + newVersion + "版本发布了"
                                        + "是否要更新？\n" + updateDescription)
                        .setNegativeText(
                                getString(R.string.wgw_title_cancel))
                        .setPositiveText(getString(R.string.wgw_title_ok))
                        .setConfirmListener(
                                new VersionCheckListener(this, updateUrl,
                                        forceUpdate)).show();
            } else {
                checkUpdate();
            }
            break;
        case R.id.about_us_parent_view:
            startActivity(new Intent(this, AboutUs.class));
            break;
        case R.id.collect_layout:
            startActivity(new Intent(getApplicationContext(), MyCollectActivity.class));
            break;
        case R.id.news_layout:
            startActivity(new Intent(getApplicationContext(), NewsActivity.class));
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause for session tracking.
        MobclickAgent.onResume(this);
        refreshUserName();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
