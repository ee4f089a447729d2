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
		NearbyMapdetialActivity a = activity;
		GlobalApp app = (GlobalApp) a.getApplication();
		String url = a.getString(R.string.map_route_url) + a.pathSeparator + "direction" + a.queryPrefix
				+ "origin=" + app.getLatitude() + "," + app.getLongitude() + a.queryJoiner
				+ "destination=" + a.topLat + "," + a.topLng + a.queryJoiner + "mode=driving" + a.queryJoiner + "output=html";
		a.startActivity(new Intent(a, NaviActivity.class).putExtra("url", url));
	}
}
