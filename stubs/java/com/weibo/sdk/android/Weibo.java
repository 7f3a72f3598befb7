// Stand-in for the Weibo sign-in SDK: its settings. redirecturl is the redirect URL that ends an
// authorisation; a setting, as the app registers no redirect of its own here.
package com.weibo.sdk.android;

public class Weibo {
	public static String redirecturl = System.getProperty("wghl.weibo.redirect", "http://127.0.0.1/weibo/callback");
}
