/*
 * Main shop screen: a slide-in category list on the left and a product list for the chosen
 * category. onCreate reads the language from shared preferences, shows a blocking progress dialog
 * and gives GetCategoriesTask the data list to fill. onImageDownloadFinish then builds the
 * category adapter and requests products for the first category, and onProductListDownloadFinish
 * shows them and closes the dialog. Two floating buttons carry badges, one for the cart count from
 * OrderManager and one for past orders fetched on every resume; they open the checkout and
 * past-orders screens.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilio.pegionpea.R;

import java.util.ArrayList;

public class EcommerceMainActivity extends Activity implements BannerDownloadListner, GetPreviousOrdersTask.PreviousOrdersListener {
    private ListView categoryList = null;
    private ProductCategoryAdaptor adaptor = null;
    /**
     * Category list handed to GetCategoriesTask to fill; cleared and refilled on a language
     * switch, and read by position when a category is tapped.
     */
    ArrayList<ProductCategory> data = null;
    private boolean drawerState = false;
    private ProductCategory selectedCat = null;
    private ArrayList<ProductDetails> productsData = null;
    private ListView productList = null;
    private ProductsListAdaptor prdListAdaptor = null;
    private CustomBadgeView badge = null, ordersBadge = null;
    private ProgressDialog busyIndicator = null;
    /**
     * Starts empty so the orders button works before the first fetch; each successful fetch
     * replaces it whole.
     */
    private ArrayList<PreviousOrder> prevOrders = new ArrayList<PreviousOrder>();

    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        data = new ArrayList<ProductCategory>();
        setContentView(R.layout.activity_ecommerce_main);

        SharedPreferences sha = getSharedPreferences("PREFERENCE", 0);
        final SharedPreferences.Editor editor = sha.edit();
        // The default here is KAN, and the key is written only when absent, so a first visit shows
        // the R.string.kanadda label.
        String curLang = sha.getString("E-LANG", "KAN");
        if (!sha.contains("E-LANG"))
        {
            editor.putString("E-LANG", "KAN");
            editor.commit();
        }
        final TextView langView = (TextView)findViewById(R.id.lang);
        if (curLang.equalsIgnoreCase("KAN"))
        {
            langView.setText(getResources().getString(R.string.kanadda));
        }
        else if (curLang.equalsIgnoreCase("ENG"))
        {
            langView.setText("English");
        }
        // Stays up until a product list arrives or the category fetch comes back empty;
        // setCancelable(false) stops the user from dismissing it.
        busyIndicator = new ProgressDialog(this);
        busyIndicator.setMessage("Please wait...");
        busyIndicator.setCancelable(false);
        busyIndicator.show();
        GetCategoriesTask task = GetCategoriesTask.getInstance(getApplicationContext(),getString(R.string.crop_name),curLang);
        task.listner = this;
        // The activity is set as listner before the request is sent; onImageDownloadFinish below
        // builds the category list from data.
        task.sendHttpRequest(data);

        categoryList = (ListView)findViewById(R.id.categoryList);
        SlideAnimationUtil.slideOutToLeft(getApplicationContext(), categoryList, true);
        drawerState = false;
        productList = (ListView)findViewById(R.id.productList);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens checkout only once categories have loaded, and finishes this screen so
                // back from checkout does not return here.
                if (data!=null && data.size()>0) {
                    Intent dispatchIntent = new Intent(EcommerceMainActivity.this, FinishOrderActivity.class);
                    startActivity(dispatchIntent);
                    finish();
                }
            }
        });

        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setSelected(true);
                // Stores the position so the adapter can highlight it; onCategorySelected
                // refreshes the adapter. The dialog is shown after the product request is queued
                // and is closed by onProductListDownloadFinish.
                adaptor.selectedPosition = position;
                ProductCategory ev = data.get(position);
                onCategorySelected(ev);
                busyIndicator.show();
            }
        });
        setCartCount(fab);
        FloatingActionButton myOrders = (FloatingActionButton)findViewById(R.id.myOrders);
        setOrdersCount(myOrders);
        myOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dispatchIntent = new Intent(EcommerceMainActivity.this, PreviousOrdersActivity.class);
                // Sends the orders held at click time, which stay empty until the first fetch
                // succeeds.
                dispatchIntent.putParcelableArrayListExtra("PREV_ORDERS", prevOrders);
                startActivity(dispatchIntent);
            }
        });
    }

    public void OnHomeBtnClick(View view) {
        Intent dispatchIntent = new Intent(getBaseContext(),Home.class);
        startActivity(dispatchIntent);
        finish();
    }

    /**
     * Flips between KAN and ENG, saves the choice, updates the label and reloads categories in the
     * new language; a stored value that is neither leaves preference and label as they are but
     * still reloads with that value.
     */
    public void OnLangBtnClick(View view) {
        SharedPreferences sha = getSharedPreferences("PREFERENCE", 0);
        final SharedPreferences.Editor editor = sha.edit();
        String curLang = sha.getString("E-LANG", "KAN");
        final TextView langView = (TextView)findViewById(R.id.lang);
        if (curLang.equalsIgnoreCase("KAN"))
        {
            editor.putString("E-LANG", "ENG");
            editor.commit();
            curLang = "ENG";
            langView.setText("English");
        }
        else if (curLang.equalsIgnoreCase("ENG"))
        {
            editor.putString("E-LANG", "KAN");
            editor.commit();
            curLang = "KAN";
            langView.setText(getResources().getString(R.string.kanadda));
        }
        GetCategoriesTask task = GetCategoriesTask.getInstance(getApplicationContext(),getString(R.string.crop_name),curLang);
        task.listner = this;
        // Emptied first because the task fills this same list; the category callback then rebuilds
        // the adapter and reloads products for the first category.
        data.clear();
        task.sendHttpRequest(data);

    }

    public void OnMenuClick(View view) {
        if (drawerState)
        {
            SlideAnimationUtil.slideOutToLeft(getApplicationContext(), categoryList, false);
        }
        else
        {
            SlideAnimationUtil.slideInFromLeft(getApplicationContext(), categoryList, false);
        }
        // Flipped after the animation is chosen, so it records the state the list was just moved
        // to.
        drawerState = !drawerState;
    }

    @Override
    protected void onResume ()
    {
        super.onResume();

        // Runs on every resume, so items added on other screens show in the cart badge, and past
        // orders are re-fetched for the mobile number stored under "number" (an empty string if
        // none).
        updateCartCount();
        SharedPreferences sha = getSharedPreferences("PREFERENCE", 0);
        String mobNo = sha.getString("number", "");
        GetPreviousOrdersTask task = GetPreviousOrdersTask.getInstance(getApplicationContext(), mobNo);
        task.listner = this;
        task.sendHttpRequest();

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
        Intent dispatchIntent = new Intent(getBaseContext(),Home.class);
        startActivity(dispatchIntent);
        finish();
    }

    @Override
    public void onImageDownloadFinish(Banner banner) {
        TextView emptyView = (TextView)findViewById(R.id.emptyTextView);
        adaptor = new ProductCategoryAdaptor(this,data);
        adaptor.selectedPosition = 0;
        if (data.size() == 0)
        {
            emptyView.setText("Please Check Your Internet Connection");
            emptyView.setVisibility(View.VISIBLE);
            // No products will be asked for, so nothing else ends the wait.
            busyIndicator.dismiss();
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }
        categoryList.setAdapter(adaptor);
        if (data.size()>0)
        {
            selectedCat = data.get(0);
            TextView headerView = (TextView) findViewById(R.id.view_tableviewer_header);
            headerView.setText(selectedCat.getName());
            // A fresh list for each request, so the adapter made in onProductListDownloadFinish
            // holds only this category's products.
            productsData = new ArrayList<>();
            GetProductsTask task1 = GetProductsTask.getInstance(getApplicationContext(), getString(R.string.crop_name), selectedCat.getId());
            task1.listner = this;
            task1.sendHttpRequest(productsData);
        }

    }

    @Override
    public void onProductListDownloadFinish() {
        // A new adapter is built over productsData each time. An empty result hides the list and
        // shows the message instead; the dialog is dismissed in both cases.
        prdListAdaptor = new ProductsListAdaptor(this,productsData);
        TextView emptyView = (TextView)findViewById(R.id.emptyTextView);

        if (productsData.size() == 0)
        {
            emptyView.setText("No Products Available. Please Check Your Internet Connection");
            emptyView.setVisibility(View.VISIBLE);
            productList.setVisibility(View.INVISIBLE);
        }
        else
        {
            productList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        productList.setAdapter(prdListAdaptor);

        busyIndicator.dismiss();
    }

    /**
     * A null category skips the header update and product request but still closes the drawer,
     * flips drawerState and refreshes the category adapter so the new highlight shows.
     */
    public void onCategorySelected(ProductCategory prdCat) {

        if (prdCat != null)
        {
            selectedCat = prdCat;
            TextView headerView = (TextView) findViewById(R.id.view_tableviewer_header);
            headerView.setText(selectedCat.getName());
            productsData = new ArrayList<ProductDetails>();

            GetProductsTask task1 = GetProductsTask.getInstance(getApplicationContext(), getString(R.string.crop_name), selectedCat.getId());
            task1.listner = this;
            task1.sendHttpRequest(productsData);
        }
        SlideAnimationUtil.slideOutToLeft(getApplicationContext(), categoryList, false);
        drawerState = !drawerState;
        adaptor.notifyDataSetChanged();
    }

    private void setCartCount(View v)
    {
        // Starts at "0"; updateCartCount in onResume replaces it with the OrderManager count.
        badge = new CustomBadgeView(this,v);
        badge.setBadgePosition(1);
        badge.setText("0");
        badge.show();
    }

    public void updateCartCount() {
        int count = OrderManager.getInstance(this).getOrders().size();
        if (badge!=null) {
            badge.setText(count + "");
        }
    }

    private void setOrdersCount(View v)
    {
        ordersBadge = new CustomBadgeView(this, v);
        ordersBadge.setBadgePosition(1);
        ordersBadge.setText("0");
        ordersBadge.show();
    }

    public void updateOrdersCount() {
            int count = prevOrders.size();
            if (ordersBadge!=null) {
                    ordersBadge.setText(count + "");
            }
    }

    @Override
    public void onPreviousOrdersSuccess(ArrayList<PreviousOrder> orders) {
        prevOrders = orders;
        updateOrdersCount();
    }

    @Override
    public void onPreviousOrdersFailure() {

    }
}
