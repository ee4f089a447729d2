package com.lansano.app.android.femaleaskdoc.ui;

/** Keeps each location fix as my position. */
public class ListLocationListener extends DetailLocationListener {

	/**
	 * Same handling as the detail screen: each non-null fix becomes the kept position.
	 */
	public ListLocationListener(NearbyMaplistActivity activity) {
		super(activity);
	}
}
