/*
 * Shows a full-screen grid of image buttons for one of several submenus, chosen by an int extra,
 * and sends each tap to a video screen, a weather screen, a phone call or an external store page.
 * onCreate reads the extras into controlId and headerResourceId, populate picks two parallel lists
 * of drawable ids for that submenu, and setUpViews binds GridViewAdapter, which draws one cell per
 * id and routes taps to handleClickEvents. Before a video opens, handleClickEvents reads the
 * registered user's stored address and phone into customParams for analytics, then passes the
 * tapped label id and headerResourceId on to the next screen. A shared AnimationManager gets
 * banners from GetAdvTask in onCreate and starts animating them in onResume. The Home button and
 * the back key return to Home and finish this screen.
 */
package com.android.pegionpea;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.jalsalio.analytics.AnalyticsWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class SubMenu extends Activity
{
	/**
	 * Header strip; setUpViews sets its background to headerResourceId.
	 */
	View											viewHeader;
	Button											buttonBack, buttonHome;
	GridView										gridView;
	/**
	 * controlId selects the submenu and is compared with the Constants submenu ids in populate,
	 * setUpViews, handleClickEvents and onBackPressed. headerResourceId is the header drawable and
	 * is also sent on as the next screen's back id.
	 */
	int												controlId, headerResourceId, backHeaderId;
	/**
	 * Analytics parameters, replaced with a fresh map on every grid tap.
	 */
	HashMap<String, String>							customParams;
	/**
	 * Icon drawable ids, indexed by grid position; getCount uses this list's size.
	 */
	private ArrayList<Integer>						listImageViewImage;
	/**
	 * Label drawable ids, parallel to the icon list: index i labels icon i. The tapped label id
	 * also becomes the next screen's header id.
	 */
	private ArrayList<Integer>						listImageViewImageText;
	/**
	 * Shared banner animator, assigned in onCreate and used again in onResume.
	 */
	private AnimationManager						aniMgr						= null;
	SharedPreferences.Editor						editor;
	SharedPreferences								preferences,preferenceStore;

	SharedPreferences								defaultPreferences;
	ProgressDialog									dialog;
	Context											context;
	/**
	 * Request code passed with the runtime permission request.
	 */
	int												PERMISSION_ALL				= 1;
	/**
	 * All five permissions are requested together. Index 4, CALL_PHONE, is the only one checked
	 * before placing a call.
	 */
	String[]										PERMISSIONS					= { Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE };
	/**
	 * Number dialled from the weather submenu, read from the "message20" preferences at tap time.
	 */
	String											tollfreenumber;
	/**
	 * Reused for two different preference files: the registration flag and the toll-free number.
	 */
	private SharedPreferences						sharedpreferences;
	private boolean							userRegistered;
	/**
	 * Filled by handleClickEvents from the stored comma-separated address. A field keeps its
	 * earlier value, or null, when parsing stops before reaching it.
	 */
	String											adreess, place, taluka, district, state, name, number;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; requesting one after content is
		// added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The fullscreen flag hides the status bar for this screen only.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_submenu);
		try
		{
			// Init objects
			context = this;
			// Created with this activity as its context; the shown code never shows it.
			dialog = new ProgressDialog(this);

			// Initialize views
			initViews();

			// Get Intent data
			Intent intent = getIntent();
			// When the extra is absent, the header falls back to the home header id from
			// AppStaticData.
			headerResourceId = intent.getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId());
			// A missing extra selects the plantation submenu, so the screen still has lists to
			// show.
			controlId = intent.getIntExtra("submenucontrolid", Constants.PLANTATION_SUB_MENU);
			backHeaderId = intent.getIntExtra("submenubackid", 1);
			// populate fills both lists before setUpViews builds the adapter, and the grid reads
			// those lists as soon as the adapter is attached.
			populate();
			setUpViews();

			// Start banner animations
			aniMgr = AnimationManager.getInstance(this);
			// Old banners are cleared before a new request, so only banners from this request are
			// shown.
			aniMgr.clearBanners();
			GetAdvTask getadv = GetAdvTask.getInstance(getApplicationContext(), "KPE", "KPE_CSMS");
			// The listener is set before the request is sent, so the reply reaches the animation
			// manager.
			getadv.listner = aniMgr;
			getadv.sendHttpRequest();
		}
		catch(Exception e)
		{
			// Any exception from the setup above is caught here and only its message is read.
			// Every step after the one that threw is skipped.
			String error = e.getMessage();
		}
	}

	/**
	 * Looks up the header, the two buttons and the grid, so it must run after setContentView.
	 */
	private void initViews()
	{
		// Get Views
		viewHeader = findViewById(R.id.view_header_submenu);
		buttonBack = (Button) findViewById(R.id.button_back_submenu);
		buttonBack.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
			}
		});
		buttonHome = (Button) findViewById(R.id.button_home_submenu);
		buttonHome.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Home is started and this activity is finished, so this submenu does not stay on
				// the back stack.
				Intent intent = new Intent(getBaseContext(), Home.class);
				startActivity(intent);
				finish();
			}
		});
		gridView = (GridView) findViewById(R.id.gridview_submenu);
	}

	/**
	 * Must run after the intent extras are read: it uses headerResourceId for the header and
	 * controlId for the back button.
	 */
	private void setUpViews()
	{
		viewHeader.setBackgroundResource(headerResourceId);
		// The back button is hidden for each of the seven submenus this class knows. Any other
		// controlId leaves it visible.
		if(controlId == Constants.PLANTATION_SUB_MENU || controlId == Constants.DISEASE_SUB_MENU
				|| controlId == Constants.VARIETIES_SUB_MENU || controlId == Constants.ALLAPPS_SUBMENU
				|| controlId == Constants.SAFETY_SUB_MENU || controlId == Constants.WEATHER_SUB_MENU
				|| controlId == Constants.MICRO_NUTRIENTS_SUB_MENU)
		{
			buttonBack.setVisibility(View.INVISIBLE);
		}
		gridView.setAdapter(new GridViewAdapter());
	}

	/**
	 * Maps controlId to a matching pair of icon and label lists from AppStaticData. If no branch
	 * matches, both lists keep their previous values, which are null on the first call.
	 */
	void populate()
	{
		if(controlId == Constants.PLANTATION_SUB_MENU)
		{
			listImageViewImage = AppStaticData.getSecondPageButtonImageIds();
			listImageViewImageText = AppStaticData.getSecondPageButtonTextImageIds();
		}
		else if(controlId == Constants.WEATHER_SUB_MENU)
		{
			listImageViewImage = AppStaticData.getonePageButtonImageIds();
			listImageViewImageText = AppStaticData.getonePageButtonTextImageIds();
		}
		else if(controlId == Constants.DISEASE_SUB_MENU)
		{
			listImageViewImage = AppStaticData.getNinthPageButtonImageIds();
			listImageViewImageText = AppStaticData.getNinthPageButtonTextImageIds();
		}
		else if(controlId == Constants.VARIETIES_SUB_MENU)
		{
			listImageViewImage = AppStaticData.getThirdPageButtonImageIds();
			listImageViewImageText = AppStaticData.getThirdPageButtonTextImageIds();
		}
		else if(controlId == Constants.MICRO_NUTRIENTS_SUB_MENU)
		{
			listImageViewImage = AppStaticData.getSeventhPageButtonImageIds();
			listImageViewImageText = AppStaticData.getSeventhPageButtonTextImageIds();
		}

		else if(controlId == Constants.ALLAPPS_SUBMENU)
		{
			listImageViewImage = AppStaticData.getallappHomePageButtonImageIds();
			listImageViewImageText = AppStaticData.getallappHomePageButtonTextImageIds();
		}
		else if(controlId == Constants.SAFETY_SUB_MENU)
		{
			listImageViewImage = AppStaticData.getsafetyHomePageButtonImageIds();
			listImageViewImageText = AppStaticData.getsafetyHomePageButtonTextImageIds();

		}
	}

	/**
	 * Holds a cell's child views so a recycled cell can skip the findViewById lookups.
	 */
	public static class ViewHolder
	{
		public LinearLayout	linearlayoutButton;
		public ImageView	imageViewImage;
		public ImageView	imageViewText;
	}

	private class GridViewAdapter extends BaseAdapter
	{
		/**
		 * The constructor runs populate again, so the lists match the controlId in effect when the
		 * adapter is created.
		 */
		public GridViewAdapter()
		{
			populate();
		}

		public int getCount()
		{
			// One cell per icon id. The label list must be at least this long, or getView fails at
			// the last positions.
			return listImageViewImage.size();
		}

		public String getItem(int position)
		{
			// Returns the icon's drawable id as a decimal string.
			return listImageViewImage.get(position).toString();
		}

		public long getItemId(int position)
		{
			// Returns the list size, which is the same value for every position.
			return listImageViewImage.size();
		}

		@Override
		public View getView(final int pos, View convertView, ViewGroup parent)
		{
			ViewHolder holder;
			// Android passes a previously built cell in convertView when one can be reused;
			// otherwise it is null.
			View vi = convertView;
			LayoutInflater inflater = getLayoutInflater();
			if(convertView == null)
			{
				holder = new ViewHolder();
				// Inflated without a parent, so the GridView sets the layout params when it adds
				// the cell.
				vi = inflater.inflate(R.layout.gridview_element, null);
				holder.linearlayoutButton = (LinearLayout) vi.findViewById(R.id.linearlayout_menuitem);
				holder.imageViewImage = (ImageView) vi.findViewById(R.id.imageview_menuitem);
				holder.imageViewText = (ImageView) vi.findViewById(R.id.imageview_menuitem_text);
				// The holder is stored as the view's tag so the reuse branch below can find it
				// again.
				vi.setTag(holder);
			}
			else
			{
				holder = (ViewHolder) convertView.getTag();
			}
			// Images are set on every call, because a recycled cell may still show another
			// position's drawables.
			holder.imageViewImage.setImageResource(listImageViewImage.get(pos));
			holder.imageViewText.setImageResource(listImageViewImageText.get(pos));

			// The listener is replaced on every bind, so a recycled cell reports its current
			// position and not the one it was first built for.
			holder.linearlayoutButton.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The label drawable id at this position becomes the header id of the next
					// screen.
					handleClickEvents(pos, listImageViewImageText.get(pos));
				}
			});
			return vi;

		}
	}

	/**
	 * Dispatches a tap by controlId, then by position. Video entries start VideoPlayer with a
	 * distinct control constant, the subcontrol id position + 1, the header id and
	 * headerResourceId as the back id, then finish and return. A position that no branch handles
	 * does nothing.
	 */
	private void handleClickEvents(int position, int headerId)
	{

		// The registration flag lives in its own preference file and defaults to false, so an
		// unregistered user skips the address parse.
		sharedpreferences = getSharedPreferences("ag_watsup", MODE_PRIVATE);
		userRegistered = sharedpreferences.getBoolean("userregistered", false);
		if(userRegistered)
		{
			preferenceStore = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
			// Both values are null when the keys are absent.
			adreess = preferenceStore.getString("adreess", null);
			number = preferenceStore.getString("number", null);

			// Stored address is "name,place,taluka,district,state"
			try
			{
				// For example, "Ravi,Village,T,D,S" splits into five tokens stored in order. With
				// only three parts, name, place and taluka are set, tokens[3] throws, and district
				// and state keep their earlier values. A null address throws before anything is
				// assigned.
				String tokens[] = adreess.split(",");
				name = tokens[0];
				place = tokens[1];
				taluka = tokens[2];
				district = tokens[3];
				state = tokens[4];
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		// A fresh map on every tap, so no parameters carry over from the previous tap.
		customParams = new HashMap<String, String>();
		// Plantation entries 0 to 2 open videos without logging analytics. For example, position 2
		// sends the subcontrol id 3.
		if(controlId == Constants.PLANTATION_SUB_MENU)
		{
			if(position == 0)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.PLANTATION_VIDEO1_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 1)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.PLANTATION_2_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 2)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.PLANTATION_3_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}

		}

		else if(controlId == Constants.VARIETIES_SUB_MENU)
		{
			if(position == 0)
			{
				customParams.put("VarietyName", "Variety1");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logVarietyEvents("Variety", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.VARIETIES_1_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 1)
			{
				customParams.put("VarietyName", "Variety2");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logVarietyEvents("Variety", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.VARIETIES_2_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 2)
			{
				customParams.put("VarietyName", "Variety3");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logVarietyEvents("Variety", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.VARIETIES_3_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
		}
		else if(controlId == Constants.DISEASE_SUB_MENU)
		{
			if(position == 0)
			{
				customParams.put("DiseaseName", "Mungbean yellow mosaic virus");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_1_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 1)
			{
				customParams.put("DiseaseName", "Borar");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_2_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 2)
			{
				customParams.put("DiseaseName", "Pod Fly");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_3_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 3)
			{
				customParams.put("DiseaseName", "Leaf Cutter");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_4_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 4)
			{
				customParams.put("DiseaseName", "Powdery Mildew");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_5_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 5)
			{
				customParams.put("DiseaseName", "Thrips");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_6_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 6)
			{
				customParams.put("DiseaseName", "White Fly");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_7_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 7)
			{
				customParams.put("DiseaseName", "Fusarium Wilt");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logDiseaseEvents("Disease", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.DISEASE_8_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
		}
		else if(controlId == Constants.MICRO_NUTRIENTS_SUB_MENU)
		{
			if(position == 0)
			{
				customParams.put("MicronutrientName", "Nitrogen");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logMicronutrientEvents("Micronutrient", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 1)
			{
				customParams.put("MicronutrientName", "Phoshorous");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logMicronutrientEvents("Micronutrient", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 2)
			{
				customParams.put("MicronutrientName", "Potasium");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logMicronutrientEvents("Micronutrient", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 3)
			{
				customParams.put("MicronutrientName", "Calcium");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logMicronutrientEvents("Micronutrient", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 4)
			{
				customParams.put("MicronutrientName", "Sulphur");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logMicronutrientEvents("Micronutrient", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 5)
			{
				customParams.put("MicronutrientName", "Zink");
				Farmerdetail();
				AnalyticsWrapper.getInstance(this).logMicronutrientEvents("Micronutrient", customParams);
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
		}
		else if(controlId == Constants.WEATHER_SUB_MENU)
		{
			if(position == 0)
			{
				// The weather viewer takes its own "weatherviewer" extra keys, not the video
				// player's keys.
				Intent intent = new Intent(getApplicationContext(), MainActivity6.class);
				intent.putExtra("weatherviewerheaderid", headerId);
				intent.putExtra("weatherviewercontrolid", Constants.WEATHER_IMAGE_VIEWER);
				intent.putExtra("weatherviewersubcontrolid", position + 1);
				intent.putExtra("weatherviewerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 1)
			{
				// ACTION_CALL dials at once and needs CALL_PHONE, so that permission is checked
				// first.
				if (ActivityCompat.checkSelfPermission(context, PERMISSIONS[4]) == PackageManager.PERMISSION_GRANTED)
				{

					sharedpreferences = getSharedPreferences("message20", MODE_PRIVATE);
					// The default number is used when the key is missing from the "message20"
					// preferences.
					tollfreenumber = sharedpreferences.getString("tollfreenumber", "5550100100");
					Intent intent = new Intent(Intent.ACTION_CALL);
					intent.setData(Uri.parse("tel:" + tollfreenumber));
					// Unlike the other branches, this one does not finish the activity, so the
					// submenu remains underneath the call.
					startActivity(intent);
				}
				else
				{
					// All five permissions are requested together. This tap does not place the
					// call; the call happens only on a tap after CALL_PHONE is granted.
					ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);

				}
				return;
			}
		}
		else if(controlId == Constants.ALLAPPS_SUBMENU)
		{
			if(position == 0)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.arecanut&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 1)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.banana&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 2)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.grape&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 3)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.pomegranate&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 4)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.sugarcane&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 5)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.rice&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 6)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.pegionpea&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 7)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.onion&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 8)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.tomato&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 9)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.goat&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 10)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.sheep&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 11)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.papaya&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 12)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.chilly&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 13)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.fodder&hl=en"));
				startActivity(viewIntent);
			}
			if(position == 14)
			{
				Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.renrilio.cotton&hl=en"));
				startActivity(viewIntent);
			}
		}
		else if(controlId == Constants.SAFETY_SUB_MENU)
		{
			if(position == 0)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_1_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 1)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_2_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 2)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_3_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 3)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_4_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 4)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_5_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 5)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_6_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 6)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_7_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 7)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_8_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
			if(position == 8)
			{
				Intent intent = new Intent(getApplicationContext(), VideoPlayer.class);
				intent.putExtra("videoplayerheaderid", headerId);
				intent.putExtra("videoplayercontrolid", Constants.SAFETY_9_VIDEO_PLAYER);
				intent.putExtra("videoplayersubcontrolid", position + 1);
				intent.putExtra("videoplayerbackid", headerResourceId);
				startActivity(intent);
				finish();
				return;
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		// For the seven known submenus, back goes to Home and finishes this screen. super is never
		// called, so for any other controlId the back key does nothing.
		if(controlId == Constants.PLANTATION_SUB_MENU || controlId == Constants.DISEASE_SUB_MENU
				|| controlId == Constants.VARIETIES_SUB_MENU || controlId == Constants.ALLAPPS_SUBMENU
				|| controlId == Constants.SAFETY_SUB_MENU || controlId == Constants.WEATHER_SUB_MENU
				|| controlId == Constants.MICRO_NUTRIENTS_SUB_MENU)
		{
			Intent intent = new Intent(getBaseContext(), Home.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Sends tel: links to the dialer. ACTION_DIAL only pre-fills the number, so it needs no
	 * CALL_PHONE permission.
	 */
	private class InternalWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			if(url.indexOf("tel:") > -1)
			{
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
			}
			// Returns true for every URL, so the WebView never loads any page itself, tel: or not.
			return true;
		}
	}

	/**
	 * Copies the parsed user fields and the stored phone number into customParams. Values can be
	 * null when the user is unregistered or parsing stopped early; HashMap accepts null values.
	 */
	public void Farmerdetail()
	{
		customParams.put("UserName", name);
		customParams.put("Place", place);
		customParams.put("Taluka", taluka);
		customParams.put("District", district);
		customParams.put("State", state);
		customParams.put("PhoneNumber", number);

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The banner container is looked up on every resume, and animation restarts each time the
		// screen returns to the foreground.
		View view = findViewById(R.id.add_layout);
		// Start banner animation
		aniMgr.startAnimation(view);
	}

}
