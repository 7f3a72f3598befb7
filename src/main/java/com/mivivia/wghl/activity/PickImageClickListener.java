package com.mivivia.wghl.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 选取图片点击事件监听器：打开图库，选中的图片由 onActivityResult 解析
 *
 */
class PickImageClickListener implements View.OnClickListener {
	/**
	 * 外部类的上下文引用
	 */
	final MipcaActivityCapture activity;

	/**
	 * constructor
	 * 
	 * @param mipcaActivityCapture
	 */
	PickImageClickListener(MipcaActivityCapture mipcaActivityCapture) {
		this.activity = mipcaActivityCapture;
	}

	@Override
	public void onClick(View v) {
		// The picked image comes back as a MediaStore Uri whose DATA column holds its file path.
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The request code lets onActivityResult tell this pick apart from the activity's other
		// results.
		activity.startActivityForResult(intent, activity.pickImageRequest);
	}

}
