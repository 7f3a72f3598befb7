/*
 * Runs a barcode scanning screen that returns the decoded text to the caller. Live scanning needs
 * a preview surface. onResume either opens the camera at once, when hasSurface is set, or waits
 * for surfaceCreated. initCamera then creates a CaptureHandler, whose results reach handleDecode.
 * handleDecode beeps and vibrates, puts the text under "result" with RESULT_OK, and finishes.
 * onPause stops the handler and closes the camera driver, so each resume reopens both. A gallery
 * image can also be decoded: onActivityResult turns the picked URI into a file path, shows a
 * progress dialog and starts DecodeRunnable on a new thread, and decodeBarcode reads a QR code
 * from a downsampled copy of the image.
 */
package com.mivivia.wghl.activity;

import android.content.Context;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mivivia.wghl.R;
import com.mivivia.wghl.net.TextViewSetter;
import com.mining.app.zxing.camera.CameraManager;
import com.mining.app.zxing.decoding.BitmapLuminanceSource;
import com.mining.app.zxing.decoding.CaptureHandler;
import com.mining.app.zxing.decoding.InactivityTimer;
import com.mining.app.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback {

	private CaptureHandler handler;
	private boolean hasSurface;
	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;
	private boolean playBeep;
	private boolean vibrate;
	private ViewfinderView viewfinderView;
	Button rescanButton;
	private String characterSet;
	private Vector decodeFormats;
	ProgressDialog progressDialog;
	Handler callbackHandler;
	/**
	 * A final field with a constant initializer is a compile-time constant, which is what lets it
	 * serve as a case label in onActivityResult.
	 */
	public final int pickImageRequest = 1024;
	public final int scanRequestCode = 111;
	/**
	 * Filled from the media query in onActivityResult before the decode thread starts.
	 */
	String imagePath = null;
	private Button pickImageButton;

	private final MediaPlayer.OnCompletionListener completionListener = new BeepCompletionListener(this);

	/**
	 * If the driver fails to open, the method returns before creating a handler, so no live
	 * decoding happens until a later resume opens the camera.
	 */
	private void initCamera(SurfaceHolder surfaceHolder)
	{
		try {
			CameraManager.get().openDriver(surfaceHolder);
		} catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		// Reuses an existing handler; onPause sets it to null so that the next initCamera builds a
		// fresh one.
		if (handler == null) {
			handler = new CaptureHandler(this, decodeFormats, characterSet);
		}
	}

	private void initBeepSound()
	{
		// The player is built only once and only when beeping is allowed, using the raw beep
		// resource at one tenth volume.
		if (playBeep && mediaPlayer == null)
		{
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(completionListener);
			AssetFileDescriptor file = getResources().openRawResourceFd(
					R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(0.1F, 0.1F);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// Dropping the player on a load failure makes playBeepAndVibrate skip the sound
				// but still vibrate.
				mediaPlayer = null;
			}
		}
	}

    private void playBeepAndVibrate()
    {
    	if ((playBeep) && (mediaPlayer != null))
    	{
    		mediaPlayer.start();
    	}
    	if (vibrate)
    	{
    		Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
    		vibrator.vibrate(200L);
    	}
    }

    /**
     * Returns null for an empty path or when no QR code can be read; only QR codes are tried, with
     * a UTF8 character-set hint.
     */
    public Result decodeBarcode(String imagePath)
    {
    	Result result = null;
    	if( !TextUtils.isEmpty(imagePath) )	{
    		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();  
    		hints.put(DecodeHintType.CHARACTER_SET, "UTF8"); 
    		BitmapFactory.Options options = new BitmapFactory.Options();
    		// This first pass fills only outWidth and outHeight, so the returned bitmap is null
    		// and is replaced below.
    		options.inJustDecodeBounds = true;
    		Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
    		options.inJustDecodeBounds = false;
    		// 缩放
    		int sampleSize = (int) (options.outHeight / (float) 200);
    		if (sampleSize <= 0)
    			sampleSize = 1;
    		options.inSampleSize = sampleSize;
    		bitmap = BitmapFactory.decodeFile(imagePath, options);
    		// 新建一个BitmapLuminanceSource对象  
    		BitmapLuminanceSource source = new BitmapLuminanceSource(  bitmap);  
    		// 将图片转换成二进制图片  
    		BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));  
    		QRCodeReader reader = new QRCodeReader();  // 初始化解析对象  
    		try {   
    			// 开始解析  
    			result = reader.decode(binaryBitmap, hints);
    		} catch (Exception e) {  
    			e.printStackTrace();  
    		} 
    	}

    	return result;
    }
    
	public void handleDecode(Result result)
	{
		// Registers activity with the inactivity timer.
		inactivityTimer.onActivity();
		playBeepAndVibrate();
		String resultString = result.getText();
		// An empty text sets no result, so the caller gets the default canceled result when the
		// screen finishes.
		if (resultString.equals("")) {
			Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
		}else {
			Intent resultIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", resultString);
			resultIntent.putExtras(bundle);
			this.setResult(RESULT_OK, resultIntent);
		}
		this.finish();
	}

	public ViewfinderView getViewfinderView()
	{
		return viewfinderView;
	}

	public Handler getHandler()
	{
		return handler;
	}

	public void drawViewfinder()
	{
		viewfinderView.drawViewfinder();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any canceled result, including from the image picker, is ignored.
		if( resultCode != RESULT_OK )
			return;
		
			switch (requestCode ) {
			case pickImageRequest: {
				Uri originalUri = data.getData();
				ContentResolver resolver = getContentResolver();
				Cursor cursor = resolver.query(originalUri, null, null, null, null);
				// The path comes from the DATA column of the first row; with no row, imagePath
				// keeps its previous value.
				if (cursor.moveToFirst()) {
					imagePath = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
				}
				cursor.close();
				// The dialog is created lazily, once, and cannot be canceled by the user, so it
				// stays up until other code dismisses it.
				if( progressDialog == null ) {
					progressDialog = new ProgressDialog(this);
					progressDialog.setMessage("正在扫描...");
					progressDialog.setCancelable(false);
				}
				if( !progressDialog.isShowing())
					progressDialog.show();
				// Decoding a file runs off the main thread so the progress dialog can be drawn
				// meanwhile.
				Thread t = new Thread(new DecodeRunnable(this));
				t.start();
				break;
			}
			case scanRequestCode:
				
				break;
			}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);
		CameraManager.init(getApplication());

		rescanButton = (Button)findViewById(R.id.button_top1);
		rescanButton.setOnClickListener(new ScanRestartClickListener(this));

		viewfinderView = ((ViewfinderView)findViewById(R.id.viewfinder_view));
		Button closeButton = (Button)findViewById(R.id.header_button_left);
		closeButton.setOnClickListener(new ScanCloseClickListener(this));
		new TextViewSetter(this, R.id.header_title_text_view, "条码扫描");
		pickImageButton = (Button)findViewById(R.id.header_button_right);	
		pickImageButton.setText( "选取图片" );
		pickImageButton.setTextSize( 16 );
		// The gallery button is configured but starts hidden.
		pickImageButton.setVisibility( View.INVISIBLE );
		pickImageButton.setOnClickListener(new PickImageClickListener(this));
		
		// Stays false until surfaceCreated, so the first onResume registers the surface callback
		// instead of opening the camera.
		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		callbackHandler = new ScanResultHandler(this);
	}

	protected void onDestroy()
	{
		inactivityTimer.shutdown();
		if (mediaPlayer != null)
			mediaPlayer.release();
		super.onDestroy();
	}

	protected void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
		// The handler is stopped before the driver closes, and set to null so initCamera builds a
		// new one on resume.
		if (this.handler != null) {
			this.handler.quitSynchronously();
			this.handler = null;
		}
		CameraManager.get().closeDriver();
	}

	protected void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
		SurfaceView surfaceView = (SurfaceView)findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		// On a later resume the surface still exists, so the camera is opened directly; otherwise
		// surfaceCreated does it.
		if (hasSurface)
		{
			initCamera(surfaceHolder);
		}
		else
		{
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		// These are the values that initCamera passes to a new CaptureHandler; they are reset here
		// after the direct initCamera call above.
		this.decodeFormats = null;
		this.characterSet = null;

		this.playBeep = true;
		AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Silent or vibrate mode turns the beep off.
		if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL)
		{
			this.playBeep = false;
		}
		initBeepSound();
		this.vibrate = true;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	public void surfaceCreated(SurfaceHolder holder)
	{
		// The guard makes repeated surfaceCreated calls open the camera only once per surface.
		if (!this.hasSurface)
		{
			this.hasSurface = true;
			initCamera(holder);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		// Cleared so the next onResume waits for a new surface before opening the camera.
		this.hasSurface = false;
	}
}
