/*
 * Applies a choice from ManifestQueryActivity's option popup to either the ticket type or the
 * transport mode, chosen by the mode given at construction. Both cases read the tapped entry from
 * the same typeOptions list, so that list must hold this mode's options while the popup is shown.
 * A mode that matches neither code ignores the click.
 */
package com.mivivia.wghl.activity;

import android.view.View;
import android.widget.AdapterView;

import com.mivivia.wghl.model.Option;

/**
 * 查询选项点击事件监听器
 * 根据返回的选择标记，更新选择项的名称和编码
 *
 */
class SelectorItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 外部类的上下文引用
	 */
	final ManifestQueryActivity activity;
	
	/**
	 * 选择表单类型的标记
	 */
	int mode;
	
	/**
	 * constructor
	 * 
	 * @param manifestQueryActivity
	 * @param mode
	 */
	public SelectorItemClickListener(
			ManifestQueryActivity manifestQueryActivity, int mode) {
		this.activity = manifestQueryActivity;
		this.mode = mode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parentView, View view,
			int position, long id) {
		// 选择的为票证类型,则更新其编码和名称
		if (mode == activity.ticketTypeCode) {
			activity.billType = ((Option) activity.typeOptions.get(position)).getCode();

			activity.typeLabel.setText(((Option) activity.typeOptions.get(position))
					.getName());

			// Called after billType and its label change, so the submit state reflects the new
			// selection.
			activity.updateSubmitState();

			// 关闭弹出框
			if (activity.optionPopup.isShowing()) {
				activity.optionPopup.dismiss();
			}

		//选择的为运输类型，则更新其编码和名称
		} else if (mode == activity.transportTypeCode) {
			activity.trafMode = ((Option) activity.typeOptions.get(position)).getCode();

			activity.transportLabel.setText(((Option) activity.typeOptions.get(position))
					.getName());

			activity.updateSubmitState();

			// 清空船名和航次信息
			activity.shipEdit.setText("");
			// Ship name and voyage are cleared before showFieldsForTransport applies the editing
			// limits for the newly chosen transport mode.
			activity.voyageEdit.setText("");

			// 进行两者的可编辑限制
			activity.showFieldsForTransport();

			// 关闭弹出框
			if (activity.optionPopup.isShowing()) {
				activity.optionPopup.dismiss();
			}
		}
	}

}
