/*
 * Holds one OverlayItem per place, built from parallel lists of positions, titles and addresses. A
 * tap fills the screen's popup with the item's title and snippet and pins it at the item's point.
 * popupView and mapView read NearbyMapdetialActivity and are overridden for other screens.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.MapView;
import com.baidu.mapapi.OverlayItem;
import com.lansano.app.android.femaleaskdoc.R;

import java.util.ArrayList;
import java.util.List;

/** One marker per place; a tap shows the place's name and address in the popup above it. */
public class SingleMarkerOverlay extends ItemizedOverlay<OverlayItem> {

	final Context context;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public SingleMarkerOverlay(Drawable marker, Context context, List<String> titles, List<String> snippets,
			List<GeoPoint> points) {
		// boundCenterBottom anchors the marker's bottom centre on its point.
		super(boundCenterBottom(marker));
		this.context = context;
		// titles and snippets need at least points.size() entries.
		for (int i = 0; i < points.size(); i++) {
			items.add(new OverlayItem(points.get(i), titles.get(i), snippets.get(i)));
		}
		// populate reads the finished list through size and createItem, so it must come after the
		// loop.
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}

	View popupView() {
		return ((NearbyMapdetialActivity) context).popupView;
	}

	MapView mapView() {
		return ((NearbyMapdetialActivity) context).mapView;
	}

	@Override
	protected boolean onTap(int index) {
		OverlayItem item = items.get(index);
		View popup = popupView();
		((TextView) popup.findViewById(R.id.txt_popup_name)).setText(item.getTitle());
		((TextView) popup.findViewById(R.id.txt_popup_addr)).setText(item.getSnippet());
		// updateViewLayout moves a view the map already holds, so the popup must have been added
		// to the map first.
		mapView().updateViewLayout(popup, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, item.getPoint(), MapView.LayoutParams.BOTTOM_CENTER));
		popup.setVisibility(View.VISIBLE);
		return true;
	}
}
