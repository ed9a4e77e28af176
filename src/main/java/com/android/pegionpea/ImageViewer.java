/*
 * Reads the header and control id from the launching intent and shows the irrigation table image
 * for that control id. onPause closes the activity, so leaving the screen by any route ends it.
 * The home button opens a new Home screen, and back does the same for the irrigation id.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;
import com.android.common.constants.Constants;

/**
 * Full-screen image screen; only the irrigation table's control id shows an image.
 */
public class ImageViewer extends Activity {
	Button buttonHome;
	Button buttonBack;
	View viewHeader;
	ImageView imageView;
	Context context;
	int headerResourceId;
	int controlId;
	int subControlId;
	int backHeaderId;
	int backbackHeaderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_image_viewer);
		// Any exception during setup is caught, so the screen keeps whatever views were set before
		// it was thrown.
		try {

			context = this;
			initViews();
			Intent i = getIntent();
			// Header falls back to the home header and the control id to the irrigation table; the
			// other extras default to 1.
			headerResourceId = i.getIntExtra("imageviewerheaderid", AppStaticData.getHomeHeaderId());
			controlId = i.getIntExtra("imageviewercontrolid", Constants.IRRIGATION_IMAGE_VIEWER);
			subControlId = i.getIntExtra("imageviewersubcontrolid", 1);
			backHeaderId = i.getIntExtra("imageviewerbackid", 1);
			backbackHeaderId = i.getIntExtra("imageviewerbackbackid", 1);
			// setUpViews must run after the extras are read, because it uses headerResourceId and
			// controlId.
			setUpViews();
		} catch (Exception e) {

			e.getMessage();
		}
	}

	void initViews() {
		buttonBack = (Button) findViewById(R.id.button_back_imageviewer);
		buttonBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				// back button does nothing here
			}
		});
		buttonHome = (Button) findViewById(R.id.button_home_imageviewer);
		buttonHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				Intent intent = new Intent(getBaseContext(), Home.class);
				startActivity(intent);
				finish();
			}
		});
		viewHeader = findViewById(R.id.view_imageviewer_header);
		imageView = (ImageView) findViewById(R.id.imageview_imageviewer);
	}

	void setUpViews() {
		viewHeader.setBackgroundResource(headerResourceId);
		// For any other control id, the back button stays visible and the image view keeps what
		// the layout gives it.
		if (controlId == Constants.IRRIGATION_IMAGE_VIEWER) {
			buttonBack.setVisibility(View.INVISIBLE);
			imageView.setImageResource(AppStaticData.getFifthPageTableImageId());
		}

	}

	@Override
	public void onBackPressed() {
		// For other control ids, the back press is consumed, so only the irrigation table returns
		// to Home this way.
		if (controlId == Constants.IRRIGATION_IMAGE_VIEWER) {
			startActivity(new Intent(getBaseContext(), Home.class));
			finish();
		}
	}

	@Override
	public void onPause() {
		// finish is called before super.onPause, so the screen closes as soon as it is no longer
		// in front.
		finish();
		super.onPause();
	}
}
