/*
 * Copies each location fix into GlobalApp's latitude and longitude, where the locate and route
 * buttons read it; ListLocationListener reuses this listener for the list screen.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.location.Location;

import com.baidu.mapapi.LocationListener;
import com.lansano.app.android.femaleaskdoc.GlobalApp;

/** Keeps each location fix as my position. */
public class DetailLocationListener implements LocationListener {

	private final Activity activity;

	public DetailLocationListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(Location location) {
		// A null fix keeps the last stored position.
		if (location != null) {
			GlobalApp app = (GlobalApp) activity.getApplication();
			app.setLatitude(location.getLatitude());
			app.setLongitude(location.getLongitude());
		}
	}
}
