/*
 * Builds one row per past order showing its number, date and status, with a details button that
 * opens EcomPrevOrderDetails for that order.
 */
package com.android.pegionpea;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.renrilio.pegionpea.R;

import java.util.ArrayList;

public class PreviousOrdersListAdaptor extends ArrayAdapter<PreviousOrder> {
    Context mContext= null;
    private ArrayList<PreviousOrder> dataSet;

    public PreviousOrdersListAdaptor(Context context, ArrayList<PreviousOrder> data) {
        // The layout given here is used only by ArrayAdapter's own getView, which is overridden,
        // so rows come from prev_order_item instead.
        super(context, R.layout.order_cart_item, data);
        this.mContext=context;
        this.dataSet = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.prev_order_item, parent, false);

        PreviousOrder order = dataSet.get(position);

        TextView ordNo =  rowView.findViewById(R.id.orderNo);
        TextView ordDate =  rowView.findViewById(R.id.ordDate);
        TextView ordStat =  rowView.findViewById(R.id.ordStatus);
        ordNo.setText(order.getOrderNo());
        ordDate.setText(order.getOrderDate());
        ordStat.setText(order.getStatus());

        Button detailsButt = rowView.findViewById(R.id.detailsBtn);
        // The row position is kept as a string tag and parsed back on click, where the size check
        // ignores positions past the end of dataSet.
        detailsButt.setTag(position+"");
        detailsButt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemPosition = Integer.parseInt(v.getTag().toString());
                if (dataSet.size() > itemPosition) {
                    Intent in = new Intent(mContext, EcomPrevOrderDetails.class);
                    // The whole PreviousOrder goes into the extra. The current activity is not
                    // finished, so going back returns to this list.
                    in.putExtra("SELECTED_PREV_ORD", dataSet.get(itemPosition));
                    mContext.startActivity(in);

                }
            }
        });

        return rowView;
    }
}
