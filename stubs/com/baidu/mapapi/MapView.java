/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Holds zoom, centre, overlays and child views such as a popup. */
public class MapView extends FrameLayout {

	static final int MIN_ZOOM = 3, MAX_ZOOM = 18;

	int zoom = 12;
	GeoPoint center;
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public int getZoomLevel() {
		return zoom;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	/** The stand-in shows no controls. */
	public void setBuiltInZoomControls(boolean on) {
	}

	public static class LayoutParams extends FrameLayout.LayoutParams {

		public static final int TOP_LEFT = 51, BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
