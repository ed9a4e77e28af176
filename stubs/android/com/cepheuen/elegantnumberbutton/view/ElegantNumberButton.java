// Stand-in for the ElegantNumberButton library: a "− number +" control on framework views.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {
    private final TextView number;

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button minus = new Button(context);
        minus.setText("−");
        number = new TextView(context);
        number.setPadding(24, 0, 24, 0);
        Button plus = new Button(context);
        plus.setText("+");
        addView(minus);
        addView(number);
        addView(plus);
        // Starts at 1 and never steps below 1; the library takes initialNumber and finalNumber
        // from layout attributes, which this stub ignores.
        setNumber("1");
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(-1);
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(1);
            }
        });
    }

    private void step(int by) {
        setNumber(String.valueOf(Math.max(1, Integer.parseInt(getNumber()) + by)));
    }

    public String getNumber() {
        return number.getText().toString();
    }

    public void setNumber(String value) {
        number.setText(value);
    }
}
