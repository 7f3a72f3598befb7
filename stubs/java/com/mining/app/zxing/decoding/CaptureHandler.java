// Stand-in for the scanner's capture handler, which would run the camera's decoding: with no
// camera (see camera.CameraManager) no frame ever comes, so no Result is ever handed back to the
// screen. It only lives between the screen's resume and pause, and drops any pending message when
// quit. It takes the screen as a plain Activity so that the stubs don't depend on the app's code.
package com.mining.app.zxing.decoding;

import android.app.Activity;
import android.os.Handler;

import com.google.zxing.BarcodeFormat;

import java.util.Vector;

public final class CaptureHandler extends Handler {

	/** decodeFormats and characterSet would steer the camera's decoder; there is none. */
	public CaptureHandler(Activity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
	}

	public void quitSynchronously() {
		removeCallbacksAndMessages(null);
	}
}
