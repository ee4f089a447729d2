/*
 * Turns a tap on a disease row into a pick. When the screen is a modal picker, the name goes back
 * to the caller; otherwise the drug list opens for it. GroupClickListener also calls pick.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

/** Picking a disease: a modal list returns it, else its drugs are listed. */
public class ChildClickListener implements ExpandableListView.OnChildClickListener {

	private final KeshiListActivity activity;

	public ChildClickListener(KeshiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		// childData is indexed by group and then by child, and the disease name sits under the key
		// "child".
		pick(activity, activity.childData.get(groupPosition).get(childPosition).get("child"));
		return true;
	}

	static void pick(KeshiListActivity activity, String jibing) {
		Intent it = new Intent();
		it.putExtra("jibing", jibing);
		// Only "1" means modal; null or any other value opens YaopinActivity with flag "0".
		if ("1".equals(activity.modalFlag)) {
			activity.setResult(Activity.RESULT_OK, it);
			activity.finish();
		} else {
			it.setClass(activity, YaopinActivity.class);
			it.putExtra("flag", "0");
			activity.startActivity(it);
		}
	}
}
