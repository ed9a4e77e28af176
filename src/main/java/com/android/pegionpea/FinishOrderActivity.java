/*
 * Shows the cart that OrderManager holds, its total and the stored delivery address, and posts the
 * order to the shop. The activity passes itself to OrderListAdaptor as a BannerDownloadListner,
 * and its onImageDownloadFinish redraws the list and the total when the cart changes. placeOrder
 * turns each cart line into a JSON object and sends the lines with the mobile number, address,
 * total and payment mode. PlaceOrderTask posts them off the main thread. Only on status code 0
 * does it clear the cart and return to the shop.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilio.pegionpea.R;
import com.android.util.JSONParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checkout: the cart, its total and the delivery address; Place Order sends the order to the shop,
 * paid as cash on delivery.
 */
public class FinishOrderActivity extends Activity implements BannerDownloadListner {
    private ArrayList<Order> orders;
    private OrderListAdaptor adaptor;
    private TextView totalView;
    private String address;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal must be requested before setContentView, or Android throws. The
        // full-screen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_finish_order);

        TextView headerView = (TextView) findViewById(R.id.view_tableviewer_header);
        headerView.setText("Your Cart");
        // The adaptor removes rows through OrderManager by index, so it gets the very list
        // OrderManager holds.
        orders = OrderManager.getInstance(getApplicationContext()).getOrders();
        adaptor = new OrderListAdaptor(this, orders, this);
        ((ListView) findViewById(R.id.orderList)).setAdapter(adaptor);
        totalView = (TextView) findViewById(R.id.txtTotalCost);
        // Mode 0 is MODE_PRIVATE. With nothing stored, the address is an empty string.
        address = getSharedPreferences("PREFERENCE", 0).getString("adreess", "");
        ((TextView) findViewById(R.id.txtDeliveryAdd)).setText("Deliver to : " + address);
        updateTotal();

        findViewById(R.id.placeOrderBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });
    }

    private void updateTotal() {
        // The total is recomputed from the live orders list on every call, so it follows rows
        // removed through the adaptor.
        totalView.setText("Total amount to pay :  " + ProductsListAdaptor.getTotalAmount(orders));
    }

    private void placeOrder() {
        // An empty cart stops here with a toast, and no request is made.
        if (orders.isEmpty()) {
            Toast.makeText(this, "Your cart is empty", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONArray products = new JSONArray();
        try {
            // Each line becomes an object with mappingId, name, image and quantity. The whole
            // array travels as one "products" form field below.
            for (Order order : orders) {
                products.put(new JSONObject().put("mappingId", order.getProduct().getMappingId())
                        .put("name", order.getProduct().getName()).put("image", order.getProduct().getImg1())
                        .put("quantity", order.getQuantity()));
            }
        } catch (Exception e) {
            // If any line fails to build, nothing is sent and no message is shown.
            return;
        }
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("mobile", getSharedPreferences("PREFERENCE", 0).getString("number", "")));
        params.add(new BasicNameValuePair("address", address));
        // The total is computed again from the same list, so it matches the figure on screen.
        params.add(new BasicNameValuePair("total", String.valueOf(ProductsListAdaptor.getTotalAmount(orders))));
        params.add(new BasicNameValuePair("modeOfPayment", "Cash on delivery"));
        params.add(new BasicNameValuePair("products", products.toString()));
        new PlaceOrderTask(params).execute();
    }

    private void openShop() {
        startActivity(new Intent(this, EcommerceMainActivity.class));
        // finish takes checkout off the back stack, so Back from the shop does not return here.
        finish();
    }

    public void OnBackBtnClick(View view) {
        openShop();
    }

    @Override
    public void onBackPressed() {
        openShop();
    }

    @Override
    public void onImageDownloadFinish(Banner banner) {
        // Called with null after a row was removed from the cart.
        adaptor.notifyDataSetChanged();
        updateTotal();
    }

    @Override
    public void onProductListDownloadFinish() {
    }

    private class PlaceOrderTask extends AsyncTask<Void, Void, JSONObject> {
        private final List<NameValuePair> params;

        PlaceOrderTask(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        protected JSONObject doInBackground(Void... voids) {
            // The order goes to the shop base URL with "/placeOrder.php" appended.
            return new JSONParser().makeHttpRequest(getString(R.string.ecommerce_url) + "/placeOrder.php", "POST", params);
        }

        @Override
        protected void onPostExecute(JSONObject reply) {
            // A missing statusCode defaults to 1, so only an explicit 0 counts as success.
            if (reply.optInt("statusCode", 1) != 0) {
                Toast.makeText(FinishOrderActivity.this, "Could not place the order, please try later", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(FinishOrderActivity.this, "Order placed : " + reply.optString("orderNo"), Toast.LENGTH_SHORT).show();
            // The cart is cleared only after success, so a failed order keeps it for another try.
            OrderManager.getInstance(getApplicationContext()).clearOrders();
            openShop();
        }
    }
}
