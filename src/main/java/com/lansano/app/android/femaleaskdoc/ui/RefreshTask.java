package com.lansano.app.android.femaleaskdoc.ui;

/** Fetches the first page again. */
public class RefreshTask extends ReloadTask {

	public RefreshTask(YaopinActivity activity) {
		// Always asks for page 1; UiHandler then replaces the rows.
		super(activity, UiHandler.WHAT_REFRESH);
	}
}
