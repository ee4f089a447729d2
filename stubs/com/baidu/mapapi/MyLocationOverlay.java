/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

import android.content.Context;

/** My position on the map, which the stand-in does not draw. */
public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(Context context, MapView mapView) {
	}

	public boolean enableMyLocation() {
		return true;
	}

	public void disableMyLocation() {
	}

	public boolean enableCompass() {
		return true;
	}

	public void disableCompass() {
	}
}
