/*
 * Click listener that only finishes its activity, as ModalCloseClickListener does.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

public class DetailBackClickListener extends ModalCloseClickListener {

	public DetailBackClickListener(Activity activity) {
		super(activity);
	}
}
