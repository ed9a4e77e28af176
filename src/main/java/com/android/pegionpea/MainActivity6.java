/*
 * Shows a weather page in a WebView for the latitude, longitude and district stored in
 * "PREFERENCE", and hands tel: links to the dialer. The header id to show and the header id to go
 * back with both come from intent extras. Back, whether from the hardware key or the on-screen
 * button, reopens SubMenu as the weather menu with that id and finishes this screen.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;

/**
 * Weather: the forecast page for the farmer's stored location and district. Back returns to the
 * weather menu.
 */
public class MainActivity6 extends Activity {
	int backHeaderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		ScreenHeader.setUp(this, R.layout.activity_webpage, intent.getIntExtra("weatherviewerheaderid", AppStaticData.getHomeHeaderId()));
		// Saved so that Back can restore the submenu header this screen was opened from.
		backHeaderId = intent.getIntExtra("weatherviewerbackid", AppStaticData.getHomeHeaderId());
		findViewById(R.id.button_back_screen).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				onBackPressed();
			}
		});

		SharedPreferences sha = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		WebView webView = (WebView) findViewById(R.id.webview_page);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A tel: link opens the dialer with the number filled in, and the user still
				// confirms the call. Returning true stops the WebView from loading it.
				if (url.startsWith("tel:")) {
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
					return true;
				}
				// Any other URL loads inside this WebView.
				return false;
			}
		});
		// weather_url is a format string filled with latitude, longitude and the URL-encoded
		// district. Missing coordinates become "0".
		webView.loadUrl(getString(R.string.weather_url, sha.getString("latitude", "0"), sha.getString("longitude", "0"),
				Uri.encode(sha.getString("district", ""))));
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(getApplicationContext(), SubMenu.class);
		intent.putExtra("submenuheaderid", backHeaderId);
		// SubMenu receives the weather menu's control id together with the saved header id.
		intent.putExtra("submenucontrolid", Constants.WEATHER_SUB_MENU);
		startActivity(intent);
		finish();
	}
}
