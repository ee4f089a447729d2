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
		YaopinDetailActivity a = activity;
		try {
			JSONObject o = new JSONObject(a.getHttpContent(a.getString(R.string.server_url) + a.xiegang + "yaopindetail"
					+ a.wenhao + "did=" + URLEncoder.encode(a.did, "UTF-8")));
			a.jiage = o.optString("jiage");
			a.changjia = o.optString("changjia");
			a.pizhunwenhao = o.optString("pizhunwenhao");
			a.zhuzhigongneng = o.optString("zhuzhigongneng");
			a.huaxuechengfen = o.optString("huaxuechengfen");
			a.xiangwuzuoyong = o.optString("xiangwuzuoyong");
			a.zhuzhijibing = o.optString("zhuzhijibing");
			a.xingzhuang = o.optString("xingzhuang");
			a.guige = o.optString("guige");
			a.buliangfanying = o.optString("buliangfanying");
			a.chucang = o.optString("chucang");
			a.jingji = o.optString("jingji");
			a.zhuyishixiang = o.optString("zhuyishixiang");
			a.buyurl = o.optString("buyurl");
			a.picurl = o.optString("picurl");
			a.otcrx = o.optString("otcrx");
			a.pinyin = o.optString("pinyin");
			a.paixu = o.optString("paixu");
			a.tongyongming = o.optString("tongyongming");
			a.pingfen = o.optString("pingfen");
			a.mUIHandler.sendEmptyMessage(YaopinDetailActivity.WHAT_DID_LOAD_DATA);
		} catch (Exception e) {
			a.mUIHandler.sendEmptyMessage(YaopinDetailHandler.WHAT_LOAD_FAILED);
		}
	}
}
