/*
 * Click listener whose only job is finishing its activity through ModalCloseClickListener.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

public class JibingBackClickListener extends ModalCloseClickListener {

	public JibingBackClickListener(Activity activity) {
		super(activity);
	}
}
