/*
 * Asks the package manager for every activity that answers the launcher intent and expects exactly
 * two. Each one is started through Robolectric with that intent and must run under GlobalApp with
 * its list filled. KeshiListActivity needs 6 groups in its expandable list, and the other screen
 * needs 15 rows in its disease list. Whichever list view a screen lacks comes back null, and that
 * decides which count is checked.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Starts the app as its launcher does: each MAIN/LAUNCHER activity of the manifest. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	@SuppressWarnings("unchecked")
	public void bothLaunchersStartWithTheirScreensFilled() throws Exception {
		Wait.startService();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Context app = RuntimeEnvironment.getApplication();
		List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
		assertEquals(2, launchers.size());
		for (ResolveInfo launcher : launchers) {
			// The cast is unchecked because the class name comes from the manifest at run time.
			Class<Activity> screen = (Class<Activity>) Class.forName(launcher.activityInfo.name);
			Activity a = Robolectric.buildActivity(screen, new Intent(main).setClass(app, screen)).setup().get();
			assertTrue(a.getApplication() instanceof GlobalApp);
			ExpandableListView groups = a.findViewById(R.id.expand_keshilist);
			ListView diseases = a.findViewById(R.id.lv_jibing);
			assertEquals(a instanceof KeshiListActivity ? 6 : 15,
					groups != null ? groups.getExpandableListAdapter().getGroupCount() : diseases.getCount());
		}
	}
}
