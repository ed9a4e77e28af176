/*
 * A full-screen activity that shows a page bundled with the app in an AdvancedWebView. It builds a
 * query string from two SharedPreferences files, asks for location permission, and grants location
 * to the bundled page without a prompt. Lifecycle calls are passed on to the WebView. While the
 * activity is in the foreground, a global-layout listener watches the visible window height,
 * guesses whether the soft keyboard is showing and resizes the WebView to match. Pressing back
 * twice within two seconds closes the activity. A failed load steps the WebView back and may send
 * the URL to another app.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renrilio.pegionpea.R;

import im.delight.android.webview.AdvancedWebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AgriBazaar extends Activity implements AdvancedWebView.Listener {

	private AdvancedWebView mWebView;
	SharedPreferences sharedpreferences;

	/**
	 * Passed as the second argument to loadUrl. It stays false, so the library is not asked to
	 * bypass the cache.
	 */
	boolean preventCaching = false;
	private RelativeLayout portalWebViewWrapper;
	private boolean mKeyboardVisible;

	/**
	 * This is the same view as portalWebViewWrapper, because both come from
	 * R.id.portalWebViewWrapper. The layout listener reads both.
	 */
	View contentView;
	/**
	 * Holds the last height difference measured by the layout listener, starting at 0. The
	 * listener acts only when the new difference is different.
	 */
	int lastValue = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView. Asking for it after the
		// content is set throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.agribazaar_webview);

		portalWebViewWrapper = (RelativeLayout) findViewById(R.id.portalWebViewWrapper);
		mWebView = (AdvancedWebView) findViewById(R.id.portalWebView);

		// With ADJUST_RESIZE the window shrinks when the keyboard opens. The layout listener
		// measures that shrinking.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		contentView = findViewById(R.id.portalWebViewWrapper);

		// The request is asynchronous, so the page is loaded below without waiting for the user's
		// answer. The request code is 0.
		ActivityCompat.requestPermissions(this,
				new String[]{"android.permission.ACCESS_FINE_LOCATION",
						"android.permission.ACCESS_COARSE_LOCATION"},
				0);
		// Registers this activity for the page callbacks that AdvancedWebView.Listener defines
		// further down.
		mWebView.setListener(this, this);

		// Only userregistered is read from "ag_watsup". Every other query value comes from the
		// "PREFERENCE" file.
		sharedpreferences = getSharedPreferences("ag_watsup",
				Context.MODE_PRIVATE);
		SharedPreferences sharedpreference_registration = getSharedPreferences("PREFERENCE",
				Context.MODE_PRIVATE);
		// Logs every stored entry in both preference files, including the phone number and
		// location.
		Log.d("AgriBazaar", "onCreate: " + sharedpreferences.getAll() + " " + sharedpreference_registration.getAll());

		// Logs the exact URL passed to setupWebView. With both files empty it is
		// index.html?userregistered=false&usertype=seller&phone=0&longitude=0&latitude=0&version=0&taluka=0&district=0&state=0&address=0&lang=kn&appcode=84.
		// The address parameter is read from the key "adreess".
		Log.d("AgriBazaar", "onCreate: "+"file:///android_asset/www/index.html?userregistered="
				+ sharedpreferences.getBoolean("userregistered", false)
				+ "&usertype="
				+ Uri.encode(sharedpreference_registration.getString("usertype", "seller"))
				+ "&phone="
				+ Uri.encode(sharedpreference_registration.getString("number", "0"))
				+ "&longitude="
				+ Uri.encode(sharedpreference_registration.getString("longitude", "0"))
				+ "&latitude="
				+ Uri.encode(sharedpreference_registration.getString("latitude", "0"))
				+ "&version="
				+ Uri.encode(sharedpreference_registration.getString("version", "0"))
				+ "&taluka="
				+ Uri.encode(sharedpreference_registration.getString("taluka", "0"))
				+ "&district="
				+ Uri.encode(sharedpreference_registration.getString("district", "0"))
				+ "&state="
				+ Uri.encode(sharedpreference_registration.getString("state", "0"))
				+ "&address="
				+ Uri.encode(sharedpreference_registration.getString("adreess", "0"))
				+ "&lang="
				+ Uri.encode(sharedpreference_registration.getString("lang", "kn"))
				+ "&appcode=84");
		// Each value is URL-encoded, so a '&' or '#' in it stays part of the value.
		setupWebView("file:///android_asset/www/index.html?userregistered="
				+ sharedpreferences.getBoolean("userregistered", false)
				+ "&usertype="
				+ Uri.encode(sharedpreference_registration.getString("usertype", "seller"))
				+ "&phone="
				+ Uri.encode(sharedpreference_registration.getString("number", "0"))
				+ "&longitude="
				+ Uri.encode(sharedpreference_registration.getString("longitude", "0"))
				+ "&latitude="
				+ Uri.encode(sharedpreference_registration.getString("latitude", "0"))
				+ "&version="
				+ Uri.encode(sharedpreference_registration.getString("version", "0"))
				+ "&taluka="
				+ Uri.encode(sharedpreference_registration.getString("taluka", "0"))
				+ "&district="
				+ Uri.encode(sharedpreference_registration.getString("district", "0"))
				+ "&state="
				+ Uri.encode(sharedpreference_registration.getString("state", "0"))
				+ "&address="
				+ Uri.encode(sharedpreference_registration.getString("adreess", "0"))
				+ "&lang="
				+ Uri.encode(sharedpreference_registration.getString("lang", "kn"))
				+ "&appcode=84");
	}

	/**
	 * Clears the cache, including files on disk, and the history before loading, so back
	 * navigation cannot leave the new page. When the same setting is set twice, the later call
	 * wins: zoom controls end up off.
	 */
	private void setupWebView(String url) {
		mWebView.clearCache(true);
		mWebView.clearHistory();
		mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		mWebView.getSettings().setBuiltInZoomControls(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setGeolocationEnabled(true);
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
														   GeolocationPermissions.Callback callback) {
				// Grants location access to the bundled page without asking;
				// any other origin is granted only after the user agrees.
				// The decision is not remembered.
				if (origin != null && "file".equalsIgnoreCase(Uri.parse(origin).getScheme())) {
					callback.invoke(origin, true, false);
					return;
				}
				// The callback and origin are copied into final locals so that the anonymous
				// button listeners can capture them.
				final String requestingOrigin = origin;
				final GeolocationPermissions.Callback permissionCallback = callback;
				new AlertDialog.Builder(AgriBazaar.this)
						.setMessage(requestingOrigin + " wants to use your location")
						.setCancelable(false)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								permissionCallback.invoke(requestingOrigin, true, false);
							}
						})
						.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								permissionCallback.invoke(requestingOrigin, false, false);
							}
						})
						.show();

			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override

			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// tel: and geo: links open in an outside app, when one is there, and never load in
				// the WebView.
				if (url.startsWith("tel:") || url.startsWith("geo:")) {
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						view.getContext().startActivity(i);
					} catch (ActivityNotFoundException e) {
						Log.w("AgriBazaar", "No app opens " + url);
					}
					return true;
				} else {
					// The base WebViewClient returns false, so every other URL loads inside this
					// WebView.
					return super.shouldOverrideUrlLoading(view, url);
				}
			}
		});
		mWebView.getSettings().setUseWideViewPort(true);
		mWebView.getSettings().setPluginState(WebSettings.PluginState.OFF);
		mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		mWebView.getSettings().setUseWideViewPort(true);
		// Sets a fixed user-agent string, so pages see this value and not the device's own WebView
		// version.
		mWebView.getSettings()
				.setUserAgentString(
						"Android Mozilla/5.0 AppleWebKit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30");
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAllowContentAccess(true);
		mWebView.getSettings().setSupportZoom(false);
		mWebView.getSettings().setBuiltInZoomControls(false);
		mWebView.getSettings().setDisplayZoomControls(false);
		mWebView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.getSettings().setGeolocationDatabasePath(getFilesDir().getPath()); // database for stored location permissions
		// Called only from onCreate, after every setting and client is in place, so the first load
		// already uses them.
		mWebView.loadUrl(url, preventCaching);
	}

	/**
	 * Adds the keyboard listener here and removes it in onPause, so it runs only while the
	 * activity is in the foreground and is never added twice.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(
				mLayoutKeyboardVisibilityListener);

	}

	@Override
	protected void onPause() {
		// The WebView is paused before super.onPause(), and in onDestroy it is destroyed before
		// super.onDestroy().
		mWebView.onPause();
		super.onPause();
		contentView.getViewTreeObserver().removeOnGlobalLayoutListener(
				mLayoutKeyboardVisibilityListener);

	}

	@Override
	protected void onDestroy() {
		mWebView.onDestroy();
		super.onDestroy();
	}

	/**
	 * Passes activity results on to the WebView, so it can get the results of activities it
	 * started.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		mWebView.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * The first press sets the flag and shows a toast, and a handler clears the flag after 2000
	 * ms. A second press inside that time calls super and leaves. For example, presses 1.5 s apart
	 * exit, and presses 2.5 s apart only show the toast again.
	 */
	@Override
	public void onBackPressed() {
		if (doubleBackToExitPressedOnce) {
			super.onBackPressed();
			return;
		}

		this.doubleBackToExitPressedOnce = true;
		Toast.makeText(this, "click BACK again to exit AgriBazaar",
				Toast.LENGTH_SHORT).show();

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				doubleBackToExitPressedOnce = false;
			}
		}, 2000);
	}

	boolean doubleBackToExitPressedOnce = false;

	@Override
	public void onPageStarted(String url, Bitmap favicon) {

	}

	@Override
	public void onPageFinished(String url) {

	}

	@Override
	public void onPageError(int errorCode, String description, String failingUrl) {
		// On a load error the WebView steps back, and a failing web URL is handed to an outside app
		// through ACTION_VIEW, when one is there. A file of the app's own is not handed on.
		mWebView.goBack();
		Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
		try {
			// getData() is the parsed failing URL. A file: URL stays in the app, and any other
			// scheme is sent to the system to open.
			if (!"file".equalsIgnoreCase(myIntent.getData().getScheme()))
				startActivity(myIntent);
		} catch (ActivityNotFoundException e) {
			Log.w("AgriBazaar", "No app opens " + failingUrl);
		}
	}

	@Override
	public void onDownloadRequested(String url, String suggestedFilename,
									String mimeType, long contentLength, String contentDisposition,
									String userAgent) {

	}

	@Override
	public void onExternalPageRequest(String url) {

	}

	/**
	 * Reads an asset as UTF-8 and joins its lines with the line breaks removed, so "a\nb" becomes
	 * "ab". If open fails, the IOException goes to the caller. Closing the underlying stream also
	 * ends the reader that wraps it.
	 */
	private String readAssetFile(String filename) throws IOException {
		StringBuilder buf = new StringBuilder();
		InputStream json = getAssets().open(filename);
		BufferedReader in = new BufferedReader(new InputStreamReader(json,
				"UTF-8"));
		String str;

		while ((str = in.readLine()) != null) {
			buf.append(str);
		}

		json.close();
		return buf.toString();
	}

	/**
	 * Works out the keyboard state from geometry. The difference is the root view height minus the
	 * visible frame height. For example, a root of 1920 and a visible frame of 0 to 1100 give 820,
	 * which is above the 300-pixel threshold, so the keyboard counts as showing and the WebView
	 * height becomes 1100. A difference of 300 or less counts as hidden.
	 */
	private final ViewTreeObserver.OnGlobalLayoutListener mLayoutKeyboardVisibilityListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		@Override
		public void onGlobalLayout() {
			Rect r = new Rect();

			// r will be populated with the coordinates of your view that area
			// still visible.
			contentView.getWindowVisibleDisplayFrame(r);
			int defaultKeyboardHeight = contentView.getRootView().getHeight();
			int heightDifference = portalWebViewWrapper.getRootView()
					.getHeight() - (r.bottom - r.top);
			// Global layout fires often, and after a resize it fires again. Without this check
			// each pass would set the layout params again.
			if (heightDifference != lastValue) {
				if (heightDifference > 300) {
					Log.i("Screen Size Changed", "KeyBoard Displaying" + r.bottom);
					RelativeLayout.LayoutParams params_btnfeedback = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

					// r.bottom is the bottom edge of the visible frame, so the WebView's height
					// ends at the top of the keyboard.
					params_btnfeedback.height = r.bottom;
					mWebView.setLayoutParams(params_btnfeedback);

					// Types a space and deletes it so the page reacts to the resize
					new Thread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(200);
								Instrumentation m_Instrumentation = new Instrumentation();
								m_Instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_SPACE);
								Thread.sleep(10);
								m_Instrumentation.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);


							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}

					}).start();

				} else {  // hiding keyboard now

					Log.i("Screen Size Changed", "KeyBoard not displaying" + r.bottom);

					RelativeLayout.LayoutParams params_btnfeedback = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);

					// When the keyboard is hidden, r.bottom is back at the full visible height, so
					// the WebView grows again.
					params_btnfeedback.height = r.bottom;
					mWebView.setLayoutParams(params_btnfeedback);
				}
				// Recorded only after a change, so a layout pass that reports the same difference
				// does nothing.
				lastValue = heightDifference;
			}

		}
	};
}
