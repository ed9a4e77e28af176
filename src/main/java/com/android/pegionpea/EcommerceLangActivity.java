/*
 * Lets the user pick the shop language, stored as "ENG" or "KAN" under the key E-LANG in the
 * "PREFERENCE" shared preferences. onCreate first seeds the value or ticks the matching radio
 * button, then listens for changes and writes each new choice at once. saveLanguage opens the main
 * shop screen, which reads the same key.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.renrilio.pegionpea.R;

public class EcommerceLangActivity extends Activity {
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ecommerce_lang);

        final RadioGroup langGroup = (RadioGroup) findViewById(R.id.lang);
        final SharedPreferences sha = getSharedPreferences("PREFERENCE", 0);
        final SharedPreferences.Editor editor = sha.edit();
        // With no stored choice, ENG is written and no button is ticked here; any stored value
        // other than ENG ticks the second button.
        if (!sha.contains("E-LANG"))
        {
            editor.putString("E-LANG", "ENG");
            editor.commit();
        }
        else
        {
            if (sha.getString("E-LANG", "ENG").equalsIgnoreCase("ENG"))
            {
                // The group's first child stands for ENG and the second for KAN; the listener
                // below relies on the same order.
                RadioButton rd = (RadioButton)langGroup.findViewById(langGroup.getChildAt(0).getId());
                rd.setChecked(true);
            }
            else
            {
                RadioButton rd = (RadioButton)langGroup.findViewById(langGroup.getChildAt(1).getId());
                rd.setChecked(true);
            }
        }

        // Attached after the initial tick, so restoring the saved choice causes no write. The
        // tapped button's position in the group picks the value: 0 writes ENG, 1 writes KAN, and
        // any other position leaves the stored value unchanged. commit() writes synchronously, so
        // the log line reads back the new value.
        langGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View radioButton = langGroup.findViewById(checkedId);
                int idx = langGroup.indexOfChild(radioButton);
                switch (idx) {

                    case 0:
                        editor.putString("E-LANG", "ENG");
                        editor.commit();
                        break;
                    case 1:
                        editor.putString("E-LANG", "KAN");
                        editor.commit();
                        break;

                }
                Log.d("Ecommerce Language","Current Lang : " + sha.getString("E-LANG", ""));
            }
        });
    }

    public void OnHomeBtnClick(View view) {
        Intent dispatchIntent = new Intent(getBaseContext(),Home.class);
        startActivity(dispatchIntent);
        finish();
    }

    public void OnBackBtnClick(View view) {
        Intent dispatchIntent = new Intent(getBaseContext(),Home.class);
        startActivity(dispatchIntent);
        finish();
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
    }

    @Override
    protected void onPause ()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts the main shop screen without finishing this one, so back returns here.
     */
    public void saveLanguage(View view) {
        Intent dispatchIntent = new Intent(getApplicationContext(), EcommerceMainActivity.class);
        startActivity(dispatchIntent);
    }
}
