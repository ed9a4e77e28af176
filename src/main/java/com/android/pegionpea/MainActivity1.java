/*
 * Turns three typed numbers into a season's income and profit with exact BigDecimal arithmetic.
 * Any unreadable field clears the result and shows a toast instead.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.common.constants.AppStaticData;

import java.math.BigDecimal;

/**
 * Cost and profit calculator: the yield in quintals times the price per quintal is the season's
 * income, and the income less the cultivation cost its profit.
 */
public class MainActivity1 extends Activity {
	EditText editCost, editYield, editPrice;
	TextView textResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenHeader.setUp(this, R.layout.activity_profit, getIntent().getIntExtra("submenuheaderid", AppStaticData.getHomeHeaderId()));
		editCost = (EditText) findViewById(R.id.profit_cost);
		editYield = (EditText) findViewById(R.id.profit_yield);
		editPrice = (EditText) findViewById(R.id.profit_price);
		textResult = (TextView) findViewById(R.id.profit_result);
		findViewById(R.id.profit_calculate).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View clickedView) {
				calculate();
			}
		});
	}

	void calculate() {
		try {
			// BigDecimal throws NumberFormatException on empty or non-numeric text, and the catch
			// below turns that into the prompt.
			BigDecimal cost = new BigDecimal(editCost.getText().toString().trim());
			BigDecimal income = new BigDecimal(editYield.getText().toString().trim())
					.multiply(new BigDecimal(editPrice.getText().toString().trim()));
			// Example: cost 20000, yield 8 quintals and price 6500 give income 52000 and profit
			// 32000. A loss shows as a negative profit.
			textResult.setText("Income : " + income.toPlainString() + "\nProfit : " + income.subtract(cost).toPlainString());
		} catch (NumberFormatException e) {
			// The old result is cleared so that a stale figure is not left beside bad input.
			textResult.setText("");
			Toast.makeText(this, "Please enter the cost, the yield and the price", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		ScreenHeader.goHome(this);
	}
}
