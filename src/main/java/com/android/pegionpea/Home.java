/*
 * Runs the main menu screen, which has a grid of image buttons, a header that switches between two
 * languages, an advert banner area and a title that animates in a loop. onCreate loads the saved
 * language into AppStaticData before it builds the views, so the header and grid images match that
 * language. It then starts the advert fetch with the AnimationManager as listener, and onResume
 * starts the banner animation. Each grid position maps to one screen in handleClickEvents, which
 * first reads the registered user's address so that the fertiliser calculator can log it. Most
 * choices close this activity after they start the next one.
 */
package com.android.pegionpea;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.ScaleAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.jalsalio.analytics.AnalyticsWrapper;
import com.readystatesoftware.viewbadger.BadgeView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class Home extends Activity {
	Button button3Dots;
	Context context;
	GridView gridView;
	View viewHeader;
	private SharedPreferences sharedpreferences;
	String taluka, district, state, name, place, adreess, number;
	private boolean userRegistered;
	private AnimationManager aniMgr = null;
	ProgressDialog dialog;
	static boolean isFirstAdv = true;
	SharedPreferences.Editor e;
	SharedPreferences sha, pref;
	HashMap<String, String> customParams;
	SharedPreferences sh;
	int MessageNumber;

	int PERMISSION_ALL = 1;
	/** Gallery scan of the photo the camera was last asked to take. */
	Intent updatepic;
	/**
	 * The camera entry must stay at index 3, because the photo item looks it up by that position.
	 */
	String[] PERMISSIONS = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
			Manifest.permission.CALL_PHONE

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The language has to be loaded before setContentView and setUpViews, which choose header
		// and button images by AppStaticData.languageSet; when nothing is saved, it starts at 1.
		pref = getApplicationContext().getSharedPreferences("GRAPE_APP_PREF", 0);
		AppStaticData.languageSet = pref.getInt("POM_APP_PREF_LANG", 1);
		setContentView(R.layout.layout_home);

		context = this;
		initViews();
		setUpViews();
		aniMgr = AnimationManager.getInstance(this);
		aniMgr.clearBanners();
		// The advert reply goes to aniMgr, the same manager whose animation onResume starts.
		GetAdvTask task = GetAdvTask.getInstance(getApplicationContext(), "KPE", "KPE_CSMS");
		task.listner = aniMgr;
		task.sendHttpRequest();

		// Title text grows and shrinks in an endless loop
		final TextView tv = (TextView) findViewById(R.id.textView1);
		tv.bringToFront();
		// Both animations pivot on the top-left corner of the view and run between a scale of -1,
		// which mirrors the text, and 1.15. Each 15000 ms leg passes through 0, where the text
		// disappears for a moment.
		final ScaleAnimation forward = new ScaleAnimation(-1.0f, 1.15f, -1.0f, 1.15f);
		final ScaleAnimation backward = new ScaleAnimation(1.15f, -1.0f, 1.15f, -1.0f);
		forward.setDuration(15000);
		backward.setDuration(15000);
		tv.setAnimation(forward);
		forward.start();
		forward.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				// Setting the other animation on the view replaces the one that just ended, and
				// this swap keeps the loop going without a repeat count.
				tv.setAnimation(backward);
				backward.start();
			}
		});
		backward.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				tv.setAnimation(forward);
				forward.start();
			}
		});

	}

	private void initViews() {
		viewHeader = findViewById(R.id.view_header);
		button3Dots = (Button) findViewById(R.id.button_3_dots);
		button3Dots.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				shareApp(context);
			}
		});

		// Tapping the header switches between the two languages
		viewHeader.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				// Only 0 and 1 are toggled; any other stored value stays as it is but is still
				// written back and redrawn.
				if (AppStaticData.languageSet == 0)
					AppStaticData.languageSet = 1;
				else if (AppStaticData.languageSet == 1)
					AppStaticData.languageSet = 0;
				pref.edit().putInt("POM_APP_PREF_LANG", AppStaticData.languageSet).commit();
				// setUpViews installs a new adapter, so every grid cell is rebuilt from the image
				// lists for the new language.
				setUpViews();
			}
		});
		gridView = (GridView) findViewById(R.id.gridview_home);

		dialog = new ProgressDialog(this);

	}

	private void setUpViews() {
		viewHeader.setBackgroundResource(AppStaticData.getHomeHeaderId());
		gridView.setAdapter(new GridViewAdapter());
	}

	/**
	 * Holds the views of one grid cell, so a recycled cell is refilled without new findViewById
	 * calls; each cell gets its badge only once.
	 */
	public static class ViewHolder {
		public LinearLayout linearlayoutButton;
		public ImageView imageViewImage;
		public ImageView imageViewText;
		public BadgeView badge;
	}

	private class GridViewAdapter extends BaseAdapter {
		private ArrayList<Integer> listImageViewImage;
		private ArrayList<Integer> listImageViewImageText;

		/**
		 * Both lists are read once and indexed by the same position, so the text list must be at
		 * least as long as the image list, whose size sets the item count.
		 */
		public GridViewAdapter() {
			listImageViewImage = AppStaticData.getHomePageButtonImageIds();
			listImageViewImageText = AppStaticData.getHomePageButtonTextImageIds();
		}

		@Override
		public int getCount() {
			return listImageViewImage.size();
		}

		@Override
		public String getItem(int position) {
			return listImageViewImage.get(position).toString();
		}

		@Override
		public long getItemId(int position) {
			return listImageViewImage.size();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) getLayoutInflater();

			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.gridview_element, null);
				holder.linearlayoutButton = (LinearLayout) convertView.findViewById(R.id.linearlayout_menuitem);
				holder.imageViewImage = (ImageView) convertView.findViewById(R.id.imageview_menuitem);
				holder.imageViewText = (ImageView) convertView.findViewById(R.id.imageview_menuitem_text);
				holder.badge = new BadgeView(context, holder.imageViewImage);
				holder.badge.setBackgroundResource(R.drawable.badge);
				holder.badge.setTextColor(Color.BLACK);
				holder.badge.setGravity(Gravity.CENTER);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.imageViewImage.setImageResource(listImageViewImage.get(position));
			holder.imageViewText.setImageResource(listImageViewImageText.get(position));
			// The unread count is read again from the Messagereceived store on every bind, so each
			// redraw of the grid shows the value stored at that moment.
			sharedpreferences = getSharedPreferences("Messagereceived", Context.MODE_PRIVATE);
			MessageNumber = sharedpreferences.getInt("MessageNumber", 0);
			// Unread message badge on the inbox item, capped at 3
			if (position == 15) {
				// A count from 1 to 3 is shown as it is, any count from 4 up shows 3, and 0 or a
				// negative count hides the badge; a count of 7 shows 3. Every other position also
				// hides the badge, because a recycled cell may still show the one from position
				// 15.
				if (MessageNumber > 0 && MessageNumber < 4) {
					holder.badge.setText("" + MessageNumber);
					holder.badge.show();
				} else if (MessageNumber >= 4) {
					holder.badge.setText("3");
					holder.badge.show();
				} else if (MessageNumber == 0) {
					holder.badge.hide();
				}

				else
					holder.badge.hide();

			} else
				holder.badge.hide();
			// The listener is replaced on each bind, so a recycled cell sends its current position
			// as the menu item id, along with the matching text image to use as the header of the
			// next screen.
			holder.linearlayoutButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View clickedView) {
					handleClickEvents(position, listImageViewImageText.get(position));
				}
			});
			return convertView;
		}
	}

	/**
	 * controlId is the grid position, and headerResourceId is the text image of the tapped item,
	 * which is passed on as the header of the next screen.
	 */
	private void handleClickEvents(int controlId, int headerResourceId) {

		// Registration is read from the ag_watsup store, while the address and phone number are
		// kept in PREFERENCE.
		sharedpreferences = getSharedPreferences("ag_watsup", Context.MODE_PRIVATE);
		userRegistered = sharedpreferences.getBoolean("userregistered", false);
		if (userRegistered) {
			sha = getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);
			adreess = sha.getString("adreess", null);
			number = sha.getString("number", null);
			try {
				// The address is split on commas into name, place, taluka, district and state.
				// With a four-part address such as A,B,C,D, the first four fields are set, reading
				// index 4 throws, state keeps its earlier value and the trace is printed. A null
				// address throws at once and leaves all five fields unchanged.
				String str[] = adreess.split(",");
				name = str[0];
				place = str[1];
				taluka = str[2];
				district = str[3];
				state = str[4];

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// A new map for each tap keeps the analytics values of one tap from reaching another.
		customParams = new HashMap<String, String>();
		// Most branches close Home after they start the next screen. Items 9 and 13 leave Home on
		// the back stack, and an unknown position does nothing.
		switch (controlId) {
		case 0:
			Intent i = new Intent(getApplicationContext(), VideoPlayer.class);
			i.putExtra("videoplayerheaderid", headerResourceId);
			i.putExtra("videoplayercontrolid", Constants.ABOUT_VIDEO_PLAYER);
			startActivity(i);
			finish();
			break;
		case 1:
			i = new Intent(getApplicationContext(), SubMenu.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.DISEASE_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 2:
			i = new Intent(getApplicationContext(), EcommerceMainActivity.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.ALLAPPS_SUBMENU);
			startActivity(i);
			finish();
			break;
		case 3:
			i = new Intent(getApplicationContext(), SubMenu.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.VARIETIES_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 4:
			i = new Intent(getApplicationContext(), SubMenu.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.PLANTATION_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 5:
			i = new Intent(getApplicationContext(), VideoPlayer.class);
			i.putExtra("videoplayerheaderid", headerResourceId);
			i.putExtra("videoplayercontrolid", Constants.IRRIGATION_VIDEO_PLAYER);
			startActivity(i);
			finish();
			break;

		case 6:
			i = new Intent(getApplicationContext(), SubMenu.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.MICRO_NUTRIENTS_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 7:
			// Farmerdetail needs the customParams map created above. The user fields may be null
			// if the user is not registered or the address failed to parse, and HashMap stores
			// those nulls.
			customParams.put("NPKCalculatorName", "NPKCalculator");
			Farmerdetail();
			AnalyticsWrapper.getInstance(Home.this).logNPKCalculatorEvents("NPKCalculator", customParams);
			i = new Intent(getApplicationContext(), Fertilizer.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.FERTILIZER_SUB_SUBMENU);
			startActivity(i);
			finish();
			break;
		case 8:
			i = new Intent(getApplicationContext(), VideoPlayer.class);
			i.putExtra("videoplayerheaderid", headerResourceId);
			i.putExtra("videoplayercontrolid", Constants.HARVESTING_VIDEO_PLAYER);
			startActivity(i);
			finish();
			break;
		case 9:
			startActivity(new Intent(getApplicationContext(), AgriBazaar.class));
			break;
		case 10:
			i = new Intent(getApplicationContext(), ExpenceCaculator.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.EXPENCE_TRACK_SUB_MENU);
			startActivity(i);

			finish();
			break;
		case 11:
			i = new Intent(getApplicationContext(), MainActivity1.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.EXPENCE_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 12:
			i = new Intent(getApplicationContext(), SubMenu.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.WEATHER_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 13:
			// Only the camera permission is checked here, though all listed permissions are
			// requested when it is missing.
			if (ActivityCompat.checkSelfPermission(context, PERMISSIONS[3]) == PackageManager.PERMISSION_GRANTED) {
				// An empty VM policy replaces the current one, so StrictMode does not flag the
				// file Uri that is handed to the camera app.
				StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
				StrictMode.setVmPolicy(builder.build());
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
				// add current time in file name
				Uri uri = Uri.fromFile(new File(path, System.currentTimeMillis() + ".jpg"));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				updatepic = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				updatepic.setData(uri);
				// The scan is broadcast in onActivityResult, once the camera has written the file.
				startActivityForResult(intent, 0);
			} else {
				ActivityCompat.requestPermissions(Home.this, PERMISSIONS, PERMISSION_ALL);
			}
			break;

		case 14:
			i = new Intent(getApplicationContext(), MainActivity3.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.EMAIL_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 15:
			i = new Intent(getApplicationContext(), R1InboxActivity.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.INBOX_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 16:
			i = new Intent(getApplicationContext(), SubMenu.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.SAFETY_SUB_MENU);
			startActivity(i);
			finish();
			break;
		case 17:
			i = new Intent(getApplicationContext(), BhomiActivity.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.BHOMI_SUB_MENU);
			startActivity(i);
			finish();
			break;

		case 18:
			i = new Intent(getApplicationContext(), SubMenu.class);
			i.putExtra("submenuheaderid", headerResourceId);
			i.putExtra("submenucontrolid", Constants.ALLAPPS_SUBMENU);
			startActivity(i);
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Copies the user fields last read by handleClickEvents into customParams; because those
	 * fields are instance state, they can still hold values from an earlier tap.
	 */
	public void Farmerdetail() {
		customParams.put("UserName", name);
		customParams.put("Place", place);
		customParams.put("Taluka", taluka);
		customParams.put("District", district);
		customParams.put("State", state);
		customParams.put("PhoneNumber", number);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the camera call from item 13, and a cancelled capture sends no
		// scan.
		if (requestCode == 0 && resultCode == RESULT_OK && updatepic != null) {
			sendBroadcast(updatepic);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// aniMgr is set in onCreate, which always runs before the first onResume, so it is not
		// null here; the banner animation restarts each time the screen comes back.
		View view = findViewById(R.id.add_layout);
		aniMgr.startAnimation(view);
	}

	/**
	 * The method is static so that other screens can share the app. It sends a plain-text store
	 * link, built from this app's package name, to whichever app handles ACTION_SEND.
	 */
	public static void shareApp(Context context) {
		String packageName = context.getPackageName();
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out App: " + "https://play.google.com/store/apps/details?id=" + packageName);
		sendIntent.setType("text/plain");
		context.startActivity(sendIntent);

	}

	/**
	 * Dial links open the phone dialler with the number filled in, and returning true keeps every
	 * URL, dial or not, out of the WebView.
	 */
	private class InternalWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.indexOf("tel:") > -1) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
			}
			return true;
		}

	}

}
