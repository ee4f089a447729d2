/*
 * Click listener that only finishes its activity, inherited from ModalCloseClickListener.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

public class MapBackClickListener extends ModalCloseClickListener {

	public MapBackClickListener(Activity activity) {
		super(activity);
	}
}
