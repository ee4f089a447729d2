/*
 * Lets the Enter key trigger the same search as the SearchClickListener button.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.view.KeyEvent;
import android.view.View;

/** The Enter key searches as the search button does. */
public class SearchKeyListener extends SearchClickListener implements View.OnKeyListener {

	public SearchKeyListener(YaopinJibingActivity activity) {
		super(activity);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_ENTER) {
			return false;
		}
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			onClick(v);
		}
		// Both the Enter down and up events are consumed, but only down searches, so one press
		// searches once.
		return true;
	}
}
