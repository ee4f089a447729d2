package com.lansano.app.android.femaleaskdoc.ui;

import com.lansano.app.android.femaleaskdoc.R;
import com.lansano.app.android.femaleaskdoc.ui.adapter.YaopinItem;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** Fetches the first page of drugs and hands it to the screen's handler. */
public class ReloadTask implements Runnable {

	final YaopinActivity activity;
	private final int what;

	public ReloadTask(YaopinActivity activity) {
		this(activity, UiHandler.WHAT_LOAD);
	}

	ReloadTask(YaopinActivity activity, int what) {
		this.activity = activity;
		this.what = what;
	}

	@Override
	public void run() {
		YaopinActivity a = activity;
		try {
			int page = what == UiHandler.WHAT_MORE ? a.page + 1 : 1;
			JSONArray found = new JSONArray(a.getHttpContent(a.getString(R.string.server_url) + a.slash + "yaopinlist"
					+ a.queryMark + "jibing=" + URLEncoder.encode(a.diseaseName, "UTF-8") + a.ampersand + "flag=" + a.flag
					+ a.ampersand + "page=" + page));
			List<YaopinItem> items = new ArrayList<YaopinItem>();
			for (int i = 0; i < found.length(); i++) {
				items.add(new YaopinItem(found.getJSONObject(i).getString("id"), found.getJSONObject(i).getString("name")));
			}
			a.handler.sendMessage(a.handler.obtainMessage(what, items));
		} catch (Exception e) {
			a.handler.sendEmptyMessage(UiHandler.WHAT_FAILED);
		}
	}
}
