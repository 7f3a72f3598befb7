package com.mivivia.wghl.api;

/**
 * Told, on the main thread, when the server answers that the session is missing ("nologin").
 */
public interface AuthFailureListener {
	/**
	 * Called once for each failing reply whose msg is "nologin", and only when a listener is set.
	 */
	void onAuthFailure();
}
