/*
 * Fetches one drug's detail as JSON and copies twenty keys into the same-named fields of
 * YaopinDetailActivity by reflection. It then posts WHAT_DID_LOAD_DATA to the screen's handler, or
 * YaopinDetailHandler.WHAT_LOAD_FAILED on any exception.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import com.lansano.app.android.femaleaskdoc.R;

import org.json.JSONObject;

import java.net.URLEncoder;

/** Fetches the drug's detail into the screen's fields, each from the key of its name. */
public class LoadDetailTask implements Runnable {

	private final YaopinDetailActivity activity;

	public LoadDetailTask(YaopinDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The did is URL-encoded as UTF-8; a body that is not a JSON object throws and reports
			// failure.
			JSONObject o = new JSONObject(activity.getHttpContent(activity.getString(R.string.server_url) + activity.xiegang + "yaopindetail"
					+ activity.wenhao + "did=" + URLEncoder.encode(activity.did, "UTF-8")));
			for (String key : new String[] { "jiage", "changjia", "pizhunwenhao", "zhuzhigongneng", "huaxuechengfen", "xiangwuzuoyong",
					"zhuzhijibing", "xingzhuang", "guige", "buliangfanying", "chucang", "jingji", "zhuyishixiang", "buyurl", "picurl", "otcrx", "pinyin", "paixu", "tongyongming", "pingfen" }) {
				// optString gives "" for a missing key. A key without a settable String field of
				// that name throws, so no success message is sent.
				YaopinDetailActivity.class.getDeclaredField(key).set(activity, o.optString(key));
			}
			activity.mUIHandler.sendEmptyMessage(YaopinDetailActivity.WHAT_DID_LOAD_DATA);
		} catch (Exception e) {
			activity.mUIHandler.sendEmptyMessage(YaopinDetailHandler.WHAT_LOAD_FAILED);
		}
	}
}
