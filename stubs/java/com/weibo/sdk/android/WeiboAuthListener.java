// Stand-in for the Weibo sign-in SDK (a sign-in service, not rebuilt): the listener that hears how
// an authorisation ended.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
	/** Authorised; the values of the redirect URL. */
	void onComplete(Bundle values);

	/** Cancelled by the user. */
	void onCancel();

	/** The page failed to load. */
	void onError(WeiboDialogError error);

	/** The server refused. */
	void onWeiboException(WeiboException error);
}
