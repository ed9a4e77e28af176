/*
 * Plays a narrated slideshow chosen by the launching intent's extras, then returns to a menu
 * screen. onCreate reads controlId, subControlId and the header and back ids. populate then picks
 * the slide images, their switch times and the raw audio for that id and shows any saved image ad,
 * and setUpViews hands off to startVideo, which creates the MediaPlayer and posts mUpdateTimeTask.
 * That task runs once a second on the main thread, switching slides as playback passes each switch
 * time and cycling the sliding ad in imageViewAds. The back key, the back button and audio
 * completion all map controlId to Home or to SubMenu with a sub-menu constant; onResume starts the
 * banner request for the page, and onDestroy stops the task before releasing the player.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;
import com.android.common.utility.BitmapLoader;
import com.android.pojo.JLVideoAdMessages;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class VideoPlayer extends Activity implements MediaPlayer.OnCompletionListener
{
	private static final String TAG = "VideoPlayerActivity";
	/**
	 * Created anew by each startVideo call and released there and in onDestroy; it is null before
	 * the first start and after destruction.
	 */
	MediaPlayer mediaPlayer;
	Button buttonBack,buttonHome,buttonController;
	ImageView imageViewVideo,iv,imageViewAds;
	View viewHeader;
	/**
	 * All of these come from the intent extras in onCreate except musicResId, which populate
	 * resolves from a raw resource name; it stays 0 when that name has no resource or when no
	 * branch matches.
	 */
	int headerResourceId,controlId,subControlId,musicResId,backHeaderID;
	/**
	 * Drawable ids of the slides, in order. Index 0 is shown at start and the rest are switched in
	 * by mUpdateTimeTask. This stays null if controlId matches no branch in populate.
	 */
	ArrayList<Integer> videoImagesIds;
	/**
	 * Switch times in seconds, read in step with videoImagesIds: entry i is the playback position
	 * at which slide i appears, so times [0, 4.5, 9] bring slide 1 in at 4500 ms. Entry 0 is never
	 * read, because slide 0 is set before playback starts.
	 */
	ArrayList<Float> videoanimtime;
	/**
	 * Animation manager from getInstance; onResume clears its banners, makes it the ad task's
	 * listener and starts it on add_layout.
	 */
	private AnimationManager aniMgr = null;
	Context context;
	/**
	 * Created while the activity is constructed on the main thread, so the posted ticks run where
	 * views may be touched.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Gates each tick. It is cleared when the last slide is shown, when there are too few switch
	 * times, or on completion. A tick that finds it false does nothing and does not repost itself,
	 * which ends the chain.
	 */
	boolean runHandler = true;
	/**
	 * True while a player from startVideo is active, false after completion; false turns the next
	 * tap on the controller or the slide into a full restart instead of a resume.
	 */
	boolean audioPlaying = true;
	/**
	 * Index of the next slide to switch to; it starts at 1 because slide 0 is set directly before
	 * playback.
	 */
	int imageChangeIndex = 1;

	//Video Player Handler
	int resIdAdd =-1;
	/**
	 * Ad request chosen per page in onResume.
	 */
	GetAdvTask task;
	
	/**
	 * Counts one-second ticks within the current ad phase and is reset to 0 at each phase change.
	 */
	int iterator=0;
	/**
	 * Phase of the sliding ad: true while it is on screen, false during the gap before the next
	 * showing.
	 */
	boolean adPlayed=false;
	// Set once the all-tab ad shows in iv, so that a page ad that does not qualify leaves it there.
	boolean allTabAdShown=false;
	static boolean isFirstAdv=true;
	/**
	 * One tick per second while runHandler holds. When playback reaches the time of slide
	 * imageChangeIndex, that slide is decoded at the view's size and cross-faded in, and the index
	 * advances. With times [0, 5, 12] and three slides, slide 1 appears at 5000 ms and slide 2 at
	 * 12000 ms, and the index then becomes 3, which ends the chain.
	 */
	private Runnable mUpdateTimeTask = new Runnable()
	{
		public void run() 
		{
			if(runHandler)
			{
				// At least two switch times are needed; otherwise nothing is scheduled, the ad
				// part below still runs on this one tick, and nothing is reposted.
				if(videoanimtime.size()>1)
				{
					// Relies on videoanimtime holding an entry for every slide index up to the
					// last; the position is in milliseconds and the times are in seconds, hence
					// the factor 1000.
					if(mediaPlayer.getCurrentPosition()>=(long) (videoanimtime.get(imageChangeIndex)*1000))
					{
						// Decodes the slide sized to the image view's current width and height
						// instead of setting the resource directly.
						Bitmap bitmap =BitmapLoader.loadBitmap(getResources(), videoImagesIds.get(imageChangeIndex), imageViewVideo.getWidth(), imageViewVideo.getHeight());
						ImageViewAnimatedChange(context, imageViewVideo, bitmap);

						// The guard keeps the index from passing the list size; together with the
						// check below, it leaves the index equal to the size once the last slide
						// is shown.
						if(imageChangeIndex < videoImagesIds.size())
						{
							imageChangeIndex = imageChangeIndex + 1;
						}
						if(imageChangeIndex == videoImagesIds.size())
						{
							runHandler = false;
						}
					}
					// Reposted even on the tick that clears runHandler; the next run sees the flag
					// false and stops.
					mHandler.postDelayed(this, 1000);
				}else
				{
					runHandler=false;
				}
				//For Advertisement  
				if(resIdAdd >0)
				{
					if(adPlayed)
					{
						if(iterator==0)
						{
							Log.v("Test", "AdPlay Iterator 0");
							imageViewAds.setVisibility(View.VISIBLE);
							Bitmap bitmap =BitmapLoader.loadBitmap(getResources(), resIdAdd, imageViewAds.getWidth(), imageViewAds.getHeight());

							imageViewAds.setImageBitmap(bitmap);
							// Slides horizontally from 150 px left of its layout position to 400
							// px right of it over 7 s; because fillAfter is false, the view
							// returns to its layout position when the animation ends.
							Animation animation =  new TranslateAnimation(-150, 400, 0, 0);
							animation.setDuration(7000);
							animation.setFillAfter(false);
							imageViewAds.startAnimation(animation);
							imageViewAds.setVisibility(View.VISIBLE);
						}
						iterator++;
						Log.v("Test", "AdPlay Iterator = "+iterator);

						if(iterator==7)
						{
							adPlayed=false;
							iterator=0;
							imageViewAds.setVisibility(View.INVISIBLE);
							Log.v("Test", "AdPlay Remove");

						}
					}else
					{
						iterator++;
						Log.v("Test", "AdPlay false Iterator = "+iterator);

						// Eight quiet ticks, after which the next showing starts on the following
						// tick because iterator is back at 0.
						if(iterator==8)
						{
							adPlayed=true;
							iterator=0;
							Log.v("Test", "AdPlay Started Again");

						}
					}
				}

				//End  For Advertisement  
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws. Fullscreen and
		// keep-screen-on keep the slideshow visible and the display awake during playback.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.layout_video_player);
		// Any exception from here on is caught and dropped, so a failure part-way leaves the
		// screen with whatever views and playback were already set up.
		try
		{

			// Kept for the slide task, which passes it to the fade animation loader.
			context=this;
			//For Advertisement handler call here 
			aniMgr =AnimationManager.getInstance(this);
			//End  For Advertisement handler call here 
			initViews();
			// The extras must be read before populate, because populate and setUpViews branch on
			// controlId and subControlId.
			Intent intent=getIntent();
			// Extras that are absent fall back to these defaults. The irrigation lesson
			// (Fifthpage content) is shown by default.
			headerResourceId = intent.getIntExtra("videoplayerheaderid", AppStaticData.getHomeHeaderId());
			controlId=intent.getIntExtra("videoplayercontrolid", Constants.IRRIGATION_VIDEO_PLAYER);
			subControlId=intent.getIntExtra("videoplayersubcontrolid", 1);
			backHeaderID=intent.getIntExtra("videoplayerbackid", 1);
			// populate must run before setUpViews, which reads videoImagesIds and, through
			// startVideo, musicResId.
			populate();
			setUpViews();
			
		}catch (Exception e) 
		{

		}
	}
	/**
	 * Finds the views and wires their click handlers. The handlers read controlId and mediaPlayer
	 * only when clicked, so those fields need not be set yet.
	 */
	void initViews()
	{
		buttonBack=(Button)findViewById(R.id.button_back_videoplayer);
		buttonBack.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0)
			{
				// Back goes to Home for the about, irrigation and harvesting pages. For sub-menu pages it goes to SubMenu
				// with backHeaderID and the matching menu constant. Any other id does nothing.
				if(controlId==Constants.ABOUT_VIDEO_PLAYER)
				{
					//  Firstpage
					Intent intent=new Intent(getApplicationContext(), Home.class);
					startActivity(intent);
					finish();
				}else if(controlId==Constants.IRRIGATION_VIDEO_PLAYER)
				{
					//  Fifthpage
					Intent intent=new Intent(getApplicationContext(), Home.class);
					startActivity(intent);
					finish();
				}else if(controlId==Constants.HARVESTING_VIDEO_PLAYER)
				{
					//  TenthPage
					Intent intent=new Intent(getApplicationContext(), Home.class);
					startActivity(intent);
					finish();
				}else if(controlId==Constants.PLANTATION_VIDEO1_PLAYER || controlId==Constants.PLANTATION_2_VIDEO_PLAYER || controlId==Constants.PLANTATION_3_VIDEO_PLAYER)
				{
					//  Second Page
					Intent intent=new Intent(getApplicationContext(), SubMenu.class);
					intent.putExtra("submenuheaderid", backHeaderID);
					intent.putExtra("submenucontrolid", Constants.PLANTATION_SUB_MENU);
					startActivity(intent);
					finish();
				}else if(controlId==Constants.VARIETIES_1_VIDEO_PLAYER || controlId==Constants.VARIETIES_2_VIDEO_PLAYER || controlId==Constants.VARIETIES_3_VIDEO_PLAYER)
				{
					//  Third Page
					Intent intent=new Intent(getApplicationContext(), SubMenu.class);
					intent.putExtra("submenuheaderid", backHeaderID);
					intent.putExtra("submenucontrolid", Constants.VARIETIES_SUB_MENU);
					startActivity(intent);
					finish();
				}	
				else if(controlId==Constants.DISEASE_1_VIDEO_PLAYER || controlId==Constants.DISEASE_2_VIDEO_PLAYER || controlId==Constants.DISEASE_3_VIDEO_PLAYER || controlId==Constants.DISEASE_4_VIDEO_PLAYER || controlId==Constants.DISEASE_5_VIDEO_PLAYER || controlId==Constants.DISEASE_6_VIDEO_PLAYER || controlId==Constants.DISEASE_7_VIDEO_PLAYER || controlId==Constants.DISEASE_8_VIDEO_PLAYER)
				{
					//  Disease sub menu
					Intent intent=new Intent(getApplicationContext(), SubMenu.class);
					intent.putExtra("submenuheaderid", backHeaderID);
					intent.putExtra("submenucontrolid", Constants.DISEASE_SUB_MENU);
					startActivity(intent);
					finish();
				}else if(controlId==Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER)
				{
					//  Micro nutrients sub menu
					Intent intent=new Intent(getApplicationContext(), SubMenu.class);
					intent.putExtra("submenuheaderid", backHeaderID);
					intent.putExtra("submenucontrolid", Constants.MICRO_NUTRIENTS_SUB_MENU);
					startActivity(intent);
					finish();
				}else if(controlId==Constants.SAFETY_1_VIDEO_PLAYER || controlId==Constants.SAFETY_2_VIDEO_PLAYER || controlId==Constants.SAFETY_3_VIDEO_PLAYER || controlId==Constants.SAFETY_4_VIDEO_PLAYER || controlId==Constants.SAFETY_5_VIDEO_PLAYER || controlId==Constants.SAFETY_6_VIDEO_PLAYER || controlId==Constants.SAFETY_7_VIDEO_PLAYER || controlId==Constants.SAFETY_8_VIDEO_PLAYER || controlId==Constants.SAFETY_9_VIDEO_PLAYER)
				{
					//Safety sub menu
					Intent intent=new Intent(getApplicationContext(), SubMenu.class);
					intent.putExtra("submenuheaderid", backHeaderID);
					intent.putExtra("submenucontrolid", Constants.SAFETY_SUB_MENU);
					startActivity(intent);
					finish();
				} 
			}
		});
		// Home always goes to Home and finishes, whatever controlId is.
		buttonHome=(Button)findViewById(R.id.button_home_videoplayer);
		buttonHome.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				Intent intent=new Intent(getBaseContext(), Home.class);
				startActivity(intent);
				finish();
			}
		});
		buttonController=(Button)findViewById(R.id.button_controller_videoplayer);
		buttonController.setOnClickListener(new OnClickListener() 
		{
			// While a player is active, this toggles pause and play and keeps the icon in step:
			// pausing shows the play icon, playing shows the pause icon. After completion
			// audioPlaying is false, so a tap restarts from the first slide through startVideo.
			@Override
			public void onClick(View arg0) 
			{
				if(audioPlaying)
				{
					if(mediaPlayer.isPlaying())
					{
						if (mediaPlayer != null) 
						{ 
							mediaPlayer.pause();
							buttonController.setBackgroundResource(R.drawable.bg_btn_play);
						}
					}else 
					{
						if (mediaPlayer != null) 
						{ 
							mediaPlayer.start(); 
							buttonController.setBackgroundResource(R.drawable.bg_btn_pause);
						}
					}
				}else
				{
					startVideo();
				}
			}
		});
		viewHeader=findViewById(R.id.view_videoplayer_header);
		imageViewVideo=(ImageView)findViewById(R.id.imageview_videoplayer);
		// The slide image is a second play and pause control, with the same logic as the
		// controller button.
		imageViewVideo.setOnClickListener(new OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
				if(audioPlaying)
				{
					if(mediaPlayer.isPlaying())
					{
						if (mediaPlayer != null) 
						{ 
							mediaPlayer.pause();
							buttonController.setBackgroundResource(R.drawable.bg_btn_play);
						}
					}else 
					{
						if (mediaPlayer != null) 
						{ 
							mediaPlayer.start(); 
							buttonController.setBackgroundResource(R.drawable.bg_btn_pause);
						}
					}
				}else
				{
					startVideo();
				} 
			}
		});
		imageViewAds=(ImageView)findViewById(R.id.imageview_ad);
	}

	/**
	 * Picks the slides, switch times and audio for controlId and shows saved image ads in iv. The
	 * all-tab ad is tried first, so a page ad that qualifies afterwards replaces it in iv along
	 * with its click target; a page ad that does not qualify leaves the all-tab ad in place.
	 */
	void populate()
	{
		// Mode 0 is MODE_PRIVATE. Each ad string sits under its own SAVED_..._IMAGED_AD key, and
		// its start time under a matching CURENT_TIME_... key.
		SharedPreferences preferences=getApplicationContext().getSharedPreferences("MESSAGE_PREF", 0);
		iv=(ImageView)findViewById(R.id.iv);

		// A missing key gives an empty ad string, which the display methods ignore, and a start
		// time of 0.
		String savedALLAd=preferences.getString("SAVED_ALLTAB_IMAGED_AD", "");
		long  timeALL=preferences.getLong("CURENT_TIME_ALL", 0);
		ImageAdDisplayForAllTab(savedALLAd, timeALL,"all");


		// Within each group, subControlId selects the lesson for the AppStaticData lookups. The
		// exact controlId selects the saved ad and the tag it must carry; for example,
		// PLANTATION_VIDEO1_PLAYER needs tag 3a.
		if(controlId==Constants.PLANTATION_VIDEO1_PLAYER || controlId==Constants.PLANTATION_2_VIDEO_PLAYER || controlId==Constants.PLANTATION_3_VIDEO_PLAYER)
		{
			//  Second Page
			videoImagesIds=AppStaticData.getSecondPageVideoImageIds(subControlId);
			videoanimtime=AppStaticData.getSecondPageVideoAnimTime(subControlId);
			// getIdentifier finds the audio by its raw resource name and yields 0 when no such
			// resource exists.
			musicResId=getResources().getIdentifier(AppStaticData.getSecondPageVideoMusicFile(subControlId), "raw", getPackageName());

			if(controlId==Constants.PLANTATION_VIDEO1_PLAYER)
			{
				String savedPlantationAd1=preferences.getString("SAVED_PLANTATION_1_IMAGED_AD", "");
				long  timeP1=preferences.getLong("CURENT_TIME_P1", 0);
				ImageAdDisplay(savedPlantationAd1, timeP1,Constants.PLANTATION_VIDEO1_PLAYER,"3a");
			}
			else if(controlId==Constants.PLANTATION_2_VIDEO_PLAYER)
			{
				String savedPlantationAd2=preferences.getString("SAVED_PLANTATION_2_IMAGED_AD", "");
				long  timeP2=preferences.getLong("CURENT_TIME_P2", 0);
				ImageAdDisplay(savedPlantationAd2, timeP2,Constants.PLANTATION_2_VIDEO_PLAYER,"3b");
			}
			else if(controlId==Constants.PLANTATION_3_VIDEO_PLAYER)
			{
				String savedPlantationAd3=preferences.getString("SAVED_PLANTATION_3_IMAGED_AD", "");
				long  timeP3=preferences.getLong("CURENT_TIME_P3", 0);
				ImageAdDisplay(savedPlantationAd3, timeP3, Constants.PLANTATION_3_VIDEO_PLAYER,"3c");
			}
		}else if(controlId==Constants.VARIETIES_1_VIDEO_PLAYER || controlId==Constants.VARIETIES_2_VIDEO_PLAYER || controlId==Constants.VARIETIES_3_VIDEO_PLAYER)
		{
			
			//  Third Page
			videoImagesIds=AppStaticData.getThirdPageVideoImageIds(subControlId);
			videoanimtime=AppStaticData.getThirdPageVideoAnimTime(subControlId);
			musicResId=getResources().getIdentifier(AppStaticData.getThirdPageVideoMusicFile(subControlId), "raw", getPackageName());

			if(controlId==Constants.VARIETIES_1_VIDEO_PLAYER)
			{
				String savedVariety1=preferences.getString("SAVED_VARITIES_1_IMAGED_AD", "");
				long timeV1=preferences.getLong("CURENT_TIME_V1", 0);
				ImageAdDisplay(savedVariety1, timeV1, Constants.VARIETIES_1_VIDEO_PLAYER,"2a"); 

			}else if(controlId==Constants.VARIETIES_2_VIDEO_PLAYER)
			{
				String savedVariety2=preferences.getString("SAVED_VARITIES_2_IMAGED_AD", "");
				long timeV2=preferences.getLong("CURENT_TIME_V2", 0);
				ImageAdDisplay(savedVariety2, timeV2, Constants.VARIETIES_2_VIDEO_PLAYER,"2b");

			}else if(controlId==Constants.VARIETIES_3_VIDEO_PLAYER)
			{
				String savedVariety3=preferences.getString("SAVED_VARITIES_3_IMAGED_AD", "");
				long timeV3=preferences.getLong("CURENT_TIME_V3", 0);
				ImageAdDisplay(savedVariety3, timeV3, Constants.VARIETIES_3_VIDEO_PLAYER,"2c"); 
			}

		}	
		else if(controlId==Constants.DISEASE_1_VIDEO_PLAYER || controlId==Constants.DISEASE_2_VIDEO_PLAYER || controlId==Constants.DISEASE_3_VIDEO_PLAYER || controlId==Constants.DISEASE_4_VIDEO_PLAYER || controlId==Constants.DISEASE_5_VIDEO_PLAYER || controlId==Constants.DISEASE_6_VIDEO_PLAYER || controlId==Constants.DISEASE_7_VIDEO_PLAYER || controlId==Constants.DISEASE_8_VIDEO_PLAYER)
		{
			//  Disease videos
			videoImagesIds=AppStaticData.getNinthPageVideoImageIds(subControlId);
			videoanimtime=AppStaticData.getNinthPageVideoAnimTime(subControlId);
			musicResId=getResources().getIdentifier(AppStaticData.getNinthPageVideoMusicFile(subControlId), "raw", getPackageName());

			if(controlId==Constants.DISEASE_1_VIDEO_PLAYER)
			{
				String savedDisease1=preferences.getString("SAVED_DISEASE_1_IMAGED_AD", "");
				long timeD1 =preferences.getLong("CURENT_TIME_D1", 0);
				ImageAdDisplay(savedDisease1, timeD1,Constants.DISEASE_1_VIDEO_PLAYER,"7a"); 
			}else if(controlId==Constants.DISEASE_2_VIDEO_PLAYER)
			{
				String savedDisease2=preferences.getString("SAVED_DISEASE_2_IMAGED_AD", "");
				long timeD2 =preferences.getLong("CURENT_TIME_D2", 0);
				ImageAdDisplay(savedDisease2, timeD2,Constants.DISEASE_2_VIDEO_PLAYER,"7b"); 
			}else if(controlId==Constants.DISEASE_3_VIDEO_PLAYER)
			{
				String savedDisease3=preferences.getString("SAVED_DISEASE_3_IMAGED_AD", "");
				long timeD3 =preferences.getLong("CURENT_TIME_D3", 0);
				ImageAdDisplay(savedDisease3, timeD3,Constants.DISEASE_3_VIDEO_PLAYER,"7c"); 
			}else if(controlId==Constants.DISEASE_4_VIDEO_PLAYER)
			{
				String savedDisease4=preferences.getString("SAVED_DISEASE_4_IMAGED_AD", "");
				long timeD4 =preferences.getLong("CURENT_TIME_D4", 0);
				ImageAdDisplay(savedDisease4, timeD4,Constants.DISEASE_4_VIDEO_PLAYER,"7d"); 
			}else if(controlId==Constants.DISEASE_5_VIDEO_PLAYER)
			{
				String savedDisease5=preferences.getString("SAVED_DISEASE_5_IMAGED_AD", "");
				long timeD5 =preferences.getLong("CURENT_TIME_D5", 0);
				ImageAdDisplay(savedDisease5, timeD5,Constants.DISEASE_5_VIDEO_PLAYER,"7e"); 
			}else if(controlId==Constants.DISEASE_6_VIDEO_PLAYER)
			{
				String savedDisease6=preferences.getString("SAVED_DISEASE_6_IMAGED_AD", "");
				long timeD6 =preferences.getLong("CURENT_TIME_D6", 0);
				ImageAdDisplay(savedDisease6, timeD6,Constants.DISEASE_6_VIDEO_PLAYER,"7f"); 
			}else if(controlId==Constants.DISEASE_7_VIDEO_PLAYER)
			{
				String savedDisease7=preferences.getString("SAVED_DISEASE_7_IMAGED_AD", "");
				long timeD7 =preferences.getLong("CURENT_TIME_D7", 0);
				ImageAdDisplay(savedDisease7, timeD7,Constants.DISEASE_7_VIDEO_PLAYER,"7g"); 
			}else if(controlId==Constants.DISEASE_8_VIDEO_PLAYER)
			{
				String savedDisease8=preferences.getString("SAVED_DISEASE_8_IMAGED_AD", "");
				long timeD8 =preferences.getLong("CURENT_TIME_D8", 0);
				ImageAdDisplay(savedDisease8, timeD8,Constants.DISEASE_8_VIDEO_PLAYER,"7h"); 
			}

		}else if(controlId==Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER)
		{
			//  Micro nutrients videos
			videoImagesIds=AppStaticData.getSeventhPageVideoImageIds(subControlId);
			videoanimtime=AppStaticData.getSeventhPageVideoAnimTime(subControlId);
			musicResId=getResources().getIdentifier(AppStaticData.getSeventhPageVideoMusicFile(subControlId), "raw", getPackageName());

			if(controlId==Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER)
			{
				String savedMicroNutrition1=preferences.getString("SAVED_MICRO_NUTRIENTS_1_IMAGED_AD", "");
				long timeMN1 =preferences.getLong("CURENT_TIME_MN1", 0);
				ImageAdDisplay(savedMicroNutrition1, timeMN1, Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER,"5a"); 
			}else if(controlId==Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER)
			{
				String savedMicroNutrition2=preferences.getString("SAVED_MICRO_NUTRIENTS_2_IMAGED_AD", "");
				long timeMN2 =preferences.getLong("CURENT_TIME_MN2", 0);
				ImageAdDisplay(savedMicroNutrition2, timeMN2, Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER,"5b");
			}else if(controlId==Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER)
			{
				String savedMicroNutrition3=preferences.getString("SAVED_MICRO_NUTRIENTS_3_IMAGED_AD", "");
				long timeMN3 =preferences.getLong("CURENT_TIME_MN3", 0);
				ImageAdDisplay(savedMicroNutrition3, timeMN3,Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER,"5c"); 
			}else if(controlId==Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER)
			{
				String savedMicroNutrition4=preferences.getString("SAVED_MICRO_NUTRIENTS_4_IMAGED_AD", "");
				long timeMN4 =preferences.getLong("CURENT_TIME_MN4", 0);
				ImageAdDisplay(savedMicroNutrition4, timeMN4,Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER,"5d"); 
			}else if(controlId==Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER)
			{
				String savedMicroNutrition5=preferences.getString("SAVED_MICRO_NUTRIENTS_5_IMAGED_AD", "");
				long timeMN5 =preferences.getLong("CURENT_TIME_MN5", 0);
				ImageAdDisplay(savedMicroNutrition5, timeMN5,Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER,"5e"); 
			}else if(controlId==Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER)
			{
				String savedMicroNutrition6=preferences.getString("SAVED_MICRO_NUTRIENTS_6_IMAGED_AD", "");
				long timeMN6 =preferences.getLong("CURENT_TIME_MN6", 0);
				ImageAdDisplay(savedMicroNutrition6, timeMN6,Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER,"5f"); 
			}

		}else if(controlId==Constants.SAFETY_1_VIDEO_PLAYER || controlId==Constants.SAFETY_2_VIDEO_PLAYER || controlId==Constants.SAFETY_3_VIDEO_PLAYER || controlId==Constants.SAFETY_4_VIDEO_PLAYER || controlId==Constants.SAFETY_5_VIDEO_PLAYER || controlId==Constants.SAFETY_6_VIDEO_PLAYER || controlId==Constants.SAFETY_7_VIDEO_PLAYER || controlId==Constants.SAFETY_8_VIDEO_PLAYER || controlId==Constants.SAFETY_9_VIDEO_PLAYER)
		{
			//Safety videos
			videoImagesIds=AppStaticData.getSafetyPageVideoImageIds(subControlId);
			// Safety lessons read no saved page ad, so iv shows only the all-tab ad, if one
			// qualified.
			videoanimtime=AppStaticData.getSafetyPageVideoAnimTime(subControlId);
			musicResId=getResources().getIdentifier(AppStaticData.getSafetyPageVideoMusicFile(subControlId), "raw", getPackageName());
		}else if(controlId==Constants.ABOUT_VIDEO_PLAYER)
		{
			//Firstpage
			videoImagesIds=AppStaticData.getFirstPageVideoImageIds();
			videoanimtime=AppStaticData.getFirstPageVideoAnimTime();
			musicResId=getResources().getIdentifier(AppStaticData.getFirstPageVideoMusicFile(), "raw", getPackageName());

			String savedAbout1Ad=preferences.getString("SAVED_ABOUT_1_IMAGED_AD", "");
			long  timeA1=preferences.getLong("CURENT_TIME_A1", 0);
			ImageAdDisplay(savedAbout1Ad, timeA1, Constants.ABOUT_VIDEO_PLAYER,"1a");
		}else if(controlId==Constants.IRRIGATION_VIDEO_PLAYER)
		{
			//  Fifthpage
			videoImagesIds=AppStaticData.getFifthPageVideoImageIds();
			videoanimtime=AppStaticData.getFifthPageVideoAnimTime();
			musicResId=getResources().getIdentifier(AppStaticData.getFifthPageVideoMusicFile(), "raw", getPackageName());

			String savedFifth1=preferences.getString("SAVED_IRRIGATION_1_IMAGED_AD", "");
			long  timeFI1=preferences.getLong("CURENT_TIME_I1", 0);
			ImageAdDisplay(savedFifth1, timeFI1, Constants.IRRIGATION_VIDEO_PLAYER,"4a");

		}else if(controlId==Constants.HARVESTING_VIDEO_PLAYER)
		{
			//TenthPage
			videoImagesIds=AppStaticData.getTenthPageVideoImageIds();
			videoanimtime=AppStaticData.getTenthPageVideoAnimTime();
			musicResId=getResources().getIdentifier(AppStaticData.getTenthPageVideoMusicFile(), "raw", getPackageName());
			
				String savedHarvesting1=preferences.getString("SAVED_HARVESTING_IMAGED_AD", "");
				long timeHV =preferences.getLong("CURENT_TIME_HV", 0);
				ImageAdDisplay(savedHarvesting1,timeHV, Constants.HARVESTING_VIDEO_PLAYER,"8a"); 
 
			
		}
	}

	/**
	 * Applies the header and shows the back button only on the three pages that return to Home; on
	 * the other pages the layout's own visibility stands. It then shows slide 0 and starts
	 * playback.
	 */
	void  setUpViews()
	{
		viewHeader.setBackgroundResource(headerResourceId);
		if(controlId==Constants.ABOUT_VIDEO_PLAYER || controlId==Constants.IRRIGATION_VIDEO_PLAYER || controlId==Constants.HARVESTING_VIDEO_PLAYER)
		{
			buttonBack.setVisibility(View.VISIBLE);
		}
		imageViewVideo.setImageResource(videoImagesIds.get(0));
		startVideo();
	}
	/**
	 * Starts or restarts the lesson from the beginning; it is called at setup and by the controls
	 * after completion.
	 */
	void startVideo()
	{
		// Releases the previous player so that its resources are freed before a new one is made.
		if (mediaPlayer != null) 
		{ 
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// MediaPlayer.create returns null when the resource cannot be prepared, for example when
		// musicResId is 0.
		mediaPlayer = MediaPlayer.create(VideoPlayer.this, musicResId);
		// Resets the slide cursor to 1 and puts slide 0 back in the view, matching the restarted
		// audio at position 0.
		imageChangeIndex = 1;
		imageViewVideo.setImageResource(videoImagesIds.get(0));
		buttonController.setBackgroundResource(R.drawable.bg_btn_pause);
		// Completion goes to onCompletion, which ends the tick chain and navigates away.
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.start();
		runHandler = true;
		audioPlaying = true;
		// The first tick comes after one second; later ticks are reposted by the task itself.
		mHandler.postDelayed(mUpdateTimeTask, 1000);
	}
	/**
	 * Cross-fades an image view to a new bitmap. The platform fade_out runs first, the bitmap is
	 * swapped in its end callback, and then fade_in runs. Waiting for the fade-out keeps the old
	 * image from being replaced while it is still visible. Exceptions, such as a failed animation
	 * load, are caught and dropped.
	 */
	public static void ImageViewAnimatedChange(Context c, final ImageView v, final Bitmap new_image) 
	{
		try
		{		
			final Animation anim_out = AnimationUtils.loadAnimation(c, android.R.anim.fade_out);
			final Animation anim_in  = AnimationUtils.loadAnimation(c, android.R.anim.fade_in);
			anim_out.setAnimationListener(new Animation.AnimationListener() 
			{
				@Override public void onAnimationStart(Animation animation) {}
				@Override public void onAnimationRepeat(Animation animation) {}
				@Override public void onAnimationEnd(Animation animation)
				{
					v.setImageBitmap(new_image);
					anim_in.setAnimationListener(new Animation.AnimationListener() 
					{
						@Override public void onAnimationStart(Animation animation) {}
						@Override public void onAnimationRepeat(Animation animation) {}
						@Override public void onAnimationEnd(Animation animation) {}
					});
					v.startAnimation(anim_in);
				}
			});
			v.startAnimation(anim_out);
		}
		catch (Exception e)
		{
			e.getMessage();
		}
	}
	/**
	 * Stops the slide ticks, marks the audio finished and shows the play icon. It then leaves for
	 * the same screen the back button would open. For a controlId outside every group the activity
	 * stays, and the next tap restarts through startVideo.
	 */
	@Override
	public void onCompletion(MediaPlayer arg0) 
	{
		runHandler = false;
		audioPlaying = false;
		buttonController.setBackgroundResource(R.drawable.bg_btn_play);
		if(controlId==Constants.PLANTATION_VIDEO1_PLAYER || controlId==Constants.PLANTATION_2_VIDEO_PLAYER || controlId==Constants.PLANTATION_3_VIDEO_PLAYER)
		{
			//  Second Page
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.PLANTATION_SUB_MENU);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.VARIETIES_1_VIDEO_PLAYER || controlId==Constants.VARIETIES_2_VIDEO_PLAYER || controlId==Constants.VARIETIES_3_VIDEO_PLAYER)
		{
			//  Third Page
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.VARIETIES_SUB_MENU);
			startActivity(intent);
			finish();
		}	
		else if(controlId==Constants.ABOUT_VIDEO_PLAYER)
		{
			//  Firstpage
			Intent intent=new Intent(getApplicationContext(), Home.class);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.IRRIGATION_VIDEO_PLAYER)
		{
			//  Fifthpage
			Intent intent=new Intent(getApplicationContext(), Home.class);
			startActivity(intent);
			finish();
		}
		
		else if(controlId==Constants.HARVESTING_VIDEO_PLAYER)
		{
			//Tenthpage
			Intent intent=new Intent(getApplicationContext(), Home.class);
			startActivity(intent);
			finish();
		}
		
		else if(controlId==Constants.DISEASE_1_VIDEO_PLAYER || controlId==Constants.DISEASE_2_VIDEO_PLAYER || controlId==Constants.DISEASE_3_VIDEO_PLAYER || controlId==Constants.DISEASE_4_VIDEO_PLAYER || controlId==Constants.DISEASE_5_VIDEO_PLAYER || controlId==Constants.DISEASE_6_VIDEO_PLAYER || controlId==Constants.DISEASE_7_VIDEO_PLAYER || controlId==Constants.DISEASE_8_VIDEO_PLAYER)
		{
			//  Disease sub menu
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.DISEASE_SUB_MENU);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER)
		{
			//  Micro nutrients sub menu
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.MICRO_NUTRIENTS_SUB_MENU);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.SAFETY_1_VIDEO_PLAYER || controlId==Constants.SAFETY_2_VIDEO_PLAYER || controlId==Constants.SAFETY_3_VIDEO_PLAYER || controlId==Constants.SAFETY_4_VIDEO_PLAYER || controlId==Constants.SAFETY_5_VIDEO_PLAYER || controlId==Constants.SAFETY_6_VIDEO_PLAYER || controlId==Constants.SAFETY_7_VIDEO_PLAYER || controlId==Constants.SAFETY_8_VIDEO_PLAYER || controlId==Constants.SAFETY_9_VIDEO_PLAYER)
		{
			//Safety sub menu
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.SAFETY_SUB_MENU);
			startActivity(intent);
			finish();
		}
	}
	/**
	 * Pauses audio when the screen leaves the foreground but keeps audioPlaying true, so a later
	 * tap resumes from the same position. The tick chain is not removed: while paused the position
	 * does not advance, so no slide switches, but the ad cycle keeps counting.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		if(mediaPlayer != null)
		{
			if(mediaPlayer.isPlaying())
			{
				mediaPlayer.pause();
				buttonController.setBackgroundResource(R.drawable.bg_btn_play);
			}
		}

	}
	/**
	 * Pending ticks are removed before the player is released and nulled, since a tick that ran
	 * afterwards would read mediaPlayer after it is gone.
	 */
	@Override
	protected void onDestroy()
	{
		mHandler.removeCallbacks(mUpdateTimeTask);
		if(mediaPlayer != null)
		{
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}
	/**
	 * Replaces the default back behaviour with the same routing as the back button. super is not
	 * called, so for a controlId outside every group the back key does nothing.
	 */
	@Override
	public void onBackPressed()
	{
		if(controlId==Constants.PLANTATION_VIDEO1_PLAYER || controlId==Constants.PLANTATION_2_VIDEO_PLAYER || controlId==Constants.PLANTATION_3_VIDEO_PLAYER)
		{
			//  Second Page
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.PLANTATION_SUB_MENU);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.VARIETIES_1_VIDEO_PLAYER || controlId==Constants.VARIETIES_2_VIDEO_PLAYER || controlId==Constants.VARIETIES_3_VIDEO_PLAYER)
		{
			//  Third Page
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.VARIETIES_SUB_MENU);
			startActivity(intent);
			finish();
		}	
		else if(controlId==Constants.ABOUT_VIDEO_PLAYER)
		{
			//  Firstpage
			Intent intent=new Intent(getApplicationContext(), Home.class);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.IRRIGATION_VIDEO_PLAYER)
		{
			//  Fifthpage
			Intent intent=new Intent(getApplicationContext(), Home.class);
			startActivity(intent);
			finish();
		}
		
		else if(controlId==Constants.HARVESTING_VIDEO_PLAYER)
		{
			//Tenthpage
			Intent intent=new Intent(getApplicationContext(), Home.class);
			startActivity(intent);
			finish();
		}
		
		else if(controlId==Constants.DISEASE_1_VIDEO_PLAYER || controlId==Constants.DISEASE_2_VIDEO_PLAYER || controlId==Constants.DISEASE_3_VIDEO_PLAYER || controlId==Constants.DISEASE_4_VIDEO_PLAYER || controlId==Constants.DISEASE_5_VIDEO_PLAYER || controlId==Constants.DISEASE_6_VIDEO_PLAYER || controlId==Constants.DISEASE_7_VIDEO_PLAYER || controlId==Constants.DISEASE_8_VIDEO_PLAYER)
		{
			//  Disease sub menu
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.DISEASE_SUB_MENU);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER || controlId==Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER)
		{
			//  Micro nutrients sub menu
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.MICRO_NUTRIENTS_SUB_MENU);
			startActivity(intent);
			finish();
		}else if(controlId==Constants.SAFETY_1_VIDEO_PLAYER || controlId==Constants.SAFETY_2_VIDEO_PLAYER || controlId==Constants.SAFETY_3_VIDEO_PLAYER || controlId==Constants.SAFETY_4_VIDEO_PLAYER || controlId==Constants.SAFETY_5_VIDEO_PLAYER || controlId==Constants.SAFETY_6_VIDEO_PLAYER || controlId==Constants.SAFETY_7_VIDEO_PLAYER || controlId==Constants.SAFETY_8_VIDEO_PLAYER || controlId==Constants.SAFETY_9_VIDEO_PLAYER)
		{
			//Safety sub menu
			Intent intent=new Intent(getApplicationContext(), SubMenu.class);
			intent.putExtra("submenuheaderid", backHeaderID);
			intent.putExtra("submenucontrolid", Constants.SAFETY_SUB_MENU);
			startActivity(intent);
			finish();
		}
	}
	/**
	 * Reports whether any network known to ConnectivityManager is CONNECTED, returning at the
	 * first one found and logging each index it checks. A missing manager or info array gives
	 * false.
	 */
	private boolean isNetworkAvailable() 
	{
		boolean isNetworkAvailable = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) 
		{
			NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
			if (info != null) 
			{
				for(int i=0; i <info.length; i++)
				{
					Log.w("INTERNET:", String.valueOf(i));
					if (info[i].getState() == NetworkInfo.State.CONNECTED)
					{
						isNetworkAvailable = true;
						Log.w("INTERNET:", "connected!");
						return true;
					}
				}
			}
		}
		return isNetworkAvailable;
	}

	/**
	 * Parses a saved ad string of the form prefix|imageUrl,tag,days,linkUrl. Only the second '|'
	 * field is read, and its comma fields fill the message in that order. Days passed are counted
	 * in whole days by integer division: a start 36 hours ago gives 129600000 ms, then 129600 s,
	 * 2160 min, 36 h and 1 day.
	 */
	private JLVideoAdMessages parseAndFillMessage(String adMessages,long currentStartDay)
	{
		JLVideoAdMessages JLvmsgs= null;
		try
		{
			String[] savedmessage = adMessages.split("\\|");
			String[] result = savedmessage[1].split("\\,");
			JLvmsgs = new JLVideoAdMessages();
			// A missing '|' field or a day count that is not an integer throws inside the try and
			// makes the result null, and so do two or three comma fields, through the read of
			// result[2] or result[3]. With fewer than two fields the message comes back unfilled.
			if(result.length >=2)
			{
				JLvmsgs.setImageurl(result[0]);
				JLvmsgs.setDiplayAd(result[1]);
				JLvmsgs.setNumberofDays(Integer.parseInt(result[2]));
				JLvmsgs.setLinkUrl(result[3]);
				// A start time of 0, the default when none was saved, counts the days since 1970,
				// so the day-limit check fails unless the limit exceeds that count.
				JLvmsgs.setDaypassed((System.currentTimeMillis()-(currentStartDay))/1000/60/60/24);
			}
		}
		catch (Exception e) 
		{
			JLvmsgs=null;
		}
		return JLvmsgs;
	}

	/**
	 * Shows the saved ad only when all of these hold: it parses, a network is up, its day limit
	 * has not passed, its tag matches chkTag, and id equals controlId. Otherwise iv is hidden,
	 * unless it shows the all-tab ad.
	 */
	public void ImageAdDisplay(String savedAd1,long timeA1,final int id,String chkTag)
	{

		// A null or empty string changes nothing and leaves iv as the all-tab step left it.
		if(savedAd1!=null && !savedAd1.isEmpty())
		{
			final JLVideoAdMessages message =parseAndFillMessage(savedAd1,timeA1); 

			// The checks run left to right, so the network is queried only for a parsed message.
			// Days passed must be strictly below the limit: a 3-day ad started 2 days ago shows,
			// while one started 3 days ago does not.
			if(message != null && isNetworkAvailable() && (message.getDaypassed()<message.getNumberofDays()) && (message.getDiplayAd().equalsIgnoreCase(chkTag)) && controlId==id )
			{
				iv.setVisibility(View.VISIBLE);
				// The image is fetched off the main thread and set on iv when it arrives; until
				// then iv is already visible with whatever it held.
				LoadImageTask task =new LoadImageTask(iv);
				task.execute(message.getImageurl());
				// The click opens the ad's link through ACTION_VIEW and replaces any earlier
				// handler on iv, including the all-tab one.
				iv.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0) 
					{
						Intent i=new Intent(Intent.ACTION_VIEW,Uri.parse(message.getLinkUrl()));
						startActivity(i); 	 
					}
				});
			}else if(!allTabAdShown)
			{
				iv.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Runs the same checks as ImageAdDisplay without the page id test, with tag "all". It runs
	 * first in populate and sets allTabAdShown when the ad shows, so a later page ad that fails
	 * does not hide it. When the checks fail iv is hidden; a null or empty string leaves iv at its
	 * layout visibility.
	 */
	public void ImageAdDisplayForAllTab(String savedAd1,long timeALL,String chkTag)
	{
		if(savedAd1!=null && !savedAd1.isEmpty())
		{
			final JLVideoAdMessages message =parseAndFillMessage(savedAd1,timeALL); 

			if(message != null && isNetworkAvailable() && (message.getDaypassed()<message.getNumberofDays()) && (message.getDiplayAd().equalsIgnoreCase(chkTag)))
			{
				allTabAdShown = true;
				iv.setVisibility(View.VISIBLE);
				LoadImageTask task =new LoadImageTask(iv);
				task.execute(message.getImageurl());
				iv.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View arg0) 
					{
						Intent i=new Intent(Intent.ACTION_VIEW,Uri.parse(message.getLinkUrl()));
						startActivity(i); 	 
					}
				});
			}else
			{
				iv.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Each time the screen returns to the foreground, this clears the banners, picks the ad
	 * request for this page's key, sets aniMgr as its listener, sends the request and starts the
	 * banner animation on add_layout.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		
		aniMgr.clearBanners();

		// Each listed controlId has its own key, and any other id uses KPE_NOVIDEO, so every path
		// assigns task before it is used below.
		if(controlId==Constants.DISEASE_1_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D1");
		}
		else if(controlId==Constants.DISEASE_2_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D2");
		}
		else if(controlId==Constants.DISEASE_3_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D3");
		}
		else if(controlId==Constants.DISEASE_4_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D4");
		}
		else if(controlId==Constants.DISEASE_5_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D5");

		}
		else if(controlId==Constants.DISEASE_6_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D6");
		}
		else if(controlId==Constants.DISEASE_7_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D7");
		}
		else if(controlId==Constants.DISEASE_8_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_D8");
		}
		else if(controlId==Constants.ABOUT_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_IN");
		}

		else if(controlId==Constants.VARIETIES_1_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_V1");
		}else if(controlId==Constants.VARIETIES_2_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_V2");
		}else if(controlId==Constants.VARIETIES_3_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_V3");
		}
		else if(controlId==Constants.MICRO_NUTRIENTS_1_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_NI");
		}else if(controlId==Constants.MICRO_NUTRIENTS_2_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_PH");
		}else if(controlId==Constants.MICRO_NUTRIENTS_3_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_PO");
		}else if(controlId==Constants.MICRO_NUTRIENTS_4_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_CA");
		}else if(controlId==Constants.MICRO_NUTRIENTS_5_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SU");
		}else if(controlId==Constants.MICRO_NUTRIENTS_6_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_ZN");
		}
		else if(controlId==Constants.IRRIGATION_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_IR");
		}
		else if(controlId==Constants.HARVESTING_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_HA");
		}

		else if(controlId==Constants.PLANTATION_VIDEO1_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SW");
		}else if(controlId==Constants.PLANTATION_2_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SO");
		}else if(controlId==Constants.PLANTATION_3_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_WE");
		}
		else if(controlId==Constants.SAFETY_1_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM1");
		}else if(controlId==Constants.SAFETY_2_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM2");
		}else if(controlId==Constants.SAFETY_3_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM3");
		}else if(controlId==Constants.SAFETY_4_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM4");
		}else if(controlId==Constants.SAFETY_5_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM5");
		}else if(controlId==Constants.SAFETY_6_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM6");
		}else if(controlId==Constants.SAFETY_7_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM7");
		}else if(controlId==Constants.SAFETY_8_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM8");
		}else if(controlId==Constants.SAFETY_9_VIDEO_PLAYER)
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_SM9");
		}
		else
		{
			task =GetAdvTask.getInstance(getApplicationContext(),"KPE","KPE_NOVIDEO");
		}

		task.listner=aniMgr;      //lister setting
		task.sendHttpRequest();

		View v= findViewById(R.id.add_layout);
		aniMgr.startAnimation(v);
	}

	/**
	 * Sends any URL that contains "tel:" anywhere to the dialer, and returns true for every URL,
	 * so the WebView loads none of them itself.
	 */
	private class InternalWebViewClient extends WebViewClient 
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			if(url.indexOf("tel:")>-1){
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
			}
			return true;
		}
	}


	//Ad Displaying Class
	private class LoadImageTask extends AsyncTask<String,Void,Bitmap>{

		/**
		 * The target view, kept so onPostExecute can set the bitmap on it.
		 */
		ImageView iv;

		public LoadImageTask(ImageView iv) {
			
			this.iv = iv;
		}
		/**
		 * Runs off the main thread: it opens the URL, decodes the stream into a bitmap and closes
		 * the stream. A bad URL, a network error or any other exception is logged and gives null,
		 * and undecodable data also gives null from decodeStream.
		 */
		@Override
		protected Bitmap doInBackground(String... params) {

			String Imageurl= params[0];
			Bitmap bitmap= null;
			try
			{
				URL url = new URL(Imageurl);
				InputStream in = url.openStream();
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			}
			catch(Exception e)
			{
				Log.e(TAG, "failed to load image" + e.getMessage());
			}
			
			return bitmap;

		}
		/**
		 * Runs on the main thread; a null bitmap clears the view's image.
		 */
		@Override
		protected void onPostExecute(Bitmap bitmap) {

			iv.setImageBitmap(bitmap);
		}
	}


}
