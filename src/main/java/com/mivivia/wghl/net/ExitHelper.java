/*
 * Makes leaving the app take two back presses. The first press shows a toast, counts itself, and
 * posts ResetFlagRunnable to run after 2000 ms. A later press with the count non-zero calls
 * exitApp.
 */
package com.mivivia.wghl.net;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.mivivia.wghl.MyApplication;

public class ExitHelper {
	
	// 退出
	Activity activity = null;
	int backPressCount = 0;
	
	public ExitHelper(Activity act)
	{
		activity = act;
	}
	
	public void handleBackPress() {
		if (backPressCount == 0) {
			Toast.makeText(this.activity, "再次点击返回退出", Toast.LENGTH_SHORT).show();
			backPressCount += 1;
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one, such as the UI thread.
			new Handler().postDelayed(new ResetFlagRunnable(this), 2000);
		} else {
			MyApplication.getInstance().exitApp();
		}
	}
}
