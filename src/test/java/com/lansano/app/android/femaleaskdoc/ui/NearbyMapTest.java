/*
 * Robolectric tests of the two map screens, NearbyMaplistActivity and NearbyMapdetialActivity. The
 * list test builds the screen with one place and checks its title, zoom, overlays and marker
 * point. It then feeds a GPS fix through the shadow location manager and checks the map centre.
 * Tapping the marker shows the popup, and clicking the popup opens the detail screen with the
 * place's extras. The detail test checks the shown place, zooming, locating, and the route link
 * built from the app's stored position and the place.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NearbyMapTest {

	/**
	 * Sets up the list screen for one place. place holds title, address, latitude and longitude,
	 * and each is passed as a one-element string array extra.
	 */
	private static ActivityController<NearbyMaplistActivity> list(String type, String... place) {
		return Robolectric.buildActivity(NearbyMaplistActivity.class, new Intent().putExtra("maptype", type)
				.putExtra("title", new String[] { place[0] }).putExtra("addr", new String[] { place[1] })
				.putExtra("lat", new String[] { place[2] }).putExtra("lng", new String[] { place[3] })).setup();
	}

	/**
	 * Shows a point in microdegrees: 31.234567 and 121.474 become "31234567,121474000".
	 */
	private static String at(GeoPoint p) {
		return p.getLatitudeE6() + "," + p.getLongitudeE6();
	}

	@Test
	public void listShowsEachPlaceAndItsPopupOpensIt() {
		ActivityController<NearbyMaplistActivity> c = list("0", "妇幼保健院", "解放路1号", "31.234567", "121.474");
		NearbyMaplistActivity a = c.get();
		MapView map = a.mapView;
		assertEquals("附近医院", Wait.text(a, R.id.txt_maptitle));
		assertEquals(15, map.getZoomLevel());
		assertEquals(2, map.getOverlays().size());
		assertEquals(1, a.markerOverlay.size());
		GeoPoint point = a.markerOverlay.getItem(0).getPoint();
		assertEquals("31234567,121474000", at(point));

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.1);
		fix.setLongitude(121.3);
		// Feeds the fix to the shadow manager's listeners, then idles the looper and cycles pause
		// and resume before the centre is checked. 31.1 and 121.3 become 31100000 and 121300000.
		shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		Wait.idle();
		c.pause().resume();
		assertEquals("31100000,121300000", at(map.getMapCenter()));

		View popup = a.popupView;
		assertEquals(View.GONE, popup.getVisibility());
		// The overlay matches the tap only when both microdegree coordinates equal the marker's. A
		// match shows the popup anchored at that point.
		a.markerOverlay.onTap(point, map);
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("解放路1号", ((TextView) popup.findViewById(R.id.txt_popup_addr)).getText().toString());
		assertEquals(point, ((MapView.LayoutParams) popup.getLayoutParams()).point);
		popup.performClick();
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(NearbyMapdetialActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("妇幼保健院 解放路1号 31.234567 121.474", it.getStringExtra("topname") + " " + it.getStringExtra("topaddr")
				+ " " + it.getStringExtra("toplat") + " " + it.getStringExtra("toplng"));

		// Map type "1" gives the other title and zoom 16 instead of 15.
		a = list("1", "药店", "路", "31", "121").get();
		assertEquals("附近药店", Wait.text(a, R.id.txt_maptitle));
		assertEquals(16, a.mapView.getZoomLevel());
		a.findViewById(R.id.txt_modalclose).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void detailShowsThePlaceZoomsLocatesAndRoutes() {
		NearbyMapdetialActivity a = Robolectric.buildActivity(NearbyMapdetialActivity.class, new Intent()
				.putExtra("topname", "人民医院").putExtra("topaddr", "人民路2号").putExtra("toplat", "31.2")
				.putExtra("toplng", "121.5")).setup().get();
		GlobalApp app = (GlobalApp) a.getApplication();
		// The stored position is set only after setup. The centre check below shows the screen
		// starts centred on the place, while locate and route use this position when clicked.
		app.setLatitude(31.1);
		app.setLongitude(121.3);
		MapView map = a.mapView;
		assertEquals("人民医院 人民路2号", Wait.text(a, R.id.txt_nearbtitle) + " " + Wait.text(a, R.id.txt_nearbaddr));
		assertEquals("31200000,121500000", at(map.getMapCenter()));
		a.markerOverlay.onTap(map.getMapCenter(), map);
		assertEquals(View.VISIBLE, a.popupView.getVisibility());

		a.findViewById(R.id.txt_zoomin).performClick();
		// One zoom-in lands on 18, the map's upper bound, so the level before was 17 or 18.
		assertEquals(18, map.getZoomLevel());
		a.findViewById(R.id.txt_locate).performClick();
		assertEquals("31100000,121300000", at(map.getMapCenter()));

		a.findViewById(R.id.ll_route).performClick();
		// The route link uses the stored position as origin and the place as destination, both in
		// decimal degrees.
		assertEquals(a.getString(R.string.map_route_url) + "/direction?origin=31.1,121.3&destination=31.2,121.5"
				+ "&mode=driving&output=html", shadowOf(a).getNextStartedActivity().getStringExtra("url"));
		a.findViewById(R.id.txt_modalclose).performClick();
		assertTrue(a.isFinishing());
	}
}
