package com.mivivia.wghl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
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

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MipcaActivityCaptureTest extends AppTestBase {
	private static final String BILL = "123456789012345678";

	@Test
	public void aScannedQrCodeIsSearchedOnHome() throws Exception {
		logIn();
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		home.findViewById(R.id.scan_id).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(0x0101, scan.requestCode);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, scan.intent.getFlags());
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan.intent).setup().get();

		// a picture of the code, as the camera would see it
		BitMatrix code = new QRCodeWriter().encode(BILL, BarcodeFormat.QR_CODE, 240, 240);
		Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 240; x++) {
			for (int y = 0; y < 240; y++) {
				bitmap.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
			}
		}
		File image = new File(capture.getCacheDir(), "code.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		capture.handleDecode(capture.decodeBarcode(image.getPath()));
		assertTrue(capture.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		Field beep = MipcaActivityCapture.class.getDeclaredField("mediaPlayer");
		beep.setAccessible(true);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) beep.get(capture)).getState());

		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
		assertEquals(BILL, ((EditText) home.findViewById(R.id.id)).getText().toString());
		assertEquals(BILL, next(home, CustomsDetailActivity.class).getIntent().getStringExtra("order"));
	}
}
