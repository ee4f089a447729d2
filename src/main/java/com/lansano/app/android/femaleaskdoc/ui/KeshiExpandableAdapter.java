/*
 * Passes the department groups and their disease children straight to SimpleExpandableListAdapter.
 * That adapter binds each map's groupFrom and childFrom keys to the groupTo and childTo view ids.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.SimpleExpandableListAdapter;

import java.util.List;
import java.util.Map;

/** The department groups and their diseases, each shown in one text view. */
public class KeshiExpandableAdapter extends SimpleExpandableListAdapter {

	public KeshiExpandableAdapter(Activity activity, Context context,
			List<? extends Map<String, ?>> groupData, int groupLayout, String[] groupFrom, int[] groupTo,
			List<? extends List<? extends Map<String, ?>>> childData, int childLayout, String[] childFrom, int[] childTo) {
		// childData.get(i) must hold the children of groupData.get(i).
		super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
	}
}
