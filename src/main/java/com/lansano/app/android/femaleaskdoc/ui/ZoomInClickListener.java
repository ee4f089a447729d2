/*
 * Click listener that calls zoomIn on the controller of NearbyMapdetialActivity's mapView, which
 * must exist before the first tap.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.view.View;

/** Zooms the map in one level. */
public class ZoomInClickListener implements View.OnClickListener {

	private final NearbyMapdetialActivity activity;

	public ZoomInClickListener(NearbyMapdetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.mapView.getController().zoomIn();
	}
}
