/*
 * Full-screen screen that lists the past orders passed in through its intent, one row per order,
 * built by PreviousOrdersListAdaptor.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilio.pegionpea.R;

import java.util.ArrayList;

public class PreviousOrdersActivity extends Activity {
    static String TAG = "PreviousOrdersActivity";
    private ListView listView = null;
    private PreviousOrdersListAdaptor adaptor =  null;
    private ArrayList<PreviousOrder> data = new ArrayList<>();
    private String deliveryAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView, since requestWindowFeature has to be
        // called before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_previous_orders);

        // Replaces the empty list made at construction with the list stored under "PREV_ORDERS",
        // and the adaptor is given this same list.
        data = getIntent().getParcelableArrayListExtra("PREV_ORDERS");

        TextView headerTxt = findViewById(R.id.view_tableviewer_header);
        headerTxt.setText("My Recent Orders");

        listView =  findViewById(R.id.categoryList);
        TextView emptyText = findViewById(R.id.emptyTextView);
        // The empty-state text is hidden whatever the size of the list.
        emptyText.setVisibility(View.GONE);

        adaptor = new PreviousOrdersListAdaptor(this, data);
        listView.setAdapter(adaptor);
    }

    public void OnBackBtnClick(View v ){
        finish();
    }
}
