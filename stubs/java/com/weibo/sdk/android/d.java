// Stand-in for the Weibo sign-in SDK (a sign-in service, not rebuilt): the listener that hears how
// an authorisation ended.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface d {
	/** Authorised; the values of the redirect URL. */
	void a(Bundle values);

	/** Cancelled by the user. */
	void a();

	/** The page failed to load. */
	void a(e error);

	/** The server refused. */
	void a(f error);
}
