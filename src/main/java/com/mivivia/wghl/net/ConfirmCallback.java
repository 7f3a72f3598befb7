/*
 * Callback told whether the user chose the positive or the negative button.
 */
package com.mivivia.wghl.net;

public interface ConfirmCallback {
	public void onConfirm(boolean isPositive);
}
