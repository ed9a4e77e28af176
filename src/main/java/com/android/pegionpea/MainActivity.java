package com.android.pegionpea;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: a registered farmer goes to Home, a new one to the registration screen.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration status lives in "ag_watsup", apart from the "PREFERENCE" file with the
		// farmer's details.
		boolean registered = getSharedPreferences("ag_watsup", MODE_PRIVATE).getBoolean("userregistered", false);
		startActivity(new Intent(this, registered ? Home.class : Message.class));
		// Finished so that back from the next screen does not return to this launcher.
		finish();
	}
}
