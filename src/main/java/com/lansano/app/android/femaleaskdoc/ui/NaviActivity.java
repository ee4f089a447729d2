/*
 * Full-screen WebView that shows the "url" extra, set up through BaseActivity's three steps in
 * order.
 */
package com.lansano.app.android.femaleaskdoc.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Shows the page of the extra "url" in the app. */
public class NaviActivity extends BaseActivity {

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findViewById();
		init();
		setListener();
	}

	@Override
	protected void findViewById() {
		webView = new WebView(this);
		setContentView(webView);
	}

	@Override
	protected void init() {
		// JavaScript is switched on before the load so the page's scripts run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected void setListener() {
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		webView.setWebViewClient(new WebViewClient());
	}
}
