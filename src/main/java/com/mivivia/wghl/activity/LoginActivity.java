/*
 * Login screen. The username field is filled from UserSession, or both fields are filled from the
 * "username" and "password" intent extras when both are non-empty. The login button copies the
 * entered values into fields and starts LoginTask. The header's right-hand button is relabelled to
 * open PhoneRegisterActivity, the forgot-password link opens ForgetPasswordActivity, and both
 * close this screen.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.LoadingDialog;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.UserSession;

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    private EditText usernameInput;
    private EditText passwordInput;
    private TextView forgetPasswordView;
    private boolean isFirstLoad = true;
    private boolean isActive = true;
    public View contentView = null;
    LoadingDialog progressDialog = null;
    String username;
    String password;
    private String presetUsername = "";
    private String presetPassword = "";
    int attemptCount = 0;
    private boolean resumed = false;

    private void attemptLogin() {
        // Both fields must be non-empty; otherwise a centred toast shows and no task starts.
        if (usernameInput.length() > 0 && passwordInput.length() > 0) {
            username = usernameInput.getText().toString();
            password = passwordInput.getText().toString();
            new LoginTask(this).execute(new String[]{""});
        } else {
            Toast toast = Toast.makeText(getApplicationContext(),
                    R.string.username_and_password_required,
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    final void dismissProgress() {
        // Unlike the reset screen, this dismisses the dialog without checking whether the activity
        // is resumed, and the reference is always cleared.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressDialog = null;
        }
    }

    private void initViews() {
        new TextViewSetter(this, R.id.header_title, R.string.login);
        findViewById(R.id.header_back_button).setOnClickListener(this);
        // The shared header action button is made visible and turned into a transparent text
        // button that opens registration.
        Button registerButton = (Button) findViewById(R.id.header_action_button);
        registerButton.setVisibility(View.VISIBLE);
        registerButton.setText("注册");
        registerButton.setBackgroundColor(Color.TRANSPARENT);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button:
                attemptLogin();
                break;
            case R.id.forgett_pwd:
                Intent i = new Intent();
                i.setClass(this, ForgetPasswordActivity.class);
                // The current page is set to "login" before the reset screen opens, and this
                // screen then finishes so it is not kept behind it.
                MyApplication.setCurrentPage("login");
                startActivity(i);
                finish();
                break;
            case R.id.header_back_button:
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(usernameInput.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.header_action_button:
                // i is the variable declared in the forgot-password case; Java lets later cases of
                // the same switch use it, but it must be assigned again here.
                i = new Intent();
                i.setClass(this, PhoneRegisterActivity.class);
                startActivity(i);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        initViews();
        usernameInput = (EditText) findViewById(R.id.login_name);
        if (!UserSession.getUserName().equals("")) {
            usernameInput.setText(UserSession.getUserName());
        }
        passwordInput = (EditText) findViewById(R.id.login_password);

        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, hence the null checks; both extras must
        // be present and non-empty, and they then replace the session username.
        presetUsername = intent.getStringExtra("username");
        presetPassword = intent.getStringExtra("password");
        if ((presetUsername != null) && (presetPassword != null)
                && (!presetUsername.equals(""))
                && (!presetPassword.equals(""))) {
            usernameInput.setText(presetUsername);
            passwordInput.setText(presetPassword);
        }
        forgetPasswordView = (TextView) findViewById(R.id.forgett_pwd);
        // The null checks let the screen work with layouts that lack these views.
        if (forgetPasswordView != null)
            forgetPasswordView.setOnClickListener(this);
        usernameInput = (EditText) findViewById(R.id.login_name);
        TextView loginButton = (TextView) findViewById(R.id.login_button);
        if (loginButton != null)
            loginButton.setOnClickListener(this);

        CharSequence text = usernameInput.getText();
        // An EditText's text is normally Spannable, so the cursor goes to the end of the filled-in
        // name.
        if (text instanceof Spannable) {
            Spannable spanText = (Spannable) text;
            Selection.setSelection(spanText, text.length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without returning anywhere.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        resumed = false;
        super.onStop();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
