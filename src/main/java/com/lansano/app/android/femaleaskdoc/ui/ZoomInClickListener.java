package com.lansano.app.android.femaleaskdoc.ui;

import android.view.View;

/** Zooms the map in one level. */
public class ZoomInClickListener implements View.OnClickListener {

	public ZoomInClickListener(NearbyMapdetialActivity activity) {
	}

	@Override
	public void onClick(View v) {
		NearbyMapdetialActivity.mapView.getController().zoomIn();
	}
}
