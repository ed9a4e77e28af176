/*
 * Keeps a list of expenses, each an item and an amount, as one JSON array string under "entries"
 * in the "EXPENCE_PREF" preferences. addExpence validates the two fields, appends to the stored
 * array and writes it back. showExpences then re-reads the array, rebuilds the rows and sums the
 * amounts with BigDecimal. Both methods read through loadExpences.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expense tracker: the farm's expenses, an item and an amount each, kept in the "EXPENCE_PREF"
 * preferences, with their total.
 */
public class ExpenceCaculator extends Activity {
	EditText editItem, editAmount;
	TextView textTotal;
	ListView listView;
	SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenHeader.setUp(this, R.layout.activity_expence, getIntent().getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId()));
		preferences = getSharedPreferences("EXPENCE_PREF", MODE_PRIVATE);
		editItem = (EditText) findViewById(R.id.expence_item);
		editAmount = (EditText) findViewById(R.id.expence_amount);
		textTotal = (TextView) findViewById(R.id.expence_total);
		listView = (ListView) findViewById(R.id.expence_list);
		findViewById(R.id.expence_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				addExpence();
			}
		});
		showExpences();
	}

	JSONArray loadExpences() {
		try {
			// A missing key reads as "[]". Stored text that cannot be parsed also yields an empty
			// array, so the screen shows an empty list instead of failing.
			return new JSONArray(preferences.getString("entries", "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	void addExpence() {
		String item = editItem.getText().toString().trim();
		String amount = editAmount.getText().toString().trim();
		try {
			// The parse only validates the amount: non-numeric or empty text throws
			// NumberFormatException. The typed string, not the parsed value, is what gets stored.
			new BigDecimal(amount);
			// An empty item raises the same exception, so both bad inputs share one toast.
			if (item.isEmpty())
				throw new NumberFormatException();
			JSONArray entries = loadExpences().put(new JSONObject().put("item", item).put("amount", amount));
			// The whole array is rewritten each time. The fields are cleared and the list redrawn
			// only after this save succeeds.
			preferences.edit().putString("entries", entries.toString()).commit();
		} catch (NumberFormatException | JSONException e) {
			Toast.makeText(this, "Please enter the item and its amount", Toast.LENGTH_SHORT).show();
			return;
		}
		editItem.setText("");
		editAmount.setText("");
		showExpences();
	}

	void showExpences() {
		JSONArray entries = loadExpences();
		ArrayList<String> rows = new ArrayList<String>();
		BigDecimal total = BigDecimal.ZERO;
		for (int i = 0; i < entries.length(); i++) {
			JSONObject entry = entries.optJSONObject(i);
			rows.add(entry.optString("item") + " : " + entry.optString("amount"));
			// BigDecimal keeps the sum exact; for example 10.10 and 5.25 total 15.35 with no
			// binary rounding digits.
			total = total.add(new BigDecimal(entry.optString("amount")));
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		// toPlainString keeps large or small totals out of exponent notation.
		textTotal.setText("Total : " + total.toPlainString());
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}
}
