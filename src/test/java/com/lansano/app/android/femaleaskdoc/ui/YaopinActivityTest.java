/*
 * Robolectric tests of YaopinActivity, the paged drug list, and YaopinDetailActivity, the drug
 * detail page, against DrugService, whose recorded requests they inspect. The list tests cover the
 * trimmed title, paging up to an empty page, pull to refresh, opening a row, name search under
 * flag "2", a failed fetch and the no-network dialog. The detail tests check the HTML handed to
 * the WebView for a full drug, one without picture or buy link, and an unknown id.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ListView;

import com.lansano.app.android.femaleaskdoc.R;
import com.lansano.app.android.femaleaskdoc.ui.adapter.YaopinItem;
import com.lansano.app.android.femaleaskdoc.view.PullDownView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import drugservice.DrugService;

/** The drug list and the drug detail, with the drug service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class YaopinActivityTest {

	/**
	 * The service is started before the build because setup already begins the first fetch.
	 */
	private static YaopinActivity open(String jibing, String flag) throws Exception {
		Wait.startService();
		return Robolectric.buildActivity(YaopinActivity.class,
				new Intent().putExtra("jibing", jibing).putExtra("flag", flag)).setup().get();
	}

	/**
	 * Each name is followed by one space, so the expected strings end with a space.
	 */
	private static String names(YaopinActivity a) {
		String names = "";
		for (YaopinItem item : a.items) {
			names += item.getName() + " ";
		}
		return names;
	}

	@Test
	public void listsTheDrugsOfADiseasePageByPageAndOpensOne() throws Exception {
		YaopinActivity a = open(" 阴道炎 ", "1");
		assertEquals("阴道炎", Wait.text(a, R.id.tv_header_title));
		// page 1 has two rows; the end of the list in view fetches page 2, then the empty page 3
		Wait.until(() -> a.items.size() == 3 && DrugService.requests.toString().contains("page=3"));
		assertEquals("甲硝唑栓 克霉唑阴道片 保妇康栓 ", names(a));
		assertEquals(2, a.page);

		// Counts the requests so far, so the first one after the pull sits at this index.
		int served = DrugService.requests.size();
		PullDownView pull = a.findViewById(R.id.pull_down_view);
		Wait.until(() -> { // a pull while page 3 still loads is ignored
			// Down at y=10 and up at y=300 travel 290, more than the 60 a pull needs. The pair
			// repeats until loading clears and a request goes out.
			pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
			pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 300, 0));
			return DrugService.requests.size() > served;
		});
		// The refresh starts again from page 1.
		assertTrue(DrugService.requests.get(served).endsWith("page=1"));

		// Waits for the refreshed rows, so row 1 is the second drug when clicked.
		Wait.until(() -> a.items.size() == 3);
		ListView list = pull.getListView();
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(YaopinDetailActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("102 克霉唑阴道片", it.getStringExtra("did") + " " + it.getStringExtra("yaopin"));

		a.findViewById(R.id.txt_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void flagTwoSearchesDrugNamesElseDiseases() throws Exception {
		YaopinActivity byName = open("栓", "2");
		YaopinActivity byDisease = open("痛经", "1");
		Wait.until(() -> byName.items.size() == 2 && byDisease.items.size() == 1);
		assertEquals("甲硝唑栓 保妇康栓 ", names(byName));
		assertEquals("布洛芬缓释胶囊 ", names(byDisease));
	}

	@Test
	public void failedFetchToasts() throws Exception {
		Wait.startService();
		// With the service stopped, the first fetch fails. The finally block restarts it, so later
		// tests find it running.
		DrugService.stop();
		try {
			Robolectric.buildActivity(YaopinActivity.class, new Intent().putExtra("jibing", "痛经").putExtra("flag", "1")).setup();
			Wait.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			Wait.startService();
		}
	}

	@Test
	public void noNetworkDialogClosesOrOpensTheSettings() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, setup shows the dialog instead of loading.
		shadowOf(cm).setActiveNetworkInfo(null);
		YaopinActivity a = open("痛经", "1");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button opens the wireless settings, and the positive one finishes the
		// screen.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		Wait.idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Wait.idle();
		assertTrue(a.isFinishing());
	}

	// the drug detail

	private static YaopinDetailActivity detail(String did) throws Exception {
		Wait.startService();
		return Robolectric.buildActivity(YaopinDetailActivity.class,
				new Intent().putExtra("did", did).putExtra("yaopin", "药" + did)).setup().get();
	}

	/**
	 * Waits until the WebView has its HTML, checks that the progress dialog is gone by then, and
	 * returns that HTML.
	 */
	private static String page(YaopinDetailActivity a) throws Exception {
		WebView web = a.findViewById(R.id.wv_detail);
		Wait.until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertFalse(a.mProgressDialog.isShowing());
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void detailShowsTheDrugFromTheServiceAndOpensItsBuyPage() throws Exception {
		YaopinDetailActivity a = detail("101");
		assertEquals("药101", Wait.text(a, R.id.tv_header_title));
		String html = page(a);
		// Fragments that the page must contain: the drug's fields, its picture addresses on the
		// test server and a shown buy control.
		for (String field : new String[] { "<h2>药101", "12.50", "华南制药厂", "H44020001", "阴道炎、宫颈炎", "0.5g×10枚",
				"甲硝唑<", "忌与酒", "偶见局部", "孕早期", "经期停用", "遮光", "src=\"http://127.0.0.1:18086/data/upload/jxzs.jpg\"",
				"<img src=\"http://127.0.0.1:18086/data/upload/jxz1.jpg\">", "display:inline" }) {
			assertTrue(field, html.contains(field));
		}
		// Without @JavascriptInterface, a WebView on API 17 and later does not expose gotoweb to
		// the page's script.
		assertTrue(a.getClass().getMethod("gotoweb").isAnnotationPresent(JavascriptInterface.class));
		a.findViewById(R.id.yaopindetail_ziyong).performClick();
		Intent it = shadowOf(a).getNextStartedActivity();
		// Starts NaviActivity from the captured intent to check which buy page it loads.
		NaviActivity navi = Robolectric.buildActivity(NaviActivity.class, it).setup().get();
		assertEquals("http://127.0.0.1:18086/buy/101", shadowOf(navi.webView).getLastLoadedUrl());

		a.findViewById(R.id.txt_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void detailWithoutPictureOrBuyUrlShowsThePlaceholderAndHidesBuy() throws Exception {
		String html = page(detail("102"));
		// Drug 102 has no picture or buy link, so the page uses a local placeholder image and
		// hides the buy control.
		assertTrue(html.contains("src=\"yaopin.png\""));
		assertTrue(html.contains("display:none"));
	}

	@Test
	public void detailOfAnUnknownDrugToastsAndStopsTheProgress() throws Exception {
		// The service does not know id 999, so the load fails.
		YaopinDetailActivity a = detail("999");
		Wait.until(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.mProgressDialog.isShowing());
	}
}
