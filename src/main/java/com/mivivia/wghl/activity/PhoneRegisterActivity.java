/*
 * Runs phone-number registration. The user enters a phone number, password and SMS code, asks for
 * a code, then submits. The get-code tap checks only the phone length before starting a
 * VerifyCodeTask. The register tap runs validateInput and a network check before starting a
 * RegisterTask. Both tasks are constructed with this activity after the phone member, and for
 * registration the password and code, have been set. A single LoadingDialog is shown and dismissed
 * through showLoading and dismissLoading, and the resumed flag decides whether a dismissal is
 * attempted.
 */
package com.mivivia.wghl.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.LoadingDialog;
import com.mivivia.wghl.net.NetworkChecker;
import com.mivivia.wghl.net.TextViewSetter;

public class PhoneRegisterActivity extends BaseActivity implements
        View.OnClickListener {
    EditText phoneEdit;
    private EditText passwordEdit;
    private EditText codeEdit;
    private RelativeLayout registerLayout;
    private TextView countdownText;
    String phone;
    String password;
    String code;
    private View backButton;
    /**
     * True between onResume and onStop. dismissLoading only dismisses the dialog while it holds.
     */
    private boolean resumed;
    /**
     * Created lazily by showLoading and cleared by dismissLoading, so the next show builds a fresh
     * one.
     */
    private LoadingDialog loadingDialog = null;

    TextView getCodeText;
    /**
     * Built in onCreate for a 60000 ms span at 1000 ms steps, which is up to 60 ticks.
     */
    VerifyCodeCountDownTimer countDownTimer;

    // 显示toast
    void showToast(int resid) {
        Toast toast = Toast
                .makeText(getApplicationContext(), resid, Toast.LENGTH_SHORT);
        // Centered on screen rather than at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    void showToast(String text) {
        Toast toast = Toast
                .makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private void initViews() {
        new TextViewSetter(this, R.id.custom_title_text, R.string.sms_phone_register_text);
        backButton = findViewById(R.id.custom_title_left_btn);
        backButton.setOnClickListener(new RegisterCloseClickListener(this));
        View v = findViewById(R.id.custom_title_right_btn);
        v.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads the fields into members used by the tasks. Rules: phone exactly 11 characters,
     * password and code at least 6; the phone is trimmed, as in onClick.
     */
    private Boolean validateInput() {
        phone = phoneEdit.getText().toString().trim();
        password = passwordEdit.getText().toString();
        code = codeEdit.getText().toString();
        // Checks run in this order and stop at the first failure, each showing one toast. For
        // example, an 11-character phone, 8-character password and 4-character code fails only at
        // the code check.
        if (phone.equals("") || password.equals("")) {
            Toast.makeText(PhoneRegisterActivity.this,
                    getString(R.string.username_pw_can_not_empty), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        if (phone.length() != 11) {
            Toast.makeText(PhoneRegisterActivity.this, "手机号码有误，请重新输入",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        if (password.length() < 6) {
            Toast.makeText(PhoneRegisterActivity.this,
                    getString(R.string.please_input_new_pw), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (code.length() < 6) {
            Toast.makeText(PhoneRegisterActivity.this,
                    getString(R.string.sms_code_has_error), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wgw_phone_register);
        initViews();

        countDownTimer = new VerifyCodeCountDownTimer(this, 60000, 1000);

        phoneEdit = (EditText) findViewById(R.id.sms_phone_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        codeEdit = (EditText) findViewById(R.id.sms_verifycode_edit);
        countdownText = (TextView) findViewById(R.id.sms_countdown);
        registerLayout = (RelativeLayout) findViewById(R.id.sms_register_btn);
        if (registerLayout != null) {
            registerLayout.setOnClickListener(this);
        }
        getCodeText = (TextView) findViewById(R.id.sms_get_code_text);
        if (getCodeText != null) {
            getCodeText.setOnClickListener(this);
        }
        this.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.sms_get_code_text:
            phone = phoneEdit.getText().toString().trim();
            // Only the length is checked here, not whether the characters are digits. The trimmed
            // value is stored in phone before the task is created.
            if (phone.length() != 11) {
                Toast.makeText(PhoneRegisterActivity.this, "手机号码有误，请重新输入",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            VerifyCodeTask task = new VerifyCodeTask(this);
            task.execute("");
            break;

        case R.id.sms_register_btn:
            if (!validateInput()) {
                return;
            }
            // Connectivity is checked only after the input passes, so input errors are reported
            // first even when offline.
            NetworkChecker network = new NetworkChecker(this);
            if (!network.isConnected()) {
                Toast toast = Toast
                        .makeText(getApplicationContext(), R.string.no_network, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

            RegisterTask registerTask = new RegisterTask(this);
            registerTask.execute("");
        }
    }

    final void showLoading() {
        // Reuses the held dialog if there is one, so repeated calls show the same dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }

    /**
     * Back closes the screen and is consumed; every other key gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The soft keyboard is hidden through the phone field's window token before finish,
            // and the screen then leaves with the slide-right animation.
            closeActivity();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.phoneEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            finish();
            overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_right_out);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    final void closeActivity() {
        finish();
    }

    final void dismissLoading() {
        if (loadingDialog != null) {
            // When not resumed, the dialog is not touched and only the reference is dropped. When
            // resumed, it is dismissed only if it is showing.
            if (resumed) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = null;
        }
    }

    @Override
    public void onResume() {
        // Set before super.onResume, so the flag is already true during the rest of resume
        // handling.
        resumed = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onStop() {
        // Dismissed while still marked resumed, so no dialog is left on screen once stopped.
        dismissLoading();
        resumed = false;
        super.onStop();
    }
}
