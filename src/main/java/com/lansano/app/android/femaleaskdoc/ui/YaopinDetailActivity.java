/*
 * Shows one drug's details by filling an HTML template from the assets and loading it into a
 * WebView. onCreate reads the "did" and "yaopin" extras and shows a spinner. It then enables
 * JavaScript, exposes this activity to page script as "detailui" and starts LoadDetailTask on a
 * new thread. loadwebview puts the string fields into the template's [DTAGn] placeholders and
 * dismisses the spinner, so those fields must be filled before it runs. Page script can call
 * gotoweb to open NaviActivity on buyurl.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.lansano.app.android.femaleaskdoc.R;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class YaopinDetailActivity extends BaseActivity {

	final static int WHAT_DID_LOAD_DATA = 0;
	private final static int WHAT_DID_REFRESH = 1;
	private final static int WHAT_DID_PINGJIA = 2;

	public final static int PROGRESS = 0;
	public final static int WEBVIEW = 1;

	ProgressDialog mProgressDialog;

	WebView webdetail;

	String did;

	TextView txtback;
	TextView txtheader;

	TextView txtpingjiamore;

	String yaopin;

	/**
	 * Values that loadwebview inserts. Those it uses without a null check (all it uses except
	 * picurl and buyurl) must be non-null, because String.replace throws NullPointerException on a
	 * null replacement.
	 */
	String jiage;
	String changjia;
	String pizhunwenhao;

	String zhuzhigongneng;
	String huaxuechengfen;
	String xiangwuzuoyong;
	String zhuzhijibing;
	String xingzhuang;
	String guige;
	String buliangfanying;

	String chucang;
	String jingji;
	String zhuyishixiang;

	String buyurl;

	String picurl;
	
	String otcrx;
	
	String pinyin;
	
	String paixu;
	
	String tongyongming;
	
	String pingfen;
	

	WebView mWebView;

	String wenhao = "?";
	String xiegang = "/";
	String andhao = "&";

	Handler mUIHandler = new YaopinDetailHandler(YaopinDetailActivity.this);

	final void loadDataDetail() {

		Thread t = new Thread(new LoadDetailTask(YaopinDetailActivity.this));
		t.start();

	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void init() {

	}

	void toastr(String str) {
		Toast.makeText(YaopinDetailActivity.this, str, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Same blocking UTF-8 fetch as in YaopinActivity: 20 s connect and read timeouts, 512-byte
	 * reads and errors rethrown. It is only valid off the main thread.
	 */
	public String getHttpContent(String Url) throws IOException {

		HttpURLConnection connection = null;
		URL url = null;
		ByteArrayOutputStream bout = null;
		InputStream in = null;
		try {
			url = new URL(Url);
			connection = (HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(1000 * 20);
			connection.setReadTimeout(20 * 1000);
			bout = new ByteArrayOutputStream();
			in = connection.getInputStream();
			int b = -1;
			byte[] buffer = new byte[512];
			@SuppressWarnings("unused")
			int size = 0;
			while ((b = in.read(buffer)) != -1) {
				bout.write(buffer, 0, b);
				size += b;
			}
		} catch (MalformedURLException e) {
			e.getMessage();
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
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_yaopin_detail);

		Bundle bd = this.getIntent().getExtras();

		did = bd.getString("did");
		yaopin = bd.getString("yaopin");

		txtback = (TextView) findViewById(R.id.txt_back);

		txtback.setOnClickListener(new DetailBackClickListener(
				YaopinDetailActivity.this));

		TextView txtzx = (TextView) findViewById(R.id.yaopindetail_ziyong);
		txtzx.setOnClickListener(new GotoWebClickListener(
				YaopinDetailActivity.this));

		txtheader = (TextView) findViewById(R.id.tv_header_title);
		txtheader.setText(yaopin);

		mProgressDialog = new ProgressDialog(YaopinDetailActivity.this,
				R.style.CustomncProgressDialog);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		mProgressDialog.setMessage("正在加载，请稍候...");
		// Shown before loading starts. loadwebview and onPause both dismiss it.
		mProgressDialog.show();

		webdetail = (WebView) findViewById(R.id.wv_detail);

		WebSettings webSettings = webdetail.getSettings();

		// JavaScript must be on for the page to reach the "detailui" bridge registered below.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webdetail.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webdetail.requestFocus();

		// Page script sees this activity as window.detailui. Only methods marked
		// @JavascriptInterface, here gotoweb, can be called from it.
		webdetail.addJavascriptInterface(YaopinDetailActivity.this, "detailui");

		loadDataDetail();

	}

	@Override
	protected void setListener() {

	}

	public void startZixun(String replace) {
	}

	/**
	 * Runs on the WebView's JavaScript thread, not the main thread. It passes buyurl to
	 * NaviActivity as the "url" extra.
	 */
	@JavascriptInterface
	public void gotoweb() {

		Bundle bd = new Bundle();
		bd.putString("url", buyurl);

		Intent it = new Intent(YaopinDetailActivity.this, NaviActivity.class);
		it.putExtras(bd);
		startActivity(it);

	}

/**
 * Touches the WebView and the progress dialog, so it must run on the main thread, after the detail
 * fields are set.
 */
public void loadwebview() {
		
		Resources mResources = getApplicationContext().getResources();
		AssetManager mAssetManager = mResources.getAssets();
		
		String html_template = "";
		
		try {
			InputStream in = mAssetManager.open("yaopin_show.html");
			// The buffer is sized from available() and filled by one read, then decoded with the
			// platform default charset. On IOException the template stays empty and a blank page
			// loads.
			int length = in.available();
			byte buff[] = new byte[length];
			in.read(buff);
			html_template = new String(buff);
			in.close();
			
		} catch (IOException e) {
			Log.e("load html", "Couldn't open yaopin_show.html", e);
		}
		
		String modifiedhtml = html_template;
		
		modifiedhtml = modifiedhtml.replace("[DTAG4]", yaopin);
		
		String picPath;
		if (picurl != null && !picurl.equals("")) {
			picPath = getString(R.string.resource_root_server_url)
					+ xiegang + getString(R.string.data_root) + xiegang
					+ getString(R.string.resource_upload) + xiegang
					+ picurl;
		} else {
			picPath = "yaopin.png";
		}

		modifiedhtml = modifiedhtml.replace("[DTAG2]", picPath);

		modifiedhtml = modifiedhtml.replace("[DTAG3]", jiage);
		modifiedhtml = modifiedhtml.replace("[DTAG5]", changjia);
		modifiedhtml = modifiedhtml.replace("[DTAG6]", pizhunwenhao);
		modifiedhtml = modifiedhtml.replace("[DTAG7]", zhuzhijibing); // 适应症
		modifiedhtml = modifiedhtml.replace("[DTAG8]", guige);

		modifiedhtml = modifiedhtml.replace("[DTAG1]", "");
		
		// "&&&&" stands for a double quote and "&&" for a single quote
		zhuzhigongneng=zhuzhigongneng.replace("&&&&", "\"");
		// Must follow the four-ampersand replace. Run first, it would turn "&&&&" into two single
		// quotes instead of one double quote.
		zhuzhigongneng=zhuzhigongneng.replace("&&", "'");
		// Relative "upload/" references become absolute, so "upload/x.jpg" turns into
		// resource_root_server_url/data_root/upload/x.jpg.
		zhuzhigongneng=zhuzhigongneng.replace("upload/",getString(R.string.resource_root_server_url)+xiegang+getString(R.string.data_root) + xiegang + "upload/");
		
		
		
		// Same quote decoding and path rewrite as above, applied to the precautions text.
		zhuyishixiang=zhuyishixiang.replace("&&&&", "\"");
		zhuyishixiang=zhuyishixiang.replace("&&", "'");
		zhuyishixiang=zhuyishixiang.replace("upload/",getString(R.string.resource_root_server_url)+xiegang+getString(R.string.data_root) + xiegang + "upload/");
		
		modifiedhtml = modifiedhtml.replace("[DTAG9]", zhuzhigongneng);
		
		
		modifiedhtml = modifiedhtml.replace("[DTAG10]", huaxuechengfen);
		modifiedhtml = modifiedhtml.replace("[DTAG11]", xiangwuzuoyong);
		modifiedhtml = modifiedhtml.replace("[DTAG12]", buliangfanying);
		modifiedhtml = modifiedhtml.replace("[DTAG13]", jingji);
		modifiedhtml = modifiedhtml.replace("[DTAG14]", zhuyishixiang); // 注意事项
		modifiedhtml = modifiedhtml.replace("[DTAG15]", chucang); // 贮藏
		
		if (buyurl != null && !buyurl.equals("")) {
			// Chooses the word "inline" or "none" for [DTAG16], depending on whether buyurl is
			// set.
			modifiedhtml = modifiedhtml.replace("[DTAG16]", "inline");
		} else {
			modifiedhtml = modifiedhtml.replace("[DTAG16]", "none");
		}
		
		// The asset base URL lets relative paths, such as the fallback image, load from the app's
		// assets.
		webdetail.loadDataWithBaseURL("file:///android_asset/",
				modifiedhtml, "text/html", "utf-8", null);
		
		mProgressDialog.dismiss();
		
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(YaopinDetailActivity.this);

		// Dismisses the spinner so it does not stay up over the paused screen.
		mProgressDialog.dismiss();
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(YaopinDetailActivity.this);
	}

}
