/*
 * Finishes its activity on click, with ModalCloseClickListener's behaviour unchanged.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

public class MapListBackClickListener extends ModalCloseClickListener {

	public MapListBackClickListener(Activity activity) {
		super(activity);
	}
}
