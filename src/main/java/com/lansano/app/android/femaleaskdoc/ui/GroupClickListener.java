package com.lansano.app.android.femaleaskdoc.ui;

import android.view.View;
import android.widget.ExpandableListView;

/** Group 0 stands for its single child "不限疾病" and picks it; the others expand and collapse. */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {

	private final KeshiListActivity activity;

	public GroupClickListener(KeshiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		// False lets the list expand or collapse the other groups itself.
		if (groupPosition != 0) {
			return false;
		}
		// Group 0 must hold at least one child, or this throws.
		ChildClickListener.pick(activity, activity.childData.get(0).get(0).get("child"));
		// True keeps group 0 from expanding.
		return true;
	}
}
