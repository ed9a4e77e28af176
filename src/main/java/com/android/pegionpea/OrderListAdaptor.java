/*
 * Shows each saved cart order as a row with the product name, quantity and a Picasso-loaded
 * thumbnail, plus buttons to remove the order or open its product. Removal goes through the
 * OrderManager singleton, which rewrites the stored cart, and then calls the listener with null.
 * Each button keeps its row position as a string tag, which the click reads back.
 */
package com.android.pegionpea;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilio.pegionpea.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OrderListAdaptor extends ArrayAdapter<Order> {
    Context mContext= null;
    /**
     * Set by the constructor and called with null after each removal.
     */
    BannerDownloadListner listner;
    private ArrayList<Order> dataSet;

    public OrderListAdaptor(Context context, ArrayList<Order> data, BannerDownloadListner listnr) {
        super(context, R.layout.order_cart_item, data);
        this.mContext=context;
        this.dataSet = data;
        listner = listnr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, so nothing from an earlier row carries over.
        View rowView = inflater.inflate(R.layout.order_cart_item, parent, false);

        Order order = dataSet.get(position);
        ProductDetails product = order.getProduct();

        TextView productName =  rowView.findViewById(R.id.productName);
        TextView prdQty =  rowView.findViewById(R.id.prdQty);

        productName.setText(product.getName());
        prdQty.setText("Qantity : "+order.getQuantity());

        Button removeButt = rowView.findViewById(R.id.removeFromCart);
        removeButt.setTag(position+"");
        removeButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the position stored when the row was built; the size check skips a click
                // whose position is no longer inside dataSet.
                int itemPosition = Integer.parseInt(v.getTag().toString());
                if (dataSet.size() > itemPosition) {
                    // Removal is by index in the manager's own list, so this position has to point
                    // at the same order there.
                    OrderManager.getInstance(mContext.getApplicationContext()).removeProduct(itemPosition);
                    notifyDataSetChanged();
                    listner.onImageDownloadFinish(null);
                }
            }
        });

        Button detailsButt = rowView.findViewById(R.id.detailsBtn);
        detailsButt.setTag(position+"");
        detailsButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = Integer.parseInt(v.getTag().toString());
                if (dataSet.size() > itemPosition) {
                    Log.d("ProductsListAdaptor", "Item position :" + itemPosition);
                    Intent in = new Intent(mContext, EcommerceProductDetails.class);
                    in.putExtra("SELECTED_PRD", dataSet.get(itemPosition).getProduct());
                    // The current screen is finished right after, which needs mContext to be an
                    // Activity because of the cast.
                    mContext.startActivity(in);
                    ((Activity) mContext).finish();
                }
            }
        });

        ImageView imageView = rowView.findViewById(R.id.imageView);
        // The thumbnail is scaled to fit 100 by 100 pixels, with the default icon shown until it
        // loads.
        Picasso.with(mContext)
                .load(product.getImg1())
                .placeholder(mContext.getResources().getDrawable(R.drawable.default_icon))
                .resize(100,100)
                .centerInside()
                .into(imageView);

        return rowView;
    }
}
