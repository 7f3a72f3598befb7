package com.mivivia.wghl.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mivivia.wghl.net.NetworkChecker;
import com.mivivia.wghl.net.UserSession;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's server requests. A reply is {"result":1,"msg":"...","data":{...}}; result 1
 * is success. The params are sent once and then cleared, since request objects are reused.
 * When the system property "wghl.server" is set (e.g. http://127.0.0.1:8080), every request goes
 * to that scheme and host instead, its path and query kept.
 */
public class ApiGetRequest {
	protected Context context;
	/**
	 * Raw list of NameValuePair in insertion order. The sign, the URL and the form body all follow
	 * this order.
	 */
	protected List params = new ArrayList();
	private String action;
	private String baseUrl;
	private String response;
	private Object result;
	private ErrorCode error;
	private AuthFailureListener listener;

	public ApiGetRequest(Context context) {
		this.context = context;
	}

	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	/**
	 * Appends "sign", the MD5 of the params so far followed by the key.
	 */
	public void addSign(String key) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < params.size(); ++i) {
			// Only values are hashed, not names, in insertion order. Example: params a=1 and b=2
			// with key k give the MD5 of "12k". Params added after this call are not covered.
			text.append(((NameValuePair) params.get(i)).getValue());
		}
		text.append(key);
		try {
			StringBuilder sign = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
				// %02x prints each byte, negative ones included, as two lowercase hex digits, so
				// the sign is always 32 characters.
				sign.append(String.format("%02x", b));
			}
			addParam("sign", sign.toString());
		} catch (Exception e) {
			// If MD5 or UTF-8 is unavailable, no sign param is added and the request still goes
			// out.
			e.printStackTrace();
		}
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setListener(AuthFailureListener listener) {
		this.listener = listener;
	}

	public String buildUrl() {
		String url = getBaseUrl();
		// Values are appended as given, each pair after its own '&'. Example: base x? with a=1
		// gives x?&a=1. Callers encode values themselves, as the search requests do.
		if (url.indexOf('?') < 0) {
			url = url + "?";
		}
		for (int i = 0; i < params.size(); ++i) {
			url = url + "&" + ((NameValuePair) params.get(i)).getName() + "=";
			url = url + ((NameValuePair) params.get(i)).getValue();
		}
		return url;
	}

	public boolean fetch() {
		// GET: the params ride in the URL and no body is sent.
		return send(buildUrl(), null);
	}

	public boolean doGet() {
		return fetch();
	}

	public boolean canRequest() {
		// Checked at the start of every send. Without a connection, no socket is opened.
		return new NetworkChecker(context).isConnected();
	}

	/** The raw body of the last reply, kept also when it reports a failure. */
	public String getResponse() {
		return response;
	}

	/** The "data" of the last successful reply. */
	public Object getResult() {
		return result;
	}

	/** The error of the last request, null after a success. */
	public ErrorCode getError() {
		return error;
	}

	public ErrorCode getLastError() {
		return error;
	}

	public void setError(ErrorCode error) {
		this.error = error;
	}

	/** The params as a form body, each value URL-encoded. */
	protected String query() {
		StringBuilder body = new StringBuilder();
		try {
			for (int i = 0; i < params.size(); ++i) {
				NameValuePair pair = (NameValuePair) params.get(i);
				// Unlike buildUrl, values are URL-encoded here and the first pair has no leading
				// '&'.
				body.append(i == 0 ? "" : "&").append(pair.getName()).append("=")
						.append(URLEncoder.encode(String.valueOf(pair.getValue()), "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return body.toString();
	}

	/** Percent-encodes what is not printable ASCII in url, as a phone's HTTP client does. */
	private static String ascii(String url) throws Exception {
		StringBuilder out = new StringBuilder();
		for (byte b : url.getBytes("UTF-8")) {
			// Java bytes are signed, so every non-ASCII UTF-8 byte is negative and gets escaped,
			// as do space and controls. Example: é becomes %C3%A9. '%' itself is kept, so text
			// that is already encoded passes through unchanged.
			out.append(b > 0x20 && b < 0x7f ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
		}
		return out.toString();
	}

	/** url sent to the scheme and host of the "wghl.server" setting when it is set, path and query kept. */
	public static String atServer(String url) throws Exception {
		String server = System.getProperty("wghl.server");
		return server != null && server.length() > 0 ? server + new URL(url).getFile() : url;
	}

	/**
	 * Sends one request (a POST when body is not null) and reads its reply.
	 */
	protected boolean send(String url, String body) {
		// Clearing first means a failed call never leaves an older response, result or error
		// behind.
		response = null;
		result = null;
		error = null;
		try {
			// Returning here still runs the finally block, so params are cleared on this path too.
			if (!canRequest()) {
				error = ErrorCode.NETWORK_NOT_CONNECT_ERROR;
				return false;
			}
			url = atServer(url);
			Log.d("ApiRequest", url);
			HttpURLConnection conn = (HttpURLConnection) new URL(ascii(url)).openConnection();
			// Connect and read each wait up to a minute. This blocking call must run off the main
			// thread.
			conn.setConnectTimeout(60 * 1000);
			conn.setReadTimeout(60 * 1000);
			// The token header is sent only for a member who has a token. Otherwise the request
			// carries no session.
			if (UserSession.isMember() && UserSession.getToken() != null) {
				conn.setRequestProperty("WGUTOKEN", UserSession.getToken());
			}
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Status 400 and above reads the error stream, so an error body carrying result and
			// msg is still parsed below.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			response = bytes.toString("UTF-8");
		} catch (Exception e) {
			Log.e("ApiRequest", url + " " + e);
			// Every I/O failure, including a bad URL or a timeout, is reported as
			// NETWORK_NOT_CONNECT_ERROR.
			error = ErrorCode.NETWORK_NOT_CONNECT_ERROR;
			return false;
		} finally {
			// Runs on every path, so a reused request never resends old params. Callers must add
			// their params again before each call.
			params.clear();
		}
		try {
			JSONObject json = new JSONObject(response);
			// A missing or non-numeric result counts as failure, since optInt then yields 0.
			if (json.optInt("result") == 1) {
				result = json.opt("data");
				return true;
			}
			String msg = json.optString("msg");
			// The message is stored on the shared OPERATION_FAILURE constant, so it holds the
			// latest failure of any request.
			ErrorCode.OPERATION_FAILURE.setMessage(msg);
			error = ErrorCode.OPERATION_FAILURE;
			if ("nologin".equals(msg) && listener != null) {
				final AuthFailureListener target = listener;
				// The listener is copied to a final local, so a later setListener does not change
				// who is told. It is called on the main thread even though send runs off it.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						target.onAuthFailure();
					}
				});
			}
		} catch (JSONException e) {
			// A body that is not JSON, such as an HTML error page, is a format error. The raw text
			// stays in response.
			error = ErrorCode.SERVER_REPLY_FORMAT_ERROR;
		}
		return false;
	}
}
