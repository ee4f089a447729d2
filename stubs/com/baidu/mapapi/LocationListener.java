/* Stand-in for the map SDK, which is not served: it draws no map. */
package com.baidu.mapapi;

import android.location.Location;

public interface LocationListener {

	void onLocationChanged(Location location);
}
