// Stand-in for the Weibo sign-in SDK: an error that the authorisation server reported.
package com.weibo.sdk.android;

public class WeiboException extends Exception {
	public final int code;

	public WeiboException(String message, int code) {
		super(message);
		this.code = code;
	}
}
