/*
 * Turns disease maps into rows for a list with a fast-scroll letter index. Each map's "jibing"
 * text is drawn by YaopinAdapter.row and highlighted when its "id" equals GlobalApp's selected
 * disease id. Its "pinyin" decides the letter section.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;
import com.lansano.app.android.femaleaskdoc.ui.adapter.YaopinAdapter;

import java.util.HashMap;
import java.util.List;

/** The diseases by pinyin, the one last opened highlighted; the sections are the letters A to Z. */
public class JibingAdapter extends ArrayAdapter<HashMap<String, Object>> implements SectionIndexer {

	private final Activity activity;

	public JibingAdapter(Activity activity, Context context, List<HashMap<String, Object>> list) {
		super(context, R.layout.item_row, list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String selected = ((GlobalApp) activity.getApplication()).getSelectedJibingId();
		return YaopinAdapter.row(activity, convertView, parent, getItem(position).get("jibing").toString(),
				getItem(position).get("id").toString().equals(selected));
	}

	@Override
	public Object[] getSections() {
		// split("") on this string gives the 26 single letters, so section i is the letter 'A' +
		// i.
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
	}

	@Override
	public int getPositionForSection(int section) {
		// Scans in order for the first row in the section and returns -1 when there is none.
		for (int i = 0; i < getCount(); i++) {
			if (getSectionForPosition(i) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Takes the upper-cased first pinyin letter minus 'A', so "bai..." gives 1 for B; only a
		// Latin letter maps into 0 to 25.
		return Character.toUpperCase(getItem(position).get("pinyin").toString().charAt(0)) - 'A';
	}
}
