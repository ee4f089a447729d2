package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

/** Closes the screen. */
public class MapListBackClickListener extends ModalCloseClickListener {

	public MapListBackClickListener(Activity activity) {
		super(activity);
	}
}
