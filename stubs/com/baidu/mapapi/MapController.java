/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public int setZoom(int level) {
		mapView.zoom = Math.max(MapView.MIN_ZOOM, Math.min(MapView.MAX_ZOOM, level));
		return mapView.zoom;
	}

	public boolean zoomIn() {
		int before = mapView.zoom;
		return setZoom(before + 1) > before;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}
}
