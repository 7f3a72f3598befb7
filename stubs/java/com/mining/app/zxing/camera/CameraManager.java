// Stand-in for the scanner's camera driver (a device, not rebuilt): a camera that sees a picture.
// What is in front of it is the image file named by the system property "wghl.camera" (unset:
// nothing in view). Once opened, each frame asked for is that picture, read anew, handed to the
// asking handler as a message whose obj is the Bitmap (null when nothing is in view).
package com.mining.app.zxing.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

public final class CameraManager {
	private static CameraManager cameraManager;
	private boolean previewing;
	private Handler previewHandler;
	private int previewMessage;

	public static void init(Context context) {
		if (cameraManager == null) {
			cameraManager = new CameraManager();
		}
	}

	public static CameraManager get() {
		return cameraManager;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		previewing = true;
	}

	public void closeDriver() {
		previewing = false;
		previewHandler = null;
	}

	/** Takes one frame of what is in view and sends it to handler as message what. */
	public void requestPreviewFrame(Handler handler, int what) {
		previewHandler = handler;
		previewMessage = what;
		if (previewing) {
			String picture = System.getProperty("wghl.camera");
			Bitmap frame = picture != null && picture.length() > 0 ? BitmapFactory.decodeFile(picture) : null;
			handler.obtainMessage(what, frame).sendToTarget();
		}
	}

	/** Looks again: the next frame goes to the handler that asked last. */
	public void restartScan() {
		if (previewHandler != null) {
			requestPreviewFrame(previewHandler, previewMessage);
		}
	}
}
