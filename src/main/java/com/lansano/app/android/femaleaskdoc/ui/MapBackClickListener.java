package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

/** Closes the screen. */
public class MapBackClickListener extends ModalCloseClickListener {

	public MapBackClickListener(Activity activity) {
		super(activity);
	}
}
