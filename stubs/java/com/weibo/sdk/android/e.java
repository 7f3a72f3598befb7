// Stand-in for the Weibo sign-in SDK: a page that failed to load during authorisation.
package com.weibo.sdk.android;

public class e extends Exception {
	public final int code;
	public final String url;

	public e(String message, int code, String url) {
		super(message);
		this.code = code;
		this.url = url;
	}
}
