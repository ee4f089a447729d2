package com.lansano.app.android.femaleaskdoc.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lansano.app.android.femaleaskdoc.R;

/** Lists the drugs whose names hold the search text; an empty text only asks for one. */
public class SearchClickListener implements View.OnClickListener {

	final YaopinJibingActivity activity;

	public SearchClickListener(YaopinJibingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so a text of only spaces counts as empty.
		String text = activity.searchEdit.getText().toString().trim();
		if (text.length() == 0) {
			Toast.makeText(activity, activity.getString(R.string.yaopin_name_sh), Toast.LENGTH_SHORT).show();
			return;
		}
		Intent it = new Intent(activity, YaopinActivity.class);
		it.putExtra("jibing", text);
		// "2" marks a name search, where a disease pick sends "0".
		it.putExtra("flag", "2");
		activity.startActivity(it);
	}
}
