/*
 * Shows the land-records web page in a WebView with JavaScript on, inside the app's screen frame,
 * and sends Back to the home screen.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;

/**
 * Land records: the state's land-records page.
 */
public class BhomiActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenHeader.setUp(this, R.layout.activity_webpage, getIntent().getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId()));
		WebView webView = (WebView) findViewById(R.id.webview_page);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
		// browser app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(R.string.bhomi_url));
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}
}
