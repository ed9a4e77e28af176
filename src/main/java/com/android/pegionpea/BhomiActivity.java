package com.android.pegionpea;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_webpage);
		ScreenHeader.setUp(this, getIntent().getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId()));
		WebView webView = (WebView) findViewById(R.id.webview_page);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getString(R.string.bhomi_url));
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}
}
