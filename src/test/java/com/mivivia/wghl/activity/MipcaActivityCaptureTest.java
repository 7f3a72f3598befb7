/*
 * Drives the barcode scanner screen from the home screen's scan button through to the bill search
 * it triggers. It runs under Robolectric with native graphics, so the QR pictures written by
 * picture() hold real pixels. Each test calls openScanner, which logs in, builds home, taps scan
 * and builds the scanner from the intent home started for a result. The test then gives the
 * scanner a picture in one of two ways. It either calls decodeBarcode and handleDecode directly,
 * or it sets the wghl.camera property before the preview surface appears and the rescan button is
 * tapped. Both tests end in homeSearchesTheBill, which hands the scanner's result back to home by
 * hand.
 */
package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mivivia.wghl.AppTestBase;
import com.mivivia.wghl.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Native mode gives Bitmap real pixel storage, so the PNG written here keeps the modules that
 * decodeBarcode has to find.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MipcaActivityCaptureTest extends AppTestBase {
	/**
	 * The text encoded into the QR picture; the same value must come back in home's search field
	 * and in the detail screen's order extra.
	 */
	private static final String BILL = "123456789012345678";
	/**
	 * Set by openScanner and read by homeSearchesTheBill, so openScanner must run first in each
	 * test.
	 */
	private MainActivity home;
	private IntentForResult scan;

	/** Opens the scanner from home's scan button, as a member. */
	private MipcaActivityCapture openScanner() {
		logIn();
		home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.scan_id).performClick();
		scan = shadowOf(home).getNextStartedActivityForResult();
		// The scan must be started for a result with CLEAR_TOP as its only flag; the equality on
		// getFlags fails if any other flag is present.
		assertEquals(0x0101, scan.requestCode);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, scan.intent.getFlags());
		// Every media source reports a 200 ms duration with no preparation delay, so the scanner's
		// beep player can be prepared and started under the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		return Robolectric.buildActivity(MipcaActivityCapture.class, scan.intent).setup().get();
	}

	/** Writes a picture of text's QR code, a blank one for null, and returns its path. */
	private static String picture(Activity activity, String text) throws Exception {
		// The picture is 240 by 240 pixels with a white background, matching the matrix size, so
		// each dark module maps to exactly one black pixel.
		Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xffffffff);
		// A fresh BitMatrix has no bits set, so the blank picture stays all white and holds
		// nothing to decode.
		BitMatrix code = text == null ? new BitMatrix(240) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
		for (int x = 0; x < 240; x++) {
			for (int y = 0; y < 240; y++) {
				if (code.get(x, y)) {
					bitmap.setPixel(x, y, 0xff000000);
				}
			}
		}
		// Blank and code pictures get different names, so both can exist at once; a second picture
		// of the same kind overwrites the first.
		File image = new File(activity.getCacheDir(), (text == null ? "blank" : "code") + ".png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return image.getPath();
	}

	/** The scanner has returned the bill: home searches it and opens its customs detail. */
	private void homeSearchesTheBill(MipcaActivityCapture capture) {
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		// Robolectric does not pass results between activities that were built separately, so the
		// scanner's result intent is delivered to home here.
		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
		assertEquals(BILL, ((EditText) home.findViewById(R.id.id)).getText().toString());
		// next() is expected to return the CustomsDetailActivity that home started after receiving
		// the result.
		assertEquals(BILL, next(home, CustomsDetailActivity.class).getIntent().getStringExtra("order"));
	}

	@Test
	public void aScannedQrCodeIsSearchedOnHome() throws Exception {
		MipcaActivityCapture capture = openScanner();
		// This path skips the camera: the picture file is decoded and the result handled directly.
		capture.handleDecode(capture.decodeBarcode(picture(capture, BILL)));
		// The player sits in a private field, so reflection is the only way to reach it; a STARTED
		// state shows the beep played on a successful decode.
		Field beep = MipcaActivityCapture.class.getDeclaredField("mediaPlayer");
		beep.setAccessible(true);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) beep.get(capture)).getState());
		homeSearchesTheBill(capture);
	}

	@Test
	public void theCameraReadsACodeInViewOnRescanAfterABlankPicture() throws Exception {
		MipcaActivityCapture capture = openScanner();
		// The blank picture goes in first; the finally block clears the property even when an
		// assertion fails.
		System.setProperty("wghl.camera", picture(capture, null));
		try {
			// the phone makes this call once the preview surface is there
			capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
			idle(0);
			// A picture with no code must not close the scanner.
			assertFalse(capture.isFinishing());
			// The property is switched to the code picture before the rescan tap, so the next read
			// finds the bill.
			System.setProperty("wghl.camera", picture(capture, BILL));
			capture.findViewById(R.id.button_top1).performClick();
			idle(0);
		} finally {
			System.clearProperty("wghl.camera");
		}
		homeSearchesTheBill(capture);
	}
}
