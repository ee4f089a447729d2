/*
 * Shows YaopinItems by name through a row builder that JibingAdapter also uses, highlighting the
 * item whose id equals GlobalApp's selected drug id.
 */
package com.lansano.app.android.femaleaskdoc.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;

import java.util.List;

/** The drugs by name; the one last opened is highlighted. */
public class YaopinAdapter extends ArrayAdapter<YaopinItem> {

	private final Activity activity;

	public YaopinAdapter(Activity activity, List<YaopinItem> items, ListView listView) {
		super(activity, R.layout.item_row, items);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String selected = ((GlobalApp) activity.getApplication()).getSelectedYaopinId();
		// A null selected id highlights nothing.
		return row(activity, convertView, parent, getItem(position).getName(), getItem(position).getId().equals(selected));
	}

	/** A list row showing the text, highlighted when selected. */
	public static View row(Activity activity, View convertView, ViewGroup parent, String text, boolean selected) {
		// Reuses the recycled view when one is given; item_row's root must be a TextView for the
		// cast.
		TextView row = (TextView) (convertView != null ? convertView
				: activity.getLayoutInflater().inflate(R.layout.item_row, parent, false));
		row.setText(text);
		// The background is set on every bind because a recycled row may still carry another row's
		// highlight.
		row.setBackgroundResource(selected ? R.color.row_selected : android.R.color.transparent);
		return row;
	}
}
