/*
 * Fetches one page of the drug list for the screen's disease name and flag. It turns the JSON
 * array into YaopinItems and posts them to the screen's handler under the code it was built with.
 * LoadMoreTask and RefreshTask change only that code.
 */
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
		try {
			// Only WHAT_MORE asks for the page after activity.page, so page 3 asks for 4;
			// UiHandler, not this task, updates activity.page.
			int page = what == UiHandler.WHAT_MORE ? activity.page + 1 : 1;
			JSONArray found = new JSONArray(activity.getHttpContent(activity.getString(R.string.server_url) + activity.slash + "yaopinlist"
					+ activity.queryMark + "jibing=" + URLEncoder.encode(activity.diseaseName, "UTF-8") + activity.ampersand
					+ "flag=" + activity.flag + activity.ampersand + "page=" + page));
			List<YaopinItem> items = new ArrayList<YaopinItem>();
			for (int i = 0; i < found.length(); i++) {
				// A row missing "id" or "name" fails the whole fetch with WHAT_FAILED.
				items.add(new YaopinItem(found.getJSONObject(i).getString("id"), found.getJSONObject(i).getString("name")));
			}
			activity.handler.sendMessage(activity.handler.obtainMessage(what, items));
		} catch (Exception e) {
			activity.handler.sendEmptyMessage(UiHandler.WHAT_FAILED);
		}
	}
}
