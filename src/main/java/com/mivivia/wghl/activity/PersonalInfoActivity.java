/*
 * Shows the signed-in user's profile fields, lets them be edited and saved, and offers logout.
 * onCreate builds read-only fields, creates the load and save request objects with this activity
 * as their listener, then starts a LoadPersonalInfoTask. The title's right button toggles between
 * edit and save modes. Saving validates the email, locks the fields, copies their text into the
 * members and starts a SavePersonalInfoTask that is given this activity. A result with code 273
 * reloads the profile.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ChangeInfoRequest;
import com.mivivia.wghl.api.UserInfoRequest;
import com.mivivia.wghl.net.ConfirmDialog;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.ViewClickHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PersonalInfoActivity extends BaseActivity implements
        View.OnClickListener {
    Button editButton;
    View logoutButton;
    View progressView;
    EditText nameEdit;
    EditText genderEdit;
    EditText emailEdit;
    EditText phoneEdit;
    EditText addressEdit;
    UserInfoRequest infoLoader;
    ChangeInfoRequest infoSaver;
    /**
     * Snapshots of the field text taken at save time; they start empty.
     */
    String name = "";
    String gender = "";
    String email = "";
    String phone = "";
    String address = "";

    boolean isValidEmail(String email) {
        // Accepts a local part of letters, digits, underscore, hyphen or dot, then an @, then
        // dotted labels or a bracketed numeric host start. The last part must be two or more
        // letters or one to three digits. The local part needs at least one character.
        Pattern pattern = Pattern
                .compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,}|[0-9]{1,3})(\\]?)$");

        Matcher m = pattern.matcher(email);
        return m.matches();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wgw_personal_info);
        initViews();
        // Each is created only if not already set, with this activity registered as its listener.
        if (infoLoader == null) {
            infoLoader = new UserInfoRequest(getApplicationContext());
            infoLoader.setListener(this);
        }
        if (infoSaver == null) {
            infoSaver = new ChangeInfoRequest(getApplicationContext());
            infoSaver.setListener(this);
        }
        LoadPersonalInfoTask task = new LoadPersonalInfoTask(this);
        task.execute("");
    }

    void initViews() {
        // 标题区域
        new TextViewSetter(this, R.id.custom_title_text, "我的资料");
        new ViewClickHandler(this, R.id.custom_title_left_btn);
        this.editButton = (Button) findViewById(R.id.custom_title_right_btn);
        editButton.setOnClickListener(this);
        editButton.setVisibility(View.VISIBLE);
        editButton.setText("编辑");
        this.logoutButton = findViewById(R.id.logout_button);
        this.logoutButton.setOnClickListener(this);
        this.logoutButton.setVisibility(View.VISIBLE);
        // 内容区域
        this.progressView = findViewById(R.id.loading);
        this.nameEdit = (EditText) findViewById(R.id.info_name_edit);
        this.genderEdit = (EditText) findViewById(R.id.info_gender_edit);
        this.emailEdit = (EditText) findViewById(R.id.info_email_edit);
        this.phoneEdit = (EditText) findViewById(R.id.info_phone_edit);
        this.addressEdit = (EditText) findViewById(R.id.info_address_edit);

        // Fields start read-only; only the edit button enables them.
        this.nameEdit.setEnabled(false);
        this.genderEdit.setEnabled(false);
        this.emailEdit.setEnabled(false);
        this.phoneEdit.setEnabled(false);
        this.addressEdit.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the loading view again before re-running the same load task used in onCreate.
        if (resultCode == RESULT_OK && requestCode == 273) {
            this.progressView.setVisibility(View.VISIBLE);
            LoadPersonalInfoTask task = new LoadPersonalInfoTask(this);
            task.execute("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.custom_title_right_btn:
            String tipString = this.editButton.getText().toString();
            // The mode is kept in the button label. "编辑" means the fields are locked and anything
            // else means save, so the label text and these comparisons must stay in step.
            if (tipString.equals("编辑")) {
                this.nameEdit.setEnabled(true);
                this.genderEdit.setEnabled(true);
                this.emailEdit.setEnabled(true);
                this.phoneEdit.setEnabled(true);
                this.addressEdit.setEnabled(true);
                this.editButton.setText("保存");
            } else {
                String enteredEmail = emailEdit.getText().toString().trim();
                // An invalid email returns before anything changes, leaving the fields editable
                // and the label on save so the user can correct it.
                if (!isValidEmail(enteredEmail)) {
                    Toast.makeText(PersonalInfoActivity.this, "邮箱格式不正确，请重新输入",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled so further taps are ignored; nothing in this class enables it again.
                this.editButton.setEnabled(false);
                this.editButton.setText("编辑");
                this.nameEdit.setEnabled(false);
                this.genderEdit.setEnabled(false);
                this.emailEdit.setEnabled(false);
                this.phoneEdit.setEnabled(false);
                this.addressEdit.setEnabled(false);
                // Values are copied into the members before the task is created. The email is
                // trimmed as it was when validated; the other fields are taken as typed.
                this.name = this.nameEdit.getText().toString();
                this.email = this.emailEdit.getText().toString().trim();
                this.gender = this.genderEdit.getText().toString();
                this.phone = this.phoneEdit.getText().toString();
                this.address = this.addressEdit.getText().toString();
                SavePersonalInfoTask task = new SavePersonalInfoTask(this);
                task.execute("");
            }
            break;
        case R.id.logout_button:
            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            // The blank lines pad the message. LogoutCallback handles the confirmation.
            confirmDialog.setTitle("").setMessage("\n\n确认退出当前帐号吗？\n\n")
                    .setConfirmListener(new LogoutCallback(this)).show();
            break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
