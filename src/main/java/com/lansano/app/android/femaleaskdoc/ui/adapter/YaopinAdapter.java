package com.lansano.app.android.femaleaskdoc.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

import java.util.List;

/** The drugs by name; the one last opened is highlighted. */
public class YaopinAdapter extends BaseAdapter {

	private final Activity activity;
	private final List<YaopinItem> items;

	public YaopinAdapter(Activity activity, List<YaopinItem> items, ListView listView) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String selected = ((GlobalApp) activity.getApplicationContext()).getSelectedYaopinId();
		return row(activity, convertView, parent, items.get(position).getName(), items.get(position).getId().equals(selected));
	}

	/** A list row showing the text, highlighted when selected. */
	public static View row(Activity activity, View convertView, ViewGroup parent, String text, boolean selected) {
		TextView row = (TextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.item_row, parent, false));
		row.setText(text);
		row.setBackgroundResource(selected ? R.color.row_selected : android.R.color.transparent);
		return row;
	}
}
