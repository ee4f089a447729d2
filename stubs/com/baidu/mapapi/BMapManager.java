/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	/** The error that the map service gives for a missing or wrong key. */
	public static final int PERMISSION_DENIED = 300;

	private final MKLocationManager locationManager;

	public BMapManager(Context context) {
		locationManager = new MKLocationManager(context);
	}

	public boolean init(String key, MKGeneralListener listener) {
		if (key == null || key.length() == 0) {
			listener.onGetPermissionState(PERMISSION_DENIED);
		}
		return true;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public MKLocationManager getLocationManager() {
		return locationManager;
	}
}
