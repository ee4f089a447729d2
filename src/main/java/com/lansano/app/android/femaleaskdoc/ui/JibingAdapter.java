package com.lansano.app.android.femaleaskdoc.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.ui.adapter.YaopinAdapter;

import java.util.HashMap;
import java.util.List;

/** The diseases by pinyin; the sections are the letters A to Z that the pinyin starts with. */
public class JibingAdapter extends BaseAdapter implements SectionIndexer {

	static final String[] LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");

	private final Activity activity;
	private final List<HashMap<String, Object>> list;

	public JibingAdapter(Activity activity, Context context, List<HashMap<String, Object>> list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String selected = ((GlobalApp) activity.getApplicationContext()).getSelectedJibingId();
		return YaopinAdapter.row(activity, convertView, parent, list.get(position).get("jibing").toString(),
				list.get(position).get("id").toString().equals(selected));
	}

	@Override
	public Object[] getSections() {
		return LETTERS;
	}

	@Override
	public int getPositionForSection(int section) {
		for (int i = 0; i < list.size(); i++) {
			if (getSectionForPosition(i) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		return Character.toUpperCase(list.get(position).get("pinyin").toString().charAt(0)) - 'A';
	}
}
