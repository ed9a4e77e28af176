/*
 * Sends an enquiry about one product to the enquiry URL. onCreate takes the product id from the
 * launching intent and fills the name and number from the "PREFERENCE" preferences. Send checks
 * the message, builds four form pairs and starts SendEnquiryTask. The task posts them off the main
 * thread, toasts the reply and closes the screen.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;
import com.android.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Enquiry about the product a tapped banner advertises; the farmer's name and number are filled
 * in from the registration.
 */
public class EnquiryActivity extends Activity {
	String productId;
	EditText editName, editNumber, editMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenHeader.setUp(this, R.layout.activity_enquiry, AppStaticData.getHomeHeaderId());

		productId = getIntent().getStringExtra("product_id");
		editName = (EditText) findViewById(R.id.enquiry_name);
		editNumber = (EditText) findViewById(R.id.enquiry_number);
		editMessage = (EditText) findViewById(R.id.enquiry_message);
		SharedPreferences sha = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		// Only the part of the stored "adreess" value before the first comma fills the name; for
		// example "name,place" gives "name".
		editName.setText(sha.getString("adreess", "").split(",")[0]);
		editNumber.setText(sha.getString("number", ""));

		findViewById(R.id.enquiry_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				String message = editMessage.getText().toString().trim();
				// A blank message stops here with a toast, so nothing is sent.
				if (message.isEmpty()) {
					Toast.makeText(EnquiryActivity.this, "Please enter your enquiry", Toast.LENGTH_SHORT).show();
					return;
				}
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("product_id", productId));
				params.add(new BasicNameValuePair("name", editName.getText().toString().trim()));
				params.add(new BasicNameValuePair("number", editNumber.getText().toString().trim()));
				params.add(new BasicNameValuePair("message", message));
				// The form is built on the main thread, but the request goes out from the task
				// because Android forbids network calls on the main thread.
				new SendEnquiryTask(params).execute();
			}
		});
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}

	private class SendEnquiryTask extends AsyncTask<Void, Void, JSONObject> {
		private final List<NameValuePair> params;

		SendEnquiryTask(List<NameValuePair> params) {
			this.params = params;
		}

		@Override
		protected JSONObject doInBackground(Void... voids) {
			return new JSONParser().makeHttpRequest(getString(R.string.enquiry_url), "POST", params);
		}

		@Override
		protected void onPostExecute(JSONObject reply) {
			// The server's "message" field is shown when the reply has one, otherwise the fallback
			// text. The screen finishes either way.
			Toast.makeText(EnquiryActivity.this, reply.optString("message", "Could not send your enquiry, please try later"),
					Toast.LENGTH_SHORT).show();
			finish();
		}
	}
}
