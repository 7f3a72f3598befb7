// Stand-in for the Weibo sign-in SDK: an error that the authorisation server reported.
package com.weibo.sdk.android;

public class f extends Exception {
	public final int code;

	public f(String message, int code) {
		super(message);
		this.code = code;
	}
}
