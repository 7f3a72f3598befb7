// Stand-in for the scanner's capture handler, the decode loop of a library that no registry
// serves: it asks the camera (camera.CameraManager) for a frame and decodes it with ZXing core.
// A found Result goes to the screen's handleDecode on the main thread; a frame with nothing
// readable gives nothing, and the handler waits until the camera is asked to look again
// (CameraManager.restartScan). It lives between the screen's resume and pause.
package com.mining.app.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.mining.app.zxing.camera.CameraManager;
import com.mivivia.wghl.activity.MipcaActivityCapture;

import java.util.Hashtable;
import java.util.Vector;

public final class CaptureHandler extends Handler {
	private static final int DECODE = 1;
	private final MipcaActivityCapture activity;
	private final MultiFormatReader reader = new MultiFormatReader();

	/** decodeFormats and characterSet steer the decoder; null leaves ZXing's defaults. */
	public CaptureHandler(MipcaActivityCapture activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
		super(Looper.getMainLooper());
		this.activity = activity;
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		if (decodeFormats != null) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		reader.setHints(hints);
		CameraManager.get().requestPreviewFrame(this, DECODE);
	}

	@Override
	public void handleMessage(Message message) {
		if (message.obj == null) {
			return;
		}
		Result result;
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource((Bitmap) message.obj))));
		} catch (ReaderException e) {
			return;
		} finally {
			reader.reset();
		}
		activity.handleDecode(result);
	}

	public void quitSynchronously() {
		removeCallbacksAndMessages(null);
	}
}
