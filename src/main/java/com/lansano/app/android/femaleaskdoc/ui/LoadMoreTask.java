package com.lansano.app.android.femaleaskdoc.ui;

/** Fetches the page after the last one shown. */
public class LoadMoreTask extends ReloadTask {

	/**
	 * ReloadTask asks for page + 1; UiHandler bumps page only if rows came back.
	 */
	public LoadMoreTask(YaopinActivity activity) {
		super(activity, UiHandler.WHAT_MORE);
	}
}
