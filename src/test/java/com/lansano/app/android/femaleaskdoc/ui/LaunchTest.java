package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
	public void bothLaunchersStartWithTheirScreensFilled() throws Exception {
		Wait.startService();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
		assertEquals(2, launchers.size());
		for (ResolveInfo launcher : launchers) {
			Intent it = new Intent(main).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
			@SuppressWarnings("unchecked")
			Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(launcher.activityInfo.name), it).setup().get();
			assertTrue(a.getApplication() instanceof GlobalApp);
			if (a instanceof KeshiListActivity) {
				assertEquals(6, ((ExpandableListView) a.findViewById(R.id.expand_keshilist)).getExpandableListAdapter().getGroupCount());
			} else {
				assertEquals(15, ((ListView) a.findViewById(R.id.lv_jibing)).getCount());
			}
		}
	}
}
