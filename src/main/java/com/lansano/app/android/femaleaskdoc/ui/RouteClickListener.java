/*
 * Builds a driving-directions URL from the position kept in GlobalApp to the place's topLat and
 * topLng, and opens it inside NaviActivity.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.content.Intent;
import android.view.View;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

/** Opens the map service's directions from my kept position to the place. */
public class RouteClickListener implements View.OnClickListener {

	private final NearbyMapdetialActivity activity;

	public RouteClickListener(NearbyMapdetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		GlobalApp app = (GlobalApp) activity.getApplication();
		// Coordinates go in as Java's default double text joined by a comma, for example
		// origin=31.5,121.25; until a fix arrives the origin is 0.0,0.0.
		String url = activity.getString(R.string.map_route_url) + activity.pathSeparator + "direction" + activity.queryPrefix
				+ "origin=" + app.getLatitude() + "," + app.getLongitude() + activity.queryJoiner
				+ "destination=" + activity.topLat + "," + activity.topLng + activity.queryJoiner + "mode=driving"
				+ activity.queryJoiner + "output=html";
		activity.startActivity(new Intent(activity, NaviActivity.class).putExtra("url", url));
	}
}
