/*
 * Builds a mailto intent to the support address carrying the typed question and the farmer's
 * stored details, and lets the user pick a mail app. An empty question stops with a toast.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;

/**
 * Email us: the farmer's question goes to the support address through the mail app, signed with
 * the registered name, place and number.
 */
public class MainActivity3 extends Activity {
	EditText editQuestion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenHeader.setUp(this, R.layout.activity_email, getIntent().getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId()));
		editQuestion = (EditText) findViewById(R.id.email_question);
		findViewById(R.id.email_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				sendEmail();
			}
		});
	}

	void sendEmail() {
		String question = editQuestion.getText().toString().trim();
		if (question.isEmpty()) {
			Toast.makeText(this, "Please enter your question", Toast.LENGTH_SHORT).show();
			return;
		}
		SharedPreferences sha = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		String[] address = (sha.getString("adreess", "") + ",,").split(",");
		// ACTION_SENDTO with a mailto URI limits the choice to apps that handle email.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
		intent.putExtra(Intent.EXTRA_SUBJECT, "Pigeon pea farmer's question");
		// Name and place are the first and second comma-separated parts of the stored "adreess"
		// value, and the phone is the stored "number".
		intent.putExtra(Intent.EXTRA_TEXT, question + "\n\nName : " + address[0] + "\nPlace : " + address[1]
				+ "\nPhone : " + sha.getString("number", ""));
		// createChooser always shows the app picker instead of going straight to a default app.
		startActivity(Intent.createChooser(intent, "Send email"));
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}
}
