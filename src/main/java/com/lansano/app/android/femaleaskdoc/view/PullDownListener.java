package com.lansano.app.android.femaleaskdoc.view;

/** What a PullDownView asks for. */
public interface PullDownListener {

	/**
	 * Both calls set the view loading, so neither comes again until notifyDidLoad.
	 */
	void onRefresh();

	void onLoadMore();
}
