/*
 * Passes an activity result to the single-sign-on handler when one is set, and drops it otherwise.
 */
package com.mivivia.wghl.net;

import android.content.Intent;

import com.weibo.sdk.android.sso.SsoHandler;

public class ActivityResultDelegate {
	private SsoHandler ssoHandler;
	
	public void forwardResult(int requestCode, int resultCode, Intent data) {
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		} 
	}
}
