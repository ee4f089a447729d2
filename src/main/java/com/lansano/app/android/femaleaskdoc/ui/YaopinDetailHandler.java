/*
 * Runs on the main looper and reacts to the detail load. WHAT_DID_LOAD_DATA calls loadwebview,
 * while WHAT_LOAD_FAILED toasts and dismisses the progress dialog; other codes are ignored.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Shows the loaded detail, or says that loading failed. */
public class YaopinDetailHandler extends Handler {

	static final int WHAT_LOAD_FAILED = -1;

	private final YaopinDetailActivity activity;

	public YaopinDetailHandler(YaopinDetailActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == YaopinDetailActivity.WHAT_DID_LOAD_DATA) {
			activity.loadwebview();
		} else if (msg.what == WHAT_LOAD_FAILED) {
			activity.toastr("加载失败");
			activity.mProgressDialog.dismiss();
		}
	}
}
