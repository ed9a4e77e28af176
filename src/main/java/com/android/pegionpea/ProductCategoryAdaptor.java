/*
 * Shows category names as a list and paints the row at selectedPosition with the selectedCellColor
 * resource.
 */
package com.android.pegionpea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrilio.pegionpea.R;

import java.util.ArrayList;

public class ProductCategoryAdaptor extends ArrayAdapter<ProductCategory> {
    Context mContext= null;
    /**
     * Starts at 0, so the first row is highlighted at first. A caller that changes it must call
     * notifyDataSetChanged for the rows to be redrawn.
     */
    public int selectedPosition = 0;
    private ArrayList<ProductCategory> dataSet;

    public ProductCategoryAdaptor(Context context, ArrayList<ProductCategory> data) {
        super(context, R.layout.category_list_item, data);
        this.mContext=context;
        this.dataSet = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.category_list_item, parent, false);

        TextView textView = rowView.findViewById(R.id.title);
        textView.setText(dataSet.get(position).getName());

        // Rows are inflated fresh on each call, so every other row keeps the layout's own
        // background.
        if(selectedPosition == position){
            int color = mContext.getResources().getColor(R.color.selectedCellColor);
            rowView.setBackgroundColor(color);
        }

        return rowView;
    }
}
