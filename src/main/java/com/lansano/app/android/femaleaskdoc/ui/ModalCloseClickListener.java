/*
 * Finishes the activity given at construction on any click; the back-button listeners in this
 * package subclass it unchanged.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.view.View;

/** Closes the screen. */
public class ModalCloseClickListener implements View.OnClickListener {

	final Activity activity;

	public ModalCloseClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
