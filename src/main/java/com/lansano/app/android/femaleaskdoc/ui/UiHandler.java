package com.lansano.app.android.femaleaskdoc.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.lansano.app.android.femaleaskdoc.ui.adapter.YaopinItem;

import java.util.List;

/** Shows what the drug list tasks fetched: a load or refresh replaces the rows, more appends them. */
public class UiHandler extends Handler {

	static final int WHAT_LOAD = 0, WHAT_REFRESH = 1, WHAT_MORE = 2, WHAT_FAILED = 3;

	private final YaopinActivity activity;

	public UiHandler(YaopinActivity activity) {
		// The main looper, so rows change on the UI thread even when the tasks run elsewhere.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == WHAT_FAILED) {
			// A failure keeps both the rows and the page as they were.
			Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
		} else {
			List<YaopinItem> got = (List<YaopinItem>) msg.obj;
			if (msg.what != WHAT_MORE) {
				activity.items.clear();
				// Load and refresh start counting again from page 1.
				activity.page = 1;
			} else if (!got.isEmpty()) {
				activity.page++;
			}
			activity.items.addAll(got);
			activity.adapter.notifyDataSetChanged();
			// past the last page there is nothing more to fetch until a reload
			activity.pullDownView.enableAutoFetchMore(msg.what != WHAT_MORE || !got.isEmpty(), 1);
		}
		// Always called, even on failure, so the pull-down view stops its loading state.
		activity.pullDownView.notifyDidLoad();
	}
}
