/*
 * Finishes the given activity on any click, keeping ModalCloseClickListener's behaviour unchanged.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

import com.lansano.app.android.femaleaskdoc.GlobalApp;

public class BackClickListener extends ModalCloseClickListener {

	public BackClickListener(Activity activity, GlobalApp ga) {
		super(activity);
	}
}
