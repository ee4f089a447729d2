/*
 * Click listener that finishes its activity via ModalCloseClickListener.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

public class YaopinBackClickListener extends ModalCloseClickListener {

	public YaopinBackClickListener(Activity activity) {
		super(activity);
	}
}
