/*
 * Animates NearbyMapdetialActivity's map to the position kept in GlobalApp.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.lansano.app.android.femaleaskdoc.GlobalApp;

/** Centres the map on my kept position. */
public class LocateClickListener implements View.OnClickListener {

	private final NearbyMapdetialActivity activity;

	public LocateClickListener(NearbyMapdetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GlobalApp app = (GlobalApp) activity.getApplication();
		// Multiplies degrees by 1E6 and truncates them to int micro-degrees, so 31.5 becomes
		// 31500000; before any fix the kept position is 0.0, 0.0.
		activity.mapView.getController()
				.animateTo(new GeoPoint((int) (app.getLatitude() * 1E6), (int) (app.getLongitude() * 1E6)));
	}
}
