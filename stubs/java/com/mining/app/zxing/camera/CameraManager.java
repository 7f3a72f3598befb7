// Stand-in for the scanner's camera driver (a device, not rebuilt): it opens no camera, so the
// scanner screen runs with no frames to decode; a picked image is still decoded for real by the
// screen itself.
package com.mining.app.zxing.camera;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
	private static CameraManager cameraManager;

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	/** No camera to open: the preview surface stays empty. */
	public void openDriver(SurfaceHolder holder) throws IOException {
	}

	public void closeDriver() {
	}

	/** With no camera there is no preview to restart. */
	public void restartScan() {
	}
}
