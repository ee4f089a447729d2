/*
 * Shows a pull-down list of drug entries for one disease name handed over by the previous screen,
 * and opens a detail screen for the tapped entry. onCreate reads the extras and fills any global
 * app values that are still missing. It then connects the PullDownView and a YaopinAdapter to the
 * shared items list and starts a reload. Refresh and load-more gestures each start their own task
 * on a new thread. A tap stores the chosen id in GlobalApp and passes the id and name to
 * YaopinDetailActivity.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansano.app.android.femaleaskdoc.DeviceUtil;
import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;
import com.lansano.app.android.femaleaskdoc.ui.adapter.YaopinAdapter;
import com.lansano.app.android.femaleaskdoc.ui.adapter.YaopinItem;
import com.lansano.app.android.femaleaskdoc.view.PullDownListener;
import com.lansano.app.android.femaleaskdoc.view.PullDownView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class YaopinActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullDownListener {

	private ListView listView;
	PullDownView pullDownView;

	String queryMark = "?";
	String slash = "/";
	String ampersand = "&";
	int page = 1;

	YaopinAdapter adapter;

	/**
	 * Backing list shared with YaopinAdapter. onItemClick indexes it by list position, so it must
	 * keep the same order the adapter displays.
	 */
	List<YaopinItem> items = new ArrayList<YaopinItem>();

	String diseaseName;

	String flag;// 标志是从哪个页面接过来的

	private DialogInterface.OnClickListener dialogListener = new DialogClickListener(YaopinActivity.this);

	Handler handler = new UiHandler(YaopinActivity.this);

	/**
	 * Scrolls to the top first, so the first row is in view while ReloadTask runs on its own
	 * thread.
	 */
	private void reloadData() {
		listView.setSelection(0);
		Thread t = new Thread(new ReloadTask(YaopinActivity.this));
		t.start();

	}

	/**
	 * Reads the whole response body of Url into memory, decodes it as UTF-8 and blocks the caller.
	 * Android rejects network calls on the main thread, so call this from a worker thread.
	 */
	public String getHttpContent(String Url) throws IOException {

		HttpURLConnection connection = null;
		URL url = null;
		ByteArrayOutputStream bout = null;
		InputStream in = null;
		try {
			url = new URL(Url);
			connection = (HttpURLConnection) url.openConnection();
			// Both limits are 20 s. A stalled server therefore ends in an IOException (a
			// SocketTimeoutException) instead of hanging the thread.
			connection.setConnectTimeout(1000 * 20);
			connection.setReadTimeout(20 * 1000);
			bout = new ByteArrayOutputStream();
			in = connection.getInputStream();
			int b = -1;
			byte[] buffer = new byte[512];
			@SuppressWarnings("unused")
			int size = 0;
			// Copies 512 bytes at a time until read returns -1 at end of stream. b holds the count
			// actually read, so only that many bytes are written.
			while ((b = in.read(buffer)) != -1) {
				bout.write(buffer, 0, b);
				size += b;
			}
		} catch (MalformedURLException e) {
			e.getMessage();
			// Both catch blocks rethrow, so the caller sees every failure, and the finally block
			// still closes the stream.
			throw e;
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			if (in != null) {
				in.close();
			}
		}
		return new String(bout.toByteArray(), "UTF-8");
	}

	@Override
	public void onRefresh() {
		// Each gesture starts a new thread, both for pull-to-refresh here and for load-more below.
		Thread t = new Thread(new RefreshTask(YaopinActivity.this));
		t.start();
	}

	@Override
	public void onLoadMore() {

		Thread t = new Thread(new LoadMoreTask(YaopinActivity.this));
		t.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_yaopin);

		Bundle bd = this.getIntent().getExtras();

		// The caller must supply "jibing", as YaopinJibingActivity does. It is trimmed here and
		// shown as the header title.
		diseaseName = bd.getString("jibing").trim();

		flag = bd.getString("flag");

		TextView tv = (TextView) findViewById(R.id.tv_header_title);
		tv.setText(diseaseName);

		TextView back = (TextView) findViewById(R.id.txt_back);
		back.setOnClickListener(new YaopinBackClickListener(YaopinActivity.this));

		// set global app value when load app

		GlobalApp app = (GlobalApp) getApplicationContext();

		// Fills each GlobalApp value that is still null with a default. An exception is swallowed,
		// so the screen still opens, but any step after the failing one (for example the IMEI
		// read) is skipped.
		try {
			if (app.getScreenWidth() == null) {
				DisplayMetrics metric = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metric);

				app.setScreenWidth(metric.widthPixels);
				app.setScreenHeight(metric.heightPixels);

				app.setScreenType("");
			}

			if (app.getAppToken() == null) {
				app.setAppToken("");
			}
			if (app.getUserName() == null) {
				app.setUserName("");
			}

			if (app.getAppUserId() == null) {
				app.setUserId("");
				// Strips dashes and spaces, so "35-12 34" becomes "351234".
				String imei = DeviceUtil.getImei(YaopinActivity.this).replaceAll("-", "").replaceAll(" ", "");
				app.setImei(imei);
				app.setNid(0);

				app.setMsgCount("0");
				app.setReplyCount("0");
				app.setNoticeCount("0");

				app.setSelectedYaopinId("0");

			}

		} catch (Exception e1) {

		}

		pullDownView = (PullDownView) findViewById(R.id.pull_down_view);
		pullDownView.setOnPullDownListener(this);

		listView = pullDownView.getListView();

		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_loading);
		rl.setVisibility(View.GONE);
		listView.setDividerHeight(0);

		listView.setOnItemClickListener(YaopinActivity.this);

		adapter = new YaopinAdapter(YaopinActivity.this, items, listView);

		listView.setAdapter(adapter);

		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		pullDownView.enableAutoFetchMore(true, 1);

		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// Only a warning: the dialog cannot be cancelled and both buttons go to dialogListener.
		// reloadData below still runs even when there is no network.
		if (ni == null || !ni.isAvailable()) {
			// 网络异常_Dialog
			AlertDialog.Builder builder = new AlertDialog.Builder(YaopinActivity.this);
			builder.setTitle("联网失败").setMessage("联网失败，请检查您的网络连接").setCancelable(false).setPositiveButton("返回", dialogListener)
					.setNegativeButton("打开网络", dialogListener);
			builder.show();
		}

		// Reset on every creation, outside the null check above, so no entry from an earlier visit
		// stays selected.
		app.setSelectedYaopinId("0");

		reloadData();

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void init() {

	}

	// 执行父界面的listview item点击事件
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		try {
			YaopinItem rdi = items.get(position);
			GlobalApp app = (GlobalApp) getApplicationContext();
			app.setSelectedYaopinId(rdi.getId());
			Bundle bd = new Bundle();
			bd.putString("did", rdi.getId());

			bd.putString("yaopin", rdi.getName());

			Intent it = new Intent(YaopinActivity.this, YaopinDetailActivity.class);
			it.putExtras(bd);
			startActivity(it);

		} catch (Exception e) {
			Log.v("news to detail：", e.getMessage());

		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(YaopinActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(YaopinActivity.this);

		GlobalApp app = (GlobalApp) getApplicationContext();

		// Repeats the onCreate defaults on every resume. When the user id is missing, it also sets
		// the topic and favorite counts to "0".
		try {

			if (app.getScreenWidth() == null) {
				DisplayMetrics metric = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(metric);

				app.setScreenWidth(metric.widthPixels);
				app.setScreenHeight(metric.heightPixels);

				app.setScreenType("");
			}

			if (app.getAppToken() == null) {
				app.setAppToken("");
			}
			if (app.getUserName() == null) {
				app.setUserName("");
			}

			if (app.getAppUserId() == null) {
				app.setUserId("");
				String imei = DeviceUtil.getImei(YaopinActivity.this).replaceAll("-", "").replaceAll(" ", "");
				app.setImei(imei);
				app.setNid(0);

				app.setMsgCount("0");
				app.setReplyCount("0");
				app.setNoticeCount("0");

				app.setTopicCount("0");
				app.setFavoriteCount("0");

				app.setSelectedYaopinId("0");

			}

		} catch (Exception e1) {

		}

	}

}
