/*
 * Counts down on the get-code button of PhoneRegisterActivity. Each tick disables the button and
 * shows the seconds left; when time runs out the button is re-enabled with its default label.
 */
package com.mivivia.wghl.activity;

import android.os.CountDownTimer;

/**
 * 获取验证码按钮的倒计时器
 */
class VerifyCodeCountDownTimer extends CountDownTimer {
	final PhoneRegisterActivity activity;
	public VerifyCodeCountDownTimer(PhoneRegisterActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		this.activity.getCodeText.setText("获取验证码");
		this.activity.getCodeText.setEnabled(true);
	}
	@Override
	public void onTick(long millisUntilFinished) {
		this.activity.getCodeText.setEnabled(false);
		// Shows whole seconds left, truncated: for example, 59,800 ms displays 59.
		this.activity.getCodeText.setText("重新获取（" + millisUntilFinished / 1000 + "）");
	}
}
