/*
 * Shows a full-screen share popup each time the share icon is tapped and wires its cancel button
 * to PopupDismissListener, which closes the popup through this listener's popup field.
 */
package com.mivivia.wghl.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.mivivia.wghl.R;

/**
 * 点击分享图标，弹出分享框。
 * 
 */
class SharePopupClickListener implements View.OnClickListener {

	/**
	 * 外部类上下文引用
	 */
	final NewsDetailActivity activity;

	/**
	 * Replaced on every click; PopupDismissListener reads it when cancel is tapped.
	 */
	PopupWindow popup;

	/**
	 * constructs
	 * 
	 * @param activity
	 */
	SharePopupClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		
		View popupView = this.activity.getLayoutInflater().inflate(
				R.layout.dialog_share, null);
		// The final true makes the popup focusable, so it takes input while it is shown.
		popup = new PopupWindow(popupView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);

		popup.setTouchable(true); // 设置PopupWindow可触摸
		popup.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸

		// 设置PopupWindow背景为透明色
		popup.setBackgroundDrawable(new BitmapDrawable(
				this.activity.getResources(), (Bitmap) null));

		// 设置Popup动画
		popup.setAnimationStyle(R.style.share_anim_style);

		popup.showAtLocation(v, Gravity.RIGHT | Gravity.BOTTOM, 0, 0);

		Button cancelBtn = (Button) popupView.findViewById(R.id.cancel_btn);
		cancelBtn.setOnClickListener(new PopupDismissListener(this));
	}
}
