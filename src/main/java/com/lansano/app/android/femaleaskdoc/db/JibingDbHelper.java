package com.lansano.app.android.femaleaskdoc.db;

import android.content.Context;

/** The disease index of the drug search, opened like the department database. */
public class JibingDbHelper extends KeshiDatabaseHelper {

	/**
	 * Takes its SQL from the asset named after the file, e.g. jibing.db fills from jibing.sql.
	 */
	public JibingDbHelper(Context context, String path) {
		super(context, path);
	}
}
