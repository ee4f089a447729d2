package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

public class BackClickListener2 extends ModalCloseClickListener {

	public BackClickListener2(Activity activity) {
		super(activity);
	}
}
