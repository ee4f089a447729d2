/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

import android.content.Context;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

/** Hands the fixes of Android's GPS provider on to the registered listeners. */
public class MKLocationManager {

	private final LocationManager locationManager;
	private final Map<LocationListener, android.location.LocationListener> relays = new HashMap<LocationListener, android.location.LocationListener>();

	MKLocationManager(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestLocationUpdates(LocationListener listener) {
		android.location.LocationListener relay = listener::onLocationChanged;
		relays.put(listener, relay);
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, relay);
	}

	public boolean removeUpdates(LocationListener listener) {
		android.location.LocationListener relay = relays.remove(listener);
		if (relay != null) {
			locationManager.removeUpdates(relay);
		}
		return relay != null;
	}
}
