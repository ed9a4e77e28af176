/*
 * Shows one product passed in the intent: onCreate reads it, shows its name and first image, and
 * sendHttpRequest fetches full details from the ecommerce server with Volley while a progress
 * dialog blocks the screen. The response fills a WebView with the HTML description and the name,
 * brand and price fields, putting a discounted price beside the struck-out original. The buy
 * button opens a quantity dialog that adds an Order to OrderManager, then a summary dialog with
 * the cart total from getTotalAmount and choices to keep shopping or go to checkout.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

public class EcommerceProductDetails extends Activity {
    Context mContext;
    private ProductDetails selectedPrd = null;
    private ProgressDialog busyIndicator = null;
    private RequestQueue queue = null;

    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_product_details);


        // Required Parcelable extra; its mapping id keys the detail request, and it is stored in
        // every order added from this screen.
        selectedPrd = getIntent().getExtras().getParcelable("SELECTED_PRD");

        TextView headerView = (TextView) findViewById(R.id.view_tableviewer_header);
        headerView.setText(selectedPrd.getName());

        setupProductDetailsScreen();

        ImageView iv = (ImageView)findViewById(R.id.imageView1);
        Picasso.with(this)
                .load(selectedPrd.getImg1())
                .placeholder(getResources().getDrawable(R.drawable.default_icon))
                .resize(200,200)
                .centerInside()
                .into(iv);

        // Created after the request is queued, but Volley delivers responses on the main thread
        // after onCreate returns, so busyIndicator is set before any listener dismisses it.
        busyIndicator = new ProgressDialog(this);
        busyIndicator.setMessage("Please wait...");
        busyIndicator.setCancelable(false);
        busyIndicator.show();
    }

    public void setupProductDetailsScreen(){

        // Only sends the detail request; the screen is filled in its response listener.
        sendHttpRequest();
    }

    public void OnHomeBtnClick(View view) {
        Intent dispatchIntent = new Intent(getBaseContext(),Home.class);
        startActivity(dispatchIntent);
        finish();
    }

    public void OnBackBtnClick(View view) {
        Intent dispatchIntent = new Intent(getBaseContext(),EcommerceMainActivity.class);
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
        // Stops the dispatcher threads of the queue created in sendHttpRequest.
        queue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back opens a new main screen and finishes this one instead of just returning.
        Intent dispatchIntent = new Intent(getBaseContext(),EcommerceMainActivity.class);
        startActivity(dispatchIntent);
        finish();
    }


    public void sendHttpRequest() {
        queue = Volley.newRequestQueue(this);

        int id = R.string.ecommerce_url;
        String str = getResources().getString((id));
        String url = str+"/getProductsDetails.php?mappingId="+selectedPrd.getMappingId();
        final StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    public void onResponse(String response) {
                        try
                        {
                            // The response must be a JSON object with prdDesc, prdName, prdBrand
                            // and prdPrice strings and an integer discount. A missing key or
                            // unreadable price jumps to the catch, which logs and closes the
                            // dialog, leaving the fields set so far.
                            JSONObject payload = new JSONObject(response);
                            WebView webView = (WebView) findViewById(R.id.prdwebView);
                            webView.getSettings().setJavaScriptEnabled(true);
                            webView.getSettings().setDefaultTextEncodingName("utf-8");
                            String summary = "<!DOCTYPE html>\n<html>\n<body>" + payload.getString("prdDesc") + "</body></html>";
                            // Base64, so that a '%' or '#' in the description is not read as part of the data URL.
                            webView.loadData(Base64.encodeToString(summary.getBytes("UTF-8"), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");

                            TextView prdName = (TextView) findViewById(R.id.txtPrdNameVal);
                            TextView prdBrand = (TextView) findViewById(R.id.txtPrdBrandVal);
                            TextView prdCost = (TextView) findViewById(R.id.txtProductCostVal);
                            prdName.setText(payload.getString("prdName"));
                            prdBrand.setText(payload.getString("prdBrand"));
                            prdCost.setText(payload.getString("prdPrice"));
                            // Discount is a whole percentage; above zero the price is shown twice,
                            // the original in red and the reduced amount after it in another
                            // color.
                            int discount = payload.getInt("discount");
                            if (discount > 0)
                            {
                                float costPrice = Float.parseFloat(payload.getString("prdPrice"));
                                // Dividing by 100f keeps this in floating point; integer division
                                // would make any discount under 100 become 0. Example: price "200"
                                // and discount 10 give 200 - 200 × 0.1 = 180.0, shown as "180.0".
                                float amountToPay = costPrice - costPrice * (discount/100f);

                                prdCost.setText(Html.fromHtml("<font color='red'>"+payload.getString("prdPrice")+"&nbsp;&nbsp;</font><font size='14px' color='#92BE90'><b>"+amountToPay +"</b>&nbsp;&nbsp; After " + discount + "% Discount</font>"));
                                // Set again as SPANNABLE so getText returns a Spannable that the
                                // cast below accepts and that can take a new span.
                                prdCost.setText(prdCost.getText(), TextView.BufferType.SPANNABLE);
                                // Strike through the original price and the two spaces after it
                                Spannable spannable = (Spannable) prdCost.getText();
                                // The font tag adds no characters, so the price starts at index 0,
                                // and Html.fromHtml turns each &nbsp; into one character, which
                                // gives the length plus 2.
                                spannable.setSpan(new StrikethroughSpan(),0, payload.getString("prdPrice").length()+2,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            else
                            {
                                prdCost.setText(Html.fromHtml("<font size='14px' color='#0E6655'><b>"+payload.getString("prdPrice") + "</b>&nbsp;&nbsp;</font>"));

                            }

                            busyIndicator.dismiss();

                        }
                        catch (Exception e) {
                            Log.d("", "exception " + e.getLocalizedMessage());
                            busyIndicator.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("Response Error:",  "***" );
                        busyIndicator.dismiss();
                        Toast.makeText(EcommerceProductDetails.this, "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }
        );
        queue.add(stringRequest);
    }

    /**
     * Each tap builds a fresh dialog with the quantity reset to 1.
     */
    public void onClickBuyBtn(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.buy_now_view, null);

        ElegantNumberButton quantity = (ElegantNumberButton)dialogView.findViewById(R.id.quantityBtn);
        quantity.setNumber("1");

        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        Button saveBtn = (Button)dialogView.findViewById(R.id.saveBuyBtn);
        Button finishBtn = (Button)dialogView.findViewById(R.id.finishOrderBtn);

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the quantity at save time. The order gets today's date in day, abbreviated
                // month, year form in the device's default locale, along with the chosen quantity
                // and this product. Adding it to OrderManager changes the cart count the main
                // screen shows when it resumes.
                ElegantNumberButton numberBtn = (ElegantNumberButton)dialogView.findViewById(R.id.quantityBtn);
                Log.d("BuyNow", "saveBuyBtn = "+numberBtn.getNumber());
                Order order = new Order();
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                String date = sdf.format(cal.getTime());
                order.setOrderDate(date);
                order.setQuantity(Integer.parseInt(numberBtn.getNumber()));
                order.setProduct(selectedPrd);
                OrderManager.getInstance(getApplicationContext()).addProduct(order);
                alertDialog.dismiss();
                // The quantity dialog closes before the cart summary opens, so only one dialog is
                // on screen.
                showOrderDetailAlert();
            }
        });

        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * The summary covers the whole cart, not just this product; its item count is the number of
     * Order entries, not the sum of their quantities.
     */
    void showOrderDetailAlert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View alertDetailsView = inflater.inflate(R.layout.order_details_alert, null);

        builder.setView(alertDetailsView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        TextView totalAmount = (TextView)alertDetailsView.findViewById(R.id.totalAmountTxt);
        TextView totalItems = (TextView)alertDetailsView.findViewById(R.id.totalItemsTxt);
        ArrayList<Order> orders = OrderManager.getInstance(mContext).getOrders();
        totalAmount.setText("Total amount to pay :  "+getTotalAmount(orders));
        totalItems.setText("Total items in cart :  "+orders.size());

        Button cont= (Button)alertDetailsView.findViewById(R.id.continuePurchaseBtn);
        Button finish = (Button)alertDetailsView.findViewById(R.id.placeOrderBtn);

        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                // Both choices finish this screen: continue opens a new main screen, and place
                // order opens checkout.
                Intent dispatchIntent = new Intent(EcommerceProductDetails.this, EcommerceMainActivity.class);
                startActivity(dispatchIntent);
                finish();
            }
        });
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                Intent dispatchIntent = new Intent(EcommerceProductDetails.this, FinishOrderActivity.class);
                startActivity(dispatchIntent);
                finish();
            }
        });
    }

    /**
     * Sums price times quantity over every order, lowering the price by the product's discount
     * percentage when that is above zero. Example: cost "50" with no discount and quantity 2 adds
     * 100; cost "200" with a 10 percent discount and quantity 1 adds 180; the total is 280.0. An
     * empty cart gives 0.0, and a cost that Float.parseFloat cannot read throws
     * NumberFormatException to the caller.
     */
    private double getTotalAmount(ArrayList<Order> orders) {
        double amount = 0;
        for (Order order : orders) {
            if (order.getProduct().getDiscount() > 0)
            {
                int discount = order.getProduct().getDiscount();
                float costPrice = Float.parseFloat(order.getProduct().getCost());
                amount += ((costPrice - costPrice * (discount / 100f)) * order.getQuantity());
            }
            else
            {
                amount += (order.getQuantity()*Float.parseFloat(order.getProduct().getCost()));
            }
        }
        return amount;
    }
}
