/*
 * Uploads the profile fields held on PersonalInfoActivity through the change-info API, sending
 * email, gender, phone, address and name on a worker thread. The progress view is shown during the
 * upload. Afterwards the edit button is re-enabled, progress is hidden and the outcome is toasted.
 * The request object is created once and kept on the activity for later saves.
 */
package com.mivivia.wghl.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.mivivia.wghl.R;
import com.mivivia.wghl.api.ChangeInfoRequest;
import com.mivivia.wghl.api.ErrorCode;

/**
 * 个人信息上传的异步任务。
 * 
 * 
 */
class SavePersonalInfoTask extends AsyncTask<String, String, String> {

	/** 调用者 */
	final PersonalInfoActivity activity;
	/** 保存是否成功 */
	boolean saved = true; // 成功。
	/**
	 * 创建 SavePersonalInfoTask 的新实例。
	 * 
	 * @param activity
	 *            调用的 Activity
	 */
	SavePersonalInfoTask(PersonalInfoActivity activity) {
		this.activity = activity;
	}

	/**
	 * 保存个人信息。
	 */
	protected String saveInfo(String... args) {
		if (this.activity.infoSaver == null) {
			this.activity.infoSaver = new ChangeInfoRequest(this.activity.getApplicationContext());
			this.activity.infoSaver.setListener(this.activity);
		}
		// saved starts as true but is always overwritten here before the UI step reads it. The
		// arguments are passed by position in the order email, gender, phone, address, name.
		this.saved = this.activity.infoSaver.changeInfo(this.activity.email,
				this.activity.gender, this.activity.phone, this.activity.address,
				this.activity.name);
		return null;
	}

	/**
	 * 将保存结果呈现给用户。
	 */
	protected void showSaveResult(String result) {
		super.onPostExecute(result);
		// The edit button is re-enabled whatever the outcome, so the user can try again after a
		// failure.
		this.activity.editButton.setEnabled(true); // 重新可以点击按钮。
		this.activity.progressView.setVisibility(View.GONE); // 将进度条去掉。
		if (this.saved) {
			Toast.makeText(this.activity, "保存成功", Toast.LENGTH_SHORT).show();
		} else {
			// OPERATION_FAILURE shows the server's message; any other error shows the
			// network-error string.
			if (this.activity.infoSaver.getError() == ErrorCode.OPERATION_FAILURE) {
				Toast.makeText(this.activity, this.activity.infoSaver.getError().getMessage(),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	protected String doInBackground(String... args) {
		return saveInfo(args);
	}

	@Override
	protected void onPostExecute(String result) {
		showSaveResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.progressView.setVisibility(View.VISIBLE); // 显示loading框
	}
}
