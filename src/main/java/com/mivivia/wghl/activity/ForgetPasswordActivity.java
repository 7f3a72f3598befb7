/*
 * Password reset in two steps. The phone step checks the number and starts SendResetCodeTask; the
 * password step checks the new password and its confirmation, reads the verification code and
 * starts SubmitResetTask. codeSent records which step is active: back, from either the header
 * button or the key, returns from the password step to the phone step, and otherwise opens
 * LoginActivity and closes this screen. saveLoginResult stores the session from a login response
 * using the phone number and new password held in fields, and the resumed flag decides whether the
 * progress dialog may be dismissed.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.LoadingDialog;
import com.mivivia.wghl.net.TextViewSetter;
import com.mivivia.wghl.net.UserSession;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneInput;
    private EditText passwordInput;
    private EditText verifyCodeInput;
    private EditText confirmPasswordInput;
    private TextView verifyPhoneButton;
    private TextView resetButton;
    /**
     * Set as soon as the code request starts, not when it succeeds; both back handlers read it to
     * choose between going back a step and leaving.
     */
    private boolean codeSent = false;
    private LoadingDialog progressDialog = null;
    private View backButton;
    String verifyCode;
    String newPassword;
    View phoneStepView;
    View passwordStepView;
    TextView codeSentNotice;
    String phoneNumber;
    /**
     * True from onResume until onStop; dismissProgress calls dismiss only while it is true.
     */
    boolean resumed;

    void showToast(int messageResource) {
        Toast toast = Toast.makeText(getApplicationContext(), messageResource,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * phoneNumber and newPassword must already be set by validatePhone and validateConfirm. The
     * method returns true only when the response has a non-empty token; malformed JSON or a null
     * result is caught and gives false.
     */
    boolean saveLoginResult(Object result) {
        try {
            JSONObject loginResponse = new JSONObject(result.toString());
            try {
                // A missing userid stores 0, and a failure here is only printed, so the token step
                // still runs.
                UserSession.setUserId(loginResponse.optLong("userid", 0));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            String tokenValue = loginResponse.optString("token", "");
            // The token is stored before it is checked, so an empty token replaces the previous
            // one while the rest of the session stays unchanged.
            UserSession.setToken(tokenValue);
            if (!tokenValue.equals("")) {
                UserSession.setUserName(phoneNumber);
                UserSession.setUserPassword(newPassword);
                UserSession.setSavePassword(true);
                UserSession.setAutoLogin(true);
                UserSession.setStatus(UserSession.STATUS_MEMBER);
                UserSession.saveToPrefs();
                return true;
            }
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    private boolean validatePhone() {
        // Only emptiness and length are checked: any 11-character text passes, while a
        // 10-character entry, for example, shows phone_invalid.
        phoneNumber = phoneInput.getText().toString();
        if (phoneNumber.equals("")) {
            showToast(R.string.phone_requied);
            return false;
        } else if (phoneNumber.length() == 11) {
            return true;
        } else {
            showToast(R.string.phone_invalid);
            return false;
        }
    }

    private boolean validatePassword() {
        // By length: 0 shows new_pwd_requied, 1 to 5 shows pwd_too_short, and 6 or more passes.
        if (passwordInput.length() == 0) {
            showToast(R.string.new_pwd_requied);
            return false;
        } else if (passwordInput.length() > 0 && passwordInput.length() < 6) {
            showToast(R.string.pwd_too_short);
            return false;
        }
        return true;
    }

    private boolean validateConfirm() {
        if (validatePassword()) {
            if (confirmPasswordInput.getText().toString().equals(passwordInput.getText().toString())) {
                // newPassword is set only after both checks pass, so a failed confirmation leaves
                // the earlier value in place.
                newPassword = confirmPasswordInput.getText().toString();
                return true;
            } else {
                showToast(R.string.pwd_not_match);
                return false;
            }
        }
        return false;
    }

    private void initHeader() {
        new TextViewSetter(this, R.id.header_title, R.string.account_reset_password);
        backButton = findViewById(R.id.header_back_button);
        backButton.setOnClickListener(this);
    }

    final void goToLogin() {
        Intent i = new Intent();
        i.setClass(this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    final void dismissProgress() {
        if (progressDialog != null) {
            // Dismiss is called only while the activity is resumed, but the reference is always
            // dropped, so showProgress builds a new dialog next time.
            if (resumed) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            progressDialog = null;
        }
    }

    final void showProgress() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(this);
        }
        progressDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_phone_verify:
                if (validatePhone()) {
                    new SendResetCodeTask(this).execute("");
                    // The flag changes right after the task starts, before any response arrives.
                    codeSent = true;
                }

                break;
            case R.id.reset_password:
                if (validateConfirm()) {
                    // The code is read only after the passwords validate, and it is not checked
                    // for being empty.
                    verifyCode = verifyCodeInput.getText().toString();
                    new SubmitResetTask(this).execute("");
                }

                break;
            case R.id.header_back_button:
                if (codeSent) {
                    // Going back from the password step only swaps the step views and clears
                    // codeSent; text already typed in the fields stays.
                    passwordStepView.setVisibility(View.GONE);
                    phoneStepView.setVisibility(View.VISIBLE);
                    codeSent = false;

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden before finishing so it does not stay open over the
                    // login screen.
                    imm.hideSoftInputFromWindow(passwordInput.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    finish();
                    overridePendingTransition(
                            R.anim.push_right_in, R.anim.push_right_out);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.forget_password_activity);
        initHeader();
        resetButton = (TextView) findViewById(R.id.reset_password);
        resetButton.setOnClickListener(this);
        verifyPhoneButton = (TextView) findViewById(R.id.reset_phone_verify);
        verifyPhoneButton.setOnClickListener(this);
        phoneInput = (EditText) findViewById(R.id.phone_number);
        phoneStepView = findViewById(R.id.phone_number_step);
        passwordStepView = findViewById(R.id.password_input_step);
        passwordInput = (EditText) findViewById(R.id.new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.new_password_confirm);
        verifyCodeInput = (EditText) findViewById(R.id.verify_code);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed so the default finish does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (codeSent) {
                passwordStepView.setVisibility(View.GONE);
                phoneStepView.setVisibility(View.VISIBLE);
                codeSent = false;

            } else {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                overridePendingTransition(
                        R.anim.push_right_in, R.anim.push_right_out);
            }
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
    public void onResume() {
        // resumed is set before super.onResume, so a dialog can be dismissed from then on.
        resumed = true;
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStop() {
        // Dismissed while still marked resumed, so no dialog is left on screen once stopped.
        dismissProgress();
        resumed = false;
        super.onStop();
    }
}
