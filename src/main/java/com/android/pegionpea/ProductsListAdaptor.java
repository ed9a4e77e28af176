/*
 * Shows the product catalogue as rows with name, price, thumbnail and buttons, and drives the
 * add-to-cart flow. Adding opens a quantity dialog. Saving creates an Order dated today, stores it
 * through the OrderManager singleton, refreshes the host's cart count and opens a summary dialog
 * with the cart total and item count. From the summary the user can keep shopping or go on to
 * FinishOrderActivity. Details and image taps open EcommerceProductDetails and finish the current
 * screen. Because of the casts, the context must be an Activity, and for saving it must be an
 * EcommerceMainActivity.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.pegionpea.R;
import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class ProductsListAdaptor extends ArrayAdapter<ProductDetails> {
    Context mContext= null;
    private ArrayList<ProductDetails> dataSet;

    public ProductsListAdaptor(Context context, ArrayList<ProductDetails> data) {
        super(context, R.layout.product_list_item, data);
        this.mContext=context;
        this.dataSet = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.product_list_item, parent, false);

        ProductDetails prd = dataSet.get(position);

        TextView productName =  rowView.findViewById(R.id.productName);
        productName.setText(prd.getName());

        TextView productCost =  rowView.findViewById(R.id.productCost);
        // discount is a whole percentage; a value of 0 or below shows only the plain price.
        int discount = prd.getDiscount();
        if(discount > 0){
            // getCost must be a numeric string, or parseFloat throws NumberFormatException.
            float cost = Float.parseFloat(prd.getCost());
            // Price after discount, computed in float: a cost of "200" with discount 15 gives 200
            // - 200*0.15 = 170.0, shown as "170.0".
            float newCost = cost - (cost*(discount/100f));
            productCost.setText(Html.fromHtml("<font color='#7B241C'>"+prd.getCost()+"&nbsp;&nbsp;</font>"
                    +"<font size='14px' color='#0E6655'><b>"+newCost+"</b>&nbsp;&nbsp; After "+discount+"% Discount</font>"));
            // Setting the text again with BufferType.SPANNABLE makes getText return a Spannable,
            // which the cast below needs.
            productCost.setText(productCost.getText(), TextView.BufferType.SPANNABLE);
            Spannable spannable = (Spannable)productCost.getText();
            // The styled text starts with the original price, so the span from 0 to length+1
            // covers that price and the first non-breaking space. For "200" it runs from 0 to 4.
            spannable.setSpan(
                    new StrikethroughSpan(),
                    0, // start
                    prd.getCost().length()+1, // end
                    Spannable.SPAN_MARK_MARK
            );
        }else{
            productCost.setText(Html.fromHtml("<font size='14px' color='#0E6655'><b>"+prd.getCost()+"</b>&nbsp;&nbsp;</font>"));
        }
        Button addCartButt = rowView.findViewById(R.id.addToCart);
        // In the click the tag is only logged; the order uses prd, captured from this call of
        // getView.
        addCartButt.setTag(position+"");
        addCartButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = Integer.parseInt(v.getTag().toString());
                Log.d("ProductsListAdaptor", "Item position :"+itemPosition);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                // Get the layout inflater
                final Activity activity = (Activity) mContext;
                LayoutInflater inflater = activity.getLayoutInflater();

                final View dialogView = inflater.inflate(R.layout.buy_now_view, null);

                ElegantNumberButton quantityBtn = (ElegantNumberButton)dialogView.findViewById(R.id.quantityBtn);
                // Each dialog starts with a quantity of 1.
                quantityBtn.setNumber("1");
                builder.setView(dialogView);

                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Button saveBuyBtn = dialogView.findViewById(R.id.saveBuyBtn);
                Button finishOrderBtn = dialogView.findViewById(R.id.finishOrderBtn);

                saveBuyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ElegantNumberButton quantityBtn = (ElegantNumberButton)dialogView.findViewById(R.id.quantityBtn);
                        Log.d("BuyNow", "saveBuyBtn = "+quantityBtn.getNumber());
                        Order order = new Order();

                        Calendar cal = Calendar.getInstance();
                        // The pattern gives the day, the month abbreviated in the default locale,
                        // and a four-digit year.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                        order.setOrderDate(sdf.format(cal.getTime()));
                        order.setQuantity(Integer.parseInt(quantityBtn.getNumber()));
                        order.setProduct(prd);
                        // addProduct appends to the manager's list and rewrites order.json before
                        // the dialog closes.
                        OrderManager.getInstance(mContext.getApplicationContext()).addProduct(order);
                        // After closing the dialog, the host is cast to EcommerceMainActivity to
                        // refresh its cart count, and then the summary dialog opens.
                        alertDialog.dismiss();
                        ((EcommerceMainActivity)activity).updateCartCount();
                        showOrderDetailAlert();
                    }
                });
                // This button only closes the dialog and saves nothing.
                finishOrderBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        Button detailsButt = rowView.findViewById(R.id.details);
        detailsButt.setTag(position+"");
        detailsButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = Integer.parseInt(v.getTag().toString());
                Log.d("ProductsListAdaptor", "Item position :"+itemPosition);
                // Opens the product's details and finishes this screen, as the image click below
                // also does.
                Intent in = new Intent(mContext, EcommerceProductDetails.class);
                in.putExtra("SELECTED_PRD", dataSet.get(itemPosition));
                mContext.startActivity(in);
                ((Activity)mContext).finish();
            }
        });

        ImageView imageView = rowView.findViewById(R.id.imageView);
        imageView.setTag(position+"");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = Integer.parseInt(v.getTag().toString());
                Log.d("ProductsListAdaptor", "Item position :"+itemPosition);
                Intent in = new Intent(mContext, EcommerceProductDetails.class);
                in.putExtra("SELECTED_PRD", dataSet.get(itemPosition));
                mContext.startActivity(in);
                ((Activity)mContext).finish();
            }
        });
        // The thumbnail is scaled to fit 100 by 100 pixels, with the default icon shown while it
        // loads.
        Picasso.with(mContext)
                .load(prd.getImg1())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_icon))
                .resize(100,100)
                .centerInside()
                .into(imageView);

        return rowView;
    }

    void showOrderDetailAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Get the layout inflater
        final Activity activity = (Activity) mContext;
        LayoutInflater inflater = activity.getLayoutInflater();

        final View dialogView = inflater.inflate(R.layout.order_details_alert, null);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        TextView totalAmountTxt = (TextView) dialogView.findViewById(R.id.totalAmountTxt);
        TextView totalItemsTxt = (TextView) dialogView.findViewById(R.id.totalItemsTxt);

        // getOrders rereads order.json, so the summary includes the order just saved. The item
        // count is the number of orders, not the sum of their quantities.
        ArrayList<Order> orders = OrderManager.getInstance(mContext).getOrders();
        totalAmountTxt.setText("Total amount to pay :  "+getTotalAmount(orders));
        totalItemsTxt.setText("Total items in cart :  "+orders.size());

        Button continueBtn = dialogView.findViewById(R.id.continuePurchaseBtn);
        Button placeOrderBtn = dialogView.findViewById(R.id.placeOrderBtn);

        continueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        placeOrderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, opens FinishOrderActivity and finishes this screen.
                alertDialog.dismiss();
                Intent in = new Intent(mContext, FinishOrderActivity.class);
                mContext.startActivity(in);
                ((Activity)mContext).finish();

            }
        });
    }
    /**
     * Sums discounted price times quantity over every order, and an empty list gives 0. For
     * example, 2 of a "200" product at 15% (340) plus 3 of a "50" product with no discount (150)
     * gives 490.0. Each line is computed in float and then added to a double total.
     */
    static double getTotalAmount(ArrayList<Order> orders){
        double total = 0;
        for(Order order : orders){
            ProductDetails prod = order.getProduct();
            int discount = prod.getDiscount();
            double prdCost = 0;
            if (discount > 0) {
                float cost = Float.parseFloat(prod.getCost());
                float newCost = cost - (cost * (discount / 100f));
                prdCost = newCost*order.getQuantity();
            }else {
                prdCost = Float.parseFloat(prod.getCost())*order.getQuantity();
            }
            total += prdCost;
        }
        return total;
    }
}
