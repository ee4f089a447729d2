/*
 * Lists disease names from a local SQLite database in pinyin order and opens YaopinActivity for
 * the tapped one. onCreate creates the adapter over jibingList before loadJibing fills it,
 * attaches a SideBar to the list and hides the soft keyboard. A tap records the row id in
 * GlobalApp as the selected disease and passes on the name with flag "1".
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansano.app.android.femaleaskdoc.GlobalApp;
import com.lansano.app.android.femaleaskdoc.R;
import com.lansano.app.android.femaleaskdoc.db.JibingDbHelper;
import com.lansano.app.android.femaleaskdoc.view.SideBar;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YaopinJibingActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private ListView listView;
	/**
	 * Each row is a map with "id", "jibing" and "pinyin" string values. The list is shared with
	 * JibingAdapter and indexed by position in onItemClick.
	 */
	private ArrayList<HashMap<String, Object>> jibingList = new ArrayList<HashMap<String, Object>>();
	private JibingAdapter adapter;

	SideBar sideBar;

	EditText searchEdit;

	String searchText = "";

	/**
	 * Clears the list first, so a repeat call replaces the rows instead of appending. It reads id,
	 * jibing and pinyin from table yaopin in the database at a fixed absolute path, sorted
	 * ascending by pinyin, then tells the adapter to redraw. adapter must already exist when this
	 * runs.
	 */
	private void loadJibing() {

		jibingList.clear();

		JibingDbHelper jibingDb = new JibingDbHelper(YaopinJibingActivity.this,
				"/data/data/com.lansano.app.android.femaleaskdoc/data/jibing.db");
		SQLiteDatabase db = jibingDb.getWritableDatabase(); // 获取数据库对象

		Cursor cursor = db
				.rawQuery(
						"SELECT id,jibing,pinyin FROM yaopin "
								+ "  ORDER BY pinyin asc ", null);

		HashMap<String, Object> map;

		while (cursor.moveToNext()) {
			map = new HashMap<String, Object>();
			map.put("id", cursor.getString(0));

			map.put("jibing", cursor.getString(1));

			map.put("pinyin", cursor.getString(2));

			jibingList.add(map);
		}
		cursor.close();
		db.close();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_yaopin_jibing);
		TextView back = (TextView) findViewById(R.id.txt_back);
		back.setOnClickListener(new JibingBackClickListener(YaopinJibingActivity.this));

		searchEdit = (EditText) findViewById(R.id.et_search);
		searchEdit.setHint(getResources().getText(R.string.yaopin_name_sh));

		TextView tv = (TextView) findViewById(R.id.tv_header_title);
		tv.setText("对症找药");

		ImageView ibsearch = (ImageView) findViewById(R.id.ib_search);
		ibsearch.setOnClickListener(new SearchClickListener(YaopinJibingActivity.this));
		searchEdit.setOnKeyListener(new SearchKeyListener(YaopinJibingActivity.this));

		// set global app value when load app

		GlobalApp app = (GlobalApp) getApplicationContext();

		// Reset so no disease from an earlier visit is marked selected.
		app.setSelectedJibingId("0");

		listView = (ListView) findViewById(R.id.lv_jibing);

		adapter = new JibingAdapter(YaopinJibingActivity.this, this, jibingList);

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(YaopinJibingActivity.this);

		// Must come after the adapter is created, because loadJibing calls notifyDataSetChanged on
		// it.
		loadJibing();

		sideBar = (SideBar) findViewById(R.id.sidrbar);

		sideBar.setListView(listView);

		// Keeps the keyboard closed when the screen opens, even though the search field is on
		// screen.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (m.isActive()) {
			m.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}

		m.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {

			Map<String, Object> rdi = jibingList.get(position);

			GlobalApp app = (GlobalApp) getApplicationContext();
			// The id goes to GlobalApp and the adapter is told to redraw. YaopinActivity then
			// receives "jibing", which it trims and shows as its title, and "flag" set to "1".
			app.setSelectedJibingId(rdi.get("id").toString());
			adapter.notifyDataSetChanged();

			Bundle bd = new Bundle();

			bd.putString("jibing", rdi.get("jibing").toString());
			bd.putString("flag", "1");

			Intent it = new Intent(YaopinJibingActivity.this,
					YaopinActivity.class);
			it.putExtras(bd);
			startActivity(it);

		} catch (Exception e) {
			// A missing key or a position out of range is only logged, and no screen opens.
			Log.e("jb to detail：", e.getMessage());

		}

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(YaopinJibingActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(YaopinJibingActivity.this);

	}

}
