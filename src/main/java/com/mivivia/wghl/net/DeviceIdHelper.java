/*
 * Gives a device identifier: the telephony device ID first, and the Android ID from secure
 * settings when that is missing or unusable.
 */
package com.mivivia.wghl.net;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Timer;

public class DeviceIdHelper {

	private Context context;

	private TelephonyManager telephonyManager = null;

	private Timer timer = null;
	private Handler handler = null;
	private int counter = 0;

	public DeviceIdHelper(Context context) {
		this.context = context;
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * A null or empty telephony ID, or the all-zero value (matched ignoring case), falls back to
	 * the secure-settings lookup. If that lookup throws, the result is "".
	 */
	public String getDeviceId() {
		String deviceId = telephonyManager.getDeviceId();
		if (deviceId == null || deviceId.equalsIgnoreCase("000000000000000")
				|| deviceId.equals("")) {
			// Get the DeviceUniqueID.
			try {
				deviceId = Settings.Secure.getString(
						context.getContentResolver(), "android_id");
			} catch (Exception e) {
				deviceId = "";
				e.printStackTrace();
			}
		}
		return deviceId;
	}
}
