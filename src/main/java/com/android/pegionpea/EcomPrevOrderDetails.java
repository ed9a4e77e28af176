/*
 * Shows one past order handed over in the launching intent: onCreate reads the order, titles the
 * header with its number, then setupProductDetailsScreen fills the summary fields and builds one
 * table row per product. The product list arrives as a JSON array string inside the order, and
 * Picasso fetches each row's image asynchronously. The back button only finishes this screen,
 * returning to whatever started it.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.renrilio.pegionpea.R;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

public class EcomPrevOrderDetails extends Activity {
    private PreviousOrder selectedOrd = null;

    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_prev_order_details);

        // The order must arrive as a Parcelable extra under this key; the header below and
        // setupProductDetailsScreen both read selectedOrd, so it has to be set before either runs.
        selectedOrd =  getIntent().getExtras().getParcelable("SELECTED_PREV_ORD");

        TextView headerView = (TextView) findViewById(R.id.view_tableviewer_header);
        headerView.setText("Order Details : "+selectedOrd.getOrderNo());

        setupProductDetailsScreen();

    }

    public void setupProductDetailsScreen(){
        TextView orderNo = (TextView)findViewById(R.id.txtOrderNo);
        TextView order_date = (TextView)findViewById(R.id.txtOrderDate);
        TextView order_sts = (TextView)findViewById(R.id.txtOrderStatus);
        TextView pay_mode = (TextView)findViewById(R.id.txtPaymentMode);
        TextView del_charges = (TextView)findViewById(R.id.txtDeliveryCharges);
        TextView del_add = (TextView)findViewById(R.id.txtDeliveryAdd);
        TextView total_cost = (TextView)findViewById(R.id.txtTotalCost);

        orderNo.setText(selectedOrd.getOrderNo());
        order_date.setText(selectedOrd.getOrderDate());
        order_sts.setText(selectedOrd.getStatus());
        pay_mode.setText(selectedOrd.getModeOfPayment());
        del_charges.setText(selectedOrd.getDeliveryCharges());
        del_add.setText(selectedOrd.getDeliveryAddress());
        total_cost.setText(selectedOrd.getTotalCost());

        TableLayout mTableLayout = (TableLayout)findViewById(R.id.tableData);
        LayoutInflater inflater = getLayoutInflater();
        try
        {
            // Each array element must be an object with "name" and "image" strings; a JSON error
            // stops the loop, rows already added stay in the table, and the summary fields set
            // above are unaffected.
            JSONArray prdArray = new JSONArray(selectedOrd.getProductDetails());
            for (int j = 0; j<prdArray.length(); j++)
            {
                JSONObject jsonObject = (JSONObject) prdArray.get(j);
                // Inflated without a parent, so the row is not attached to anything until addView
                // puts it in the table.
                TableRow row = (TableRow) inflater.inflate(R.layout.prev_order_product, null);
                ImageView iv = (ImageView)row.findViewById(R.id.imageView);
                TextView prdName = (TextView) row.findViewById(R.id.txtProductName);
                prdName.setText(jsonObject.getString("name"));
                String imgPath = jsonObject.getString("image");
                // Picasso shows the placeholder until the download finishes, then scales the image
                // to fit within 100 by 100 pixels, keeping its aspect ratio.
                Picasso.with(this)
                        .load(imgPath)
                        .placeholder(getResources().getDrawable(R.drawable.default_icon))
                        .resize(100,100)
                        .centerInside()
                        .into(iv);
                mTableLayout.addView(row);
            }

        }
        catch (Exception e){

        }
    }

    public void OnBackBtnClick(View view) {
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

}
