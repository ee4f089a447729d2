/*
 * Static lookups of two device identifiers: the Settings.Secure ANDROID_ID string and the
 * telephony device id.
 */
package com.lansano.app.android.femaleaskdoc;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** Identifiers of this device. */
public class DeviceUtil {

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		// TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission.
		return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
	}
}
