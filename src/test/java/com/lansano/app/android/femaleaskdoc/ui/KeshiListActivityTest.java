package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import drugservice.DrugService;

@RunWith(RobolectricTestRunner.class)
public class KeshiListActivityTest {

	private static String text(ExpandableListAdapter adapter, int group, int child) {
		Object row = child < 0 ? adapter.getGroup(group) : adapter.getChild(group, child);
		return (String) ((java.util.Map<?, ?>) row).get(child < 0 ? "group" : "child");
	}

	private static void click(ExpandableListView list, int flat) {
		shadowOf(android.os.Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(flat), flat, list.getItemIdAtPosition(flat));
	}

	@Test
	public void listsGroupsInOrderAndOpensTheDrugsOfAPick() throws Exception {
		Wait.startService();
		new java.io.File("/data/data/com.lansano.app.android.femaleaskdoc/data/iaskdocnew.db").delete();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		KeshiListActivity a = Robolectric.setupActivity(KeshiListActivity.class);
		ExpandableListView list = a.findViewById(R.id.expand_keshilist);
		ExpandableListAdapter adapter = list.getExpandableListAdapter();
		String[] groups = { "不限疾病", "常见疾病    ★", "妇科", "产科", "乳腺科", "生殖科" };
		for (int g = 0; g < groups.length; g++) {
			assertEquals(groups[g], text(adapter, g, -1));
		}
		String[] hot = { "阴道炎", "月经不调", "宫颈炎", "乳腺增生" };
		for (int c = 0; c < hot.length; c++) {
			assertEquals(hot[c], text(adapter, 1, c));
		}
		assertEquals(4, adapter.getChildrenCount(1));
		assertEquals("盆腔炎", text(adapter, 2, 2));
		assertTrue(a.findViewById(R.id.img_mctab).isSelected());

		click(list, 3); // 产科 expands, others stay
		assertTrue(list.isGroupExpanded(3));
		click(list, 4); // its first disease
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(YaopinActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("妊娠剧吐", it.getStringExtra("jibing"));
		assertEquals("0", it.getStringExtra("flag"));
		click(list, 0);
		assertEquals("不限疾病", shadowOf(a).getNextStartedActivity().getStringExtra("jibing"));

		ImageView fav = a.findViewById(R.id.img_navquestionlist_fav);
		fav.performClick();
		assertEquals("1", ((GlobalApp) a.getApplication()).getFavoriteFlag());
		assertEquals(R.drawable.ico_fav3, shadowOf(fav.getDrawable()).getCreatedFromResId());
		fav.performClick();
		assertEquals("0", ((GlobalApp) a.getApplication()).getFavoriteFlag());
		assertEquals(R.drawable.ico_fav, shadowOf(fav.getDrawable()).getCreatedFromResId());

		a.findViewById(R.id.img_navquestionlist_report).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Wait.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(DrugService.requests.contains("/report?deviceid=9774d56d682e549c"));

		a.findViewById(R.id.img_navquestionlist_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void modalPickReturnsTheDiseaseAndNavBarIsHidden() {
		KeshiListActivity a = Robolectric.buildActivity(KeshiListActivity.class,
				new Intent().putExtra("ismodal", "1")).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.ll_navbar).getVisibility());
		ExpandableListView list = a.findViewById(R.id.expand_keshilist);
		click(list, 2); // 妇科
		click(list, 3); // 阴道炎
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals("阴道炎", shadowOf(a).getResultIntent().getStringExtra("jibing"));
		assertTrue(a.isFinishing());
		assertEquals(null, shadowOf(a).getNextStartedActivity());

		KeshiListActivity b = Robolectric.buildActivity(KeshiListActivity.class,
				new Intent().putExtra("ismodal", "1")).setup().get();
		b.findViewById(R.id.txt_modalclose).performClick();
		assertTrue(b.isFinishing());
	}
}
