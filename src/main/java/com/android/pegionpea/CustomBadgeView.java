package com.android.pegionpea;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.readystatesoftware.viewbadger.BadgeView;

/**
 * A badge whose corner over its target can be chosen: 1 top left, 2 top right, 3 bottom left,
 * 4 bottom right.
 */
public class CustomBadgeView extends BadgeView {
    public CustomBadgeView(Context context, View target) {
        super(context, target);
    }

    public void setBadgePosition(int position) {
        // The cast requires the badge to sit in a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Up to 2 is the top row and odd is the start side, so 3 gives BOTTOM|START; 0 still maps,
        // to TOP|END.
        params.gravity = (position <= 2 ? Gravity.TOP : Gravity.BOTTOM) | (position % 2 == 1 ? Gravity.START : Gravity.END);
        setLayoutParams(params);
    }
}
