package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

/** Closes the screen. */
public class JibingBackClickListener extends ModalCloseClickListener {

	public JibingBackClickListener(Activity activity) {
		super(activity);
	}
}
