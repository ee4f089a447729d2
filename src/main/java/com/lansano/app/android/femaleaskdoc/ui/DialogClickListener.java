/*
 * Handles the buttons of a no-network dialog: the negative button opens the system wireless
 * settings without closing the activity, and every other button finishes it.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/** The no-network dialog: "返回" closes the screen, "打开网络" opens the wireless settings. */
public class DialogClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	public DialogClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
		} else {
			// The positive and neutral buttons both end up here.
			activity.finish();
		}
	}
}
