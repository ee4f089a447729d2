/*
 * Keeps one process-wide list that activities add themselves to and remove themselves from; the
 * single instance is built when the class loads.
 */
package com.lansano.app.android.femaleaskdoc;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Keeps the screens that are alive. */
public class ActivityRegistry {

	private static final ActivityRegistry instance = new ActivityRegistry();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityRegistry getInstance() {
		return instance;
	}

	public void register(Activity activity) {
		activities.add(activity);
	}

	public void unregister(Activity activity) {
		// Removes the first equal entry; an activity that is not in the list is ignored.
		activities.remove(activity);
	}
}
