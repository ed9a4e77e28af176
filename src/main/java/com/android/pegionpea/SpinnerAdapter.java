package com.android.pegionpea;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * A list of choices whose last item is the prompt: it is left out of the count, so selecting
 * position getCount() shows the prompt while the list offers only the real choices.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // An empty list stays 0 instead of -1. Three items with the prompt last give a count of 2.
        return count > 0 ? count - 1 : count;
    }
}
