/*
 * Button listener that hands each tap to YaopinDetailActivity.gotoweb, whichever view was clicked.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.view.View;

/** Opens the drug's buy page. */
public class GotoWebClickListener implements View.OnClickListener {

	private final YaopinDetailActivity activity;

	public GotoWebClickListener(YaopinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gotoweb();
	}
}
