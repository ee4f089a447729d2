package com.lansano.app.android.femaleaskdoc;

import android.util.Log;

import com.baidu.mapapi.MKGeneralListener;

/** Logs the map service's network and key errors. */
public class BMapGeneralListener implements MKGeneralListener {

	/**
	 * The map service's codes are only logged; nothing here recovers from them.
	 */
	@Override
	public void onGetNetworkState(int error) {
		Log.e("BMap", "network error " + error);
	}

	@Override
	public void onGetPermissionState(int error) {
		Log.e("BMap", "key error " + error);
	}
}
