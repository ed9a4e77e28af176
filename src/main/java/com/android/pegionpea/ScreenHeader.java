/*
 * Makes a tool screen full-screen with a header image, and wires its back and Home buttons to
 * return to Home.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.renrilio.pegionpea.R;

/**
 * Full-screen tool screens and their header strip: the header image, and back and Home buttons
 * that return to Home.
 */
class ScreenHeader {
	static void setUp(final Activity activity, int layoutId, int headerResourceId) {
		// Window features must be requested before setContentView, and Android throws otherwise.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.setContentView(layoutId);
		activity.findViewById(R.id.view_header_screen).setBackgroundResource(headerResourceId);
		// One listener serves both buttons; goHome finishes the calling screen so it is not left
		// beneath Home.
		View.OnClickListener home = new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				goHome(activity);
			}
		};
		activity.findViewById(R.id.button_back_screen).setOnClickListener(home);
		activity.findViewById(R.id.button_home_screen).setOnClickListener(home);
	}

	static void goHome(Activity activity) {
		activity.startActivity(new Intent(activity, Home.class));
		activity.finish();
	}
}
