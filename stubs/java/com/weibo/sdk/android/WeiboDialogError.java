// Stand-in for the Weibo sign-in SDK: a page that failed to load during authorisation.
package com.weibo.sdk.android;

public class WeiboDialogError extends Exception {
	public final int code;
	public final String url;

	public WeiboDialogError(String message, int code, String url) {
		super(message);
		this.code = code;
		this.url = url;
	}
}
