/*
 * Builds NearbyMaplistActivity's markers from parallel string arrays of titles, addresses,
 * latitudes and longitudes. Tapping a marker shows SingleMarkerOverlay's popup and wires the
 * popup's click to open NearbyMapdetialActivity for that place. The tapped index is the only state
 * carried from onTap to onClick.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The places of the list screen, at latitudes and longitudes in degrees; their popup opens the place. */
public class MultiMarkerOverlay extends SingleMarkerOverlay implements View.OnClickListener {

	/**
	 * Raw degree strings, kept so they can be passed on unchanged as toplat and toplng.
	 */
	private final String[] lats, lngs;
	private int tapped;

	public MultiMarkerOverlay(Drawable marker, NearbyMaplistActivity context, String[] titles, String[] snippets,
			String[] lats, String[] lngs) {
		// points is static because it runs inside the super call, before this object's fields
		// exist.
		super(marker, context, Arrays.asList(titles), Arrays.asList(snippets), points(lats, lngs));
		this.lats = lats;
		this.lngs = lngs;
	}

	/** The map works in micro-degrees. */
	static List<GeoPoint> points(String[] lats, String[] lngs) {
		List<GeoPoint> points = new ArrayList<GeoPoint>();
		for (int i = 0; i < lats.length; i++) {
			// Each pair must parse as a double, and lngs needs at least as many entries as lats;
			// "31.5" becomes 31500000.
			points.add(new GeoPoint((int) (Double.parseDouble(lats[i]) * 1e6), (int) (Double.parseDouble(lngs[i]) * 1e6)));
		}
		return points;
	}

	@Override
	View popupView() {
		return ((NearbyMaplistActivity) context).popupView;
	}

	@Override
	MapView mapView() {
		return ((NearbyMaplistActivity) context).mapView;
	}

	@Override
	protected boolean onTap(int index) {
		tapped = index;
		// The listener is set on every tap, so a click on the popup opens whichever marker was
		// tapped last.
		popupView().setOnClickListener(this);
		return super.onTap(index);
	}

	@Override
	public void onClick(View v) {
		OverlayItem item = getItem(tapped);
		Intent it = new Intent(context, NearbyMapdetialActivity.class);
		it.putExtra("topname", item.getTitle());
		it.putExtra("topaddr", item.getSnippet());
		it.putExtra("toplat", lats[tapped]);
		it.putExtra("toplng", lngs[tapped]);
		context.startActivity(it);
	}
}
