/*
 * Robolectric tests of KeshiListActivity, the grouped disease list. The first test checks the
 * loaded groups and children. Picking a child or the first group must start YaopinActivity with
 * that disease and flag "0". The favourite button toggles the app's flag and icon, confirming a
 * report sends the device id, and back finishes. The second test covers modal mode: the nav bar is
 * hidden, a pick comes back as the result, and close finishes.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import drugservice.DrugService;

@RunWith(RobolectricTestRunner.class)
public class KeshiListActivityTest {

	/**
	 * Flat positions count the rows of expanded children between groups. Idling the main looper
	 * first lets queued list updates lay out the rows, so getChildAt finds them.
	 */
	private static void click(KeshiListActivity a, int flat) {
		Wait.idle();
		ExpandableListView list = a.findViewById(R.id.expand_keshilist);
		list.performItemClick(list.getChildAt(flat), flat, list.getItemIdAtPosition(flat));
	}

	@Test
	public void listsGroupsInOrderAndOpensTheDrugsOfAPick() throws Exception {
		Wait.startService();
		new File("/data/data/com.lansano.app.android.femaleaskdoc/data/iaskdocnew.db").delete();
		// Fixes the device id, so the report request checked below has a known query.
		Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		KeshiListActivity a = Robolectric.setupActivity(KeshiListActivity.class);
		assertEquals("[{group=不限疾病}, {group=常见疾病    ★}, {group=妇科}, {group=产科}, {group=乳腺科}, {group=生殖科}]",
				a.groupData.toString());
		assertEquals("[{child=阴道炎}, {child=月经不调}, {child=宫颈炎}, {child=乳腺增生}]", a.childData.get(1).toString());
		assertTrue(a.findViewById(R.id.img_mctab).isSelected());

		click(a, 3); // 产科 expands
		// With group 3 expanded, flat position 4 is its first child row.
		click(a, 4);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(YaopinActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("妊娠剧吐", it.getStringExtra("jibing"));
		assertEquals("0", it.getStringExtra("flag"));
		// Clicking group 0 also starts the drug list, with the group label itself as the disease.
		click(a, 0);
		assertEquals("不限疾病", shadowOf(a).getNextStartedActivity().getStringExtra("jibing"));

		ImageView fav = a.findViewById(R.id.img_navquestionlist_fav);
		// The first click sets the flag to "1" with the filled icon, and the second sets it back
		// to "0" with the plain one.
		for (String flag : new String[] { "1", "0" }) {
			fav.performClick();
			assertEquals(flag, ((GlobalApp) a.getApplication()).getFavoriteFlag());
			assertEquals(flag.equals("1") ? R.drawable.ico_fav3 : R.drawable.ico_fav, shadowOf(fav.getDrawable()).getCreatedFromResId());
		}

		a.findViewById(R.id.img_navquestionlist_report).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The report finishes in the background, so the test polls for its success toast before
		// looking at the recorded requests.
		Wait.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(DrugService.requests.contains("/report?deviceid=9774d56d682e549c"));

		a.findViewById(R.id.img_navquestionlist_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void modalHidesTheNavBarAndReturnsThePick() {
		KeshiListActivity a = Robolectric.buildActivity(KeshiListActivity.class,
				new Intent().putExtra("ismodal", "1")).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.ll_navbar).getVisibility());
		click(a, 2); // 妇科
		// With group 2 expanded, flat position 3 is its first child, and that child is returned as
		// the result.
		click(a, 3);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("阴道炎", shadowOf(a).getResultIntent().getStringExtra("jibing"));
		assertTrue(a.isFinishing());

		a = Robolectric.buildActivity(KeshiListActivity.class, new Intent().putExtra("ismodal", "1")).setup().get();
		a.findViewById(R.id.txt_modalclose).performClick();
		assertTrue(a.isFinishing());

		// Without the modal extra the nav bar stays visible, even after a pause.
		a = Robolectric.buildActivity(KeshiListActivity.class, new Intent().putExtra("flag", "0")).setup().pause().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_navbar).getVisibility());
	}
}
