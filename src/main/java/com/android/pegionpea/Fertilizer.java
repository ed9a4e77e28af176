package com.android.pegionpea;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;

import java.util.Locale;

/**
 * NPK calculator: the Urea, DAP and MOP that give pigeon pea's recommended 25 kg N, 50 kg P2O5
 * and 25 kg K2O per hectare on the farmer's land. DAP (18-46-0) carries all the P2O5 and part of
 * the N, Urea (46 % N) the rest of the N, MOP (60 % K2O) the K2O.
 */
public class Fertilizer extends Activity {
	static final double HECTARES_PER_ACRE = 0.4047;
	static final double N_PER_HECTARE = 25, P2O5_PER_HECTARE = 50, K2O_PER_HECTARE = 25;
	EditText editArea;
	TextView textResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenHeader.setUp(this, R.layout.activity_fertilizer, getIntent().getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId()));
		editArea = (EditText) findViewById(R.id.fertilizer_area);
		textResult = (TextView) findViewById(R.id.fertilizer_result);
		findViewById(R.id.fertilizer_calculate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				calculate();
			}
		});
	}

	void calculate() {
		double acres;
		try {
			acres = Double.parseDouble(editArea.getText().toString().trim());
		} catch (NumberFormatException e) {
			// Unparsable input becomes 0, so it gets the same message as a zero or negative area.
			acres = 0;
		}
		if (acres <= 0) {
			textResult.setText("");
			Toast.makeText(this, "Please enter the land area in acres", Toast.LENGTH_SHORT).show();
			return;
		}
		// For example, 2 acres is 0.8094 ha.
		double hectares = acres * HECTARES_PER_ACRE;
		// DAP is 46 % P2O5: 50 kg/ha on 0.8094 ha needs 88.0 kg DAP.
		double dap = P2O5_PER_HECTARE * hectares / 0.46;
		// N already in the DAP (18 %) is taken off: 20.2 kg less 15.8 leaves 4.4 kg N, or 9.6 kg
		// Urea. DAP gives 19.6 kg N per hectare, so this never goes negative.
		double urea = (N_PER_HECTARE * hectares - dap * 0.18) / 0.46;
		// For 2 acres, 20.2 kg K2O needs 33.7 kg MOP.
		double mop = K2O_PER_HECTARE * hectares / 0.60;
		// Locale.US keeps a dot as the decimal mark in any device language.
		textResult.setText(String.format(Locale.US, "DAP : %.1f kg\nUrea : %.1f kg\nMOP : %.1f kg", dap, urea, mop));
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}
}
