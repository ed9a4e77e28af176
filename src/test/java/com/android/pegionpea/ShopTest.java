/*
 * Exercises the shop screens: category and product lists with the language switch and category
 * drawer, adding to the cart, product details, behaviour when the shop cannot be reached,
 * checkout, previous orders, the language screen, and a cart kept across a restart. The cart is
 * OrderManager, reached through getInstance. Tests fill it with order() or through the buy dialog,
 * and FinishOrderActivity and ProductsListAdaptor compute totals from its orders. The small
 * helpers read list rows, their text and the count badge beside a button, and openShop waits for
 * the first category to load.
 */
package com.android.pegionpea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.util.JSONParser;
import com.renrilio.pegionpea.R;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView.LoadData;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ShopTest extends AppTestBase {
    private static ListView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter instead of reading what is on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /** The first product shown, or "" while the list is empty. */
    private static String firstProduct(Activity shop) {
        ListView products = list(shop, R.id.productList);
        return products.getAdapter().getCount() == 0 ? "" : text(row(products, 0).findViewById(R.id.productName));
    }

    /**
     * The count badge is the second child of the button's parent, read as text.
     */
    private static String badge(Activity shop, int buttonId) {
        return text(((ViewGroup) shop.findViewById(buttonId).getParent()).getChildAt(1));
    }

    private EcommerceMainActivity openShop() throws Exception {
        EcommerceMainActivity shop = launch(EcommerceMainActivity.class);
        // The shop has loaded its first category once the product list has an adapter.
        waitFor("the first category's products", () -> list(shop, R.id.productList).getAdapter() != null);
        return shop;
    }

    /**
     * Builds a cart entry without the shop: cost is a string, discount a whole percentage, and the
     * image address is derived from the mapping id.
     */
    private static Order order(String mappingId, String name, String cost, int discount, int quantity) {
        ProductDetails product = new ProductDetails();
        product.setMappingId(mappingId);
        product.setName(name);
        product.setCost(cost);
        product.setDiscount(discount);
        product.setImg1("http://images.pegionpea.example/products/" + mappingId + ".png");
        Order order = new Order();
        order.setOrderDate("12-Dec-2026");
        order.setQuantity(quantity);
        order.setProduct(product);
        return order;
    }

    @Test
    public void categoriesProductsLanguageDrawerCartAndDetails() throws Exception {
        registered();
        Home home = launch(Home.class);
        // Tile 2 of the home grid opens the shop.
        View tile = ((android.widget.GridView) home.findViewById(R.id.gridview_home)).getAdapter().getView(2, null, null);
        tile.findViewById(R.id.linearlayout_menuitem).performClick();
        assertEquals(EcommerceMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        EcommerceMainActivity shop = openShop();
        // The shop opens in its default language on the first category header, with 3 categories
        // and 2 products expected.
        assertEquals("ಬೀಜಗಳು", text(shop.findViewById(R.id.view_tableviewer_header)));
        assertEquals(3, list(shop, R.id.categoryList).getAdapter().getCount());
        assertEquals(2, list(shop, R.id.productList).getAdapter().getCount());

        // The language button switches both categories and products to English, then names the
        // language now in use.
        shop.findViewById(R.id.lang).performClick();
        waitFor("the English categories", () -> "Seeds".equals(text(shop.findViewById(R.id.view_tableviewer_header))));
        waitFor("the English products", () -> "Pigeon pea seeds BSMR 736 (1 kg)".equals(firstProduct(shop)));
        assertEquals("English", text(shop.findViewById(R.id.lang)));

        // OnMenuClick opens the category drawer; picking category 1 closes it and loads the
        // fertilizers.
        shop.OnMenuClick(null);
        ListView categories = list(shop, R.id.categoryList);
        assertEquals(View.VISIBLE, categories.getVisibility());
        categories.performItemClick(row(categories, 1), 1, 1);
        assertEquals(View.GONE, categories.getVisibility());
        waitFor("the fertilizers", () -> "DAP 18-46-0 (50 kg)".equals(firstProduct(shop)));

        View dap = row(list(shop, R.id.productList), 0);
        dap.findViewById(R.id.addToCart).performClick();
        AlertDialog buy = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) buy.findViewById(R.id.quantityBtn)).getChildAt(2).performClick();
        // The click before saving, on the third child of the quantity control, leaves a quantity
        // of 2; saving adds one order, so the cart badge reads 1.
        buy.findViewById(R.id.saveBuyBtn).performClick();
        assertEquals("1", badge(shop, R.id.fab));
        AlertDialog summary = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The total is unit price times quantity: 1282.5 × 2 = 2565.0, the same unit cost the
        // details screen shows.
        assertEquals("Total amount to pay :  2565.0", text(summary.findViewById(R.id.totalAmountTxt)));
        assertEquals(2, OrderManager.getInstance(app).getOrders().get(0).getQuantity());

        dap.findViewById(R.id.details).performClick();
        EcommerceProductDetails details = (EcommerceProductDetails) follow(shop);
        waitFor("the product from the shop", () -> "Raitha Gobbara".equals(text(details.findViewById(R.id.txtPrdBrandVal))));
        assertTrue(text(details.findViewById(R.id.txtProductCostVal)).contains("1282.5"));
        // The description is loaded into the WebView base64 encoded, so it is decoded before its
        // text is searched.
        LoadData page = shadowOf((WebView) details.findViewById(R.id.prdwebView)).getLastLoadData();
        assertEquals("base64", page.encoding);
        assertTrue(new String(Base64.decode(page.data, Base64.DEFAULT), StandardCharsets.UTF_8).contains("46% phosphorus and 18% nitrogen."));
    }

    @Test
    public void whenTheShopCannotBeReachedNoScreenStaysBlocked() throws Exception {
        registered();
        String shopPort = System.getProperty("http.proxyPort");
        // Binding port 0 takes a free port, and closing it leaves a port with no listener, so
        // pointing the proxy there makes each shop request fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            EcommerceMainActivity shop = launch(EcommerceMainActivity.class);
            waitFor("the shop to say it cannot be reached", () -> shop.findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE);
            // The progress dialog must be dismissed once the empty text appears, so the screen
            // does not stay blocked.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The original proxy port is restored even when an assertion fails, since later tests
            // reach the shop through it.
            System.setProperty("http.proxyPort", shopPort);
        }

        // Mapping id 999 is not in the shop's list; its details screen must still dismiss its
        // dialog and report the connection problem.
        ProductDetails withdrawn = order("999", "Withdrawn product", "100", 0, 1).getProduct();
        launch(EcommerceProductDetails.class, new Intent(app, EcommerceProductDetails.class).putExtra("SELECTED_PRD", withdrawn));
        waitFor("the details to give up", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Please Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkoutPlacesTheOrderAndEmptiesTheCart() throws Exception {
        registered();
        FinishOrderActivity checkout = launch(FinishOrderActivity.class);
        checkout.findViewById(R.id.placeOrderBtn).performClick();
        // Placing an order with an empty cart is refused with a toast.
        assertEquals("Your cart is empty", ShadowToast.getTextOfLatestToast());

        OrderManager cart = OrderManager.getInstance(app.getApplicationContext());
        // DAP at 1350 with 5% off is 1282.5 each, × 2 = 2565; the seeds at 350 with no discount
        // add 350, for 2915.
        cart.addProduct(order("201", "DAP 18-46-0 (50 kg)", "1350", 5, 2));
        cart.addProduct(order("102", "Pigeon pea seeds TS 3R (2 kg)", "350", 0, 1));
        checkout = launch(FinishOrderActivity.class);
        assertEquals("Total amount to pay :  2915.0", text(checkout.findViewById(R.id.txtTotalCost)));
        ListView rows = list(checkout, R.id.orderList);
        // Removing row 1, the seeds, brings the total back to 2565 and leaves one row.
        row(rows, 1).findViewById(R.id.removeFromCart).performClick();
        assertEquals("Total amount to pay :  2565.0", text(checkout.findViewById(R.id.txtTotalCost)));
        assertEquals(1, rows.getAdapter().getCount());

        checkout.findViewById(R.id.placeOrderBtn).performClick();
        FinishOrderActivity placing = checkout;
        // The order is placed in the background, so the test waits for the checkout to finish
        // before checking the cart.
        waitFor("the order to be placed", placing::isFinishing);
        assertEquals(0, cart.getOrders().size());
        assertEquals(EcommerceMainActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
        // Only the first 17 characters are compared: the fixed text plus the start of the order
        // number.
        assertEquals("Order placed : PP", ShadowToast.getTextOfLatestToast().substring(0, 17));
    }

    @Test
    public void myOrdersCountsListsAndOpensPlacedOrders() throws Exception {
        registered();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", NUMBER));
        params.add(new BasicNameValuePair("address", "Ramesh,Kalagi,Chincholi,Kalaburagi,Karnataka"));
        params.add(new BasicNameValuePair("total", "2565.0"));
        params.add(new BasicNameValuePair("products", "[{\"name\":\"DAP 18-46-0 (50 kg)\",\"image\":\"http://images.pegionpea.example/products/201.png\",\"quantity\":2}]"));
        // An order is placed straight through the placeOrder endpoint so the farmer's number
        // already has one previous order when the shop opens.
        String orderNo = new JSONParser().makeHttpRequest(app.getString(R.string.ecommerce_url) + "/placeOrder.php", "POST", params)
                .getString("orderNo");

        EcommerceMainActivity shop = openShop();
        // The orders count arrives after the shop opens, hence the wait for the badge to read 1.
        waitFor("the orders count", () -> "1".equals(badge(shop, R.id.myOrders)));
        shop.findViewById(R.id.myOrders).performClick();
        PreviousOrdersActivity orders = (PreviousOrdersActivity) follow(shop);
        ListView rows = list(orders, R.id.categoryList);
        assertEquals(orderNo, text(row(rows, 0).findViewById(R.id.orderNo)));
        row(rows, 0).findViewById(R.id.detailsBtn).performClick();
        EcomPrevOrderDetails details = (EcomPrevOrderDetails) follow(orders);
        assertEquals("2565.0", text(details.findViewById(R.id.txtTotalCost)));
        assertEquals("Cash on delivery", text(details.findViewById(R.id.txtPaymentMode)));
        // The details table is expected to hold 8 children for this one-product order.
        assertEquals(8, ((ViewGroup) details.findViewById(R.id.tableData)).getChildCount());
    }

    @Test
    public void shopLanguageScreenSavesTheChoiceAndOpensTheShop() throws Exception {
        // With ENG saved, the first radio button starts checked.
        app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).edit().putString("E-LANG", "ENG").commit();
        EcommerceLangActivity language = launch(EcommerceLangActivity.class);
        RadioGroup group = language.findViewById(R.id.lang);
        assertTrue(((android.widget.RadioButton) group.getChildAt(0)).isChecked());
        group.check(group.getChildAt(1).getId());
        // Checking the second button stores KAN at once, before saveLanguage is called.
        assertEquals("KAN", app.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE).getString("E-LANG", null));
        language.saveLanguage(null);
        assertEquals(EcommerceMainActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCartSurvivesARestartOfTheApp() throws Exception {
        OrderManager.getInstance(app).addProduct(order("101", "Pigeon pea seeds BSMR 736 (1 kg)", "200", 10, 3));
        // After startHost the same order must come back with its quantity, cost and discount.
        startHost();
        ArrayList<Order> cart = OrderManager.getInstance(app).getOrders();
        assertEquals(1, cart.size());
        assertEquals(3, cart.get(0).getQuantity());
        assertEquals("200", cart.get(0).getProduct().getCost());
        assertEquals(10, cart.get(0).getProduct().getDiscount());
        // 200 less 10% is 180, times 3 gives 540.0.
        assertEquals(540.0, ProductsListAdaptor.getTotalAmount(cart), 0.001);
    }
}
