package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;

/** The screens' base: each one looks up its views, initialises and binds its listeners. */
public abstract class BaseActivity extends Activity {

	/**
	 * NaviActivity calls these three in this order from onCreate: views first, since the other two
	 * use them.
	 */
	protected abstract void findViewById();

	protected abstract void init();

	protected abstract void setListener();
}
