/*
 * Handles the answer to the update prompt. On confirm it opens the stored URL with an ACTION_VIEW
 * intent. On cancel with a forced update, it warns the user and exits the app two seconds later. A
 * cancel without a forced update does nothing.
 */
package com.mivivia.wghl.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.mivivia.wghl.net.ConfirmCallback;

/**
 * 版本检查监听器实现。
 *
 */
class VersionCheckListener implements ConfirmCallback{
	
	final String url;
	final PersonalCenterActivity activity;
	final boolean forceUpdate;	//是否强制升级
	

	VersionCheckListener(PersonalCenterActivity activity,String url,boolean forceUpdate){
		this.activity = activity;
		this.url = url;
		this.forceUpdate = forceUpdate;
	}
	
	@Override
	public void onConfirm(boolean confirmed) {
		//确定,打开浏览器
		if(confirmed){
			Uri uri = Uri.parse(url);
			Intent intent=new Intent(Intent.ACTION_VIEW,uri);
			activity.startActivity(intent);
		}
		else if(forceUpdate){
			Toast.makeText(activity.getApplicationContext(), 
					"即将退出程序，当前版本已不适用，请及时更新", Toast.LENGTH_LONG).show();
			Handler handler = new Handler();
			// The exit runs 2000 ms later on this thread's looper, after the long toast has
			// started showing.
			handler.postDelayed(new VersionCheckExitRunnable(this), 2000);
		}
	}

}
