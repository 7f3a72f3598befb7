// Stand-in for the Weibo sign-in SDK: single sign-on through the Weibo app, which is not on this
// host, so no result ever comes back to it.
package com.weibo.sdk.android.sso;

import android.content.Intent;

public class SsoHandler {
	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
