/*
 * Robolectric tests of YaopinJibingActivity, the disease list with a letter side bar and a search
 * box. The first test checks the 15 diseases and the side bar jumps. A picked row must open
 * YaopinActivity with flag "1" and be highlighted. A search must open it with the trimmed text and
 * flag "2". The second test checks that a blank search only shows a prompt.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.lansano.app.android.femaleaskdoc.R;
import com.lansano.app.android.femaleaskdoc.view.SideBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YaopinJibingActivityTest {

	/** Touches the side bar at the given letter; returns the list's first row shown then. */
	private static int touch(SideBar bar, ListView list, char letter) {
		// Touches the middle of the letter's band. For P that is (15 + 0.5) * height / 26, which
		// the bar maps back to section 15.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, (letter - 'A' + 0.5f) * bar.getHeight() / 26, 0));
		Wait.idle();
		return list.getFirstVisiblePosition();
	}

	/**
	 * Reads a row's background colour, which must be a ColorDrawable.
	 */
	private static int color(ListView list, int row) {
		return ((ColorDrawable) list.getChildAt(row).getBackground()).getColor();
	}

	@Test
	public void listsDiseasesByPinyinJumpsByLetterAndOpensDrugs() {
		new java.io.File("/data/data/com.lansano.app.android.femaleaskdoc/data/jibing.db").delete();
		YaopinJibingActivity a = Robolectric.setupActivity(YaopinJibingActivity.class);
		ListView list = a.findViewById(R.id.lv_jibing);
		assertEquals(15, list.getCount());
		assertEquals("便秘", ((java.util.Map<?, ?>) list.getItemAtPosition(0)).get("jibing"));

		SideBar bar = a.findViewById(R.id.sidrbar);
		assertEquals(6, touch(bar, list, 'P')); // 盆腔炎
		assertEquals(6, touch(bar, list, 'A')); // no disease: stays
		// B's section starts at the first row, 便秘.
		assertEquals(0, touch(bar, list, 'B'));

		list.performItemClick(list.getChildAt(2), 2, 2);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(YaopinActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("感冒", it.getStringExtra("jibing"));
		assertEquals("1", it.getStringExtra("flag"));
		Wait.idle();
		// Once the looper has run, the clicked row carries the selected colour and its neighbour a
		// different one.
		assertEquals(a.getColor(R.color.row_selected), color(list, 2));
		assertTrue(color(list, 1) != color(list, 2));

		((EditText) a.findViewById(R.id.et_search)).setText(" 克霉 ");
		a.findViewById(R.id.ib_search).performClick();
		it = shadowOf(a).getNextStartedActivity();
		assertEquals("克霉", it.getStringExtra("jibing"));
		assertEquals("2", it.getStringExtra("flag"));

		a.findViewById(R.id.txt_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void emptySearchOnlyAsksForADrugName() {
		YaopinJibingActivity a = Robolectric.setupActivity(YaopinJibingActivity.class);
		EditText search = a.findViewById(R.id.et_search);
		search.setText("  ");
		// Enter on the field runs the same search as the button. With only spaces it shows a
		// prompt and starts nothing.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(a.getString(R.string.yaopin_name_sh), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
