package com.android.pegionpea;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Shows and hides a side drawer by sliding it from and to the left edge; with instant set, the
 * change happens without the slide.
 */
public class SlideAnimationUtil {
    public static void slideInFromLeft(Context context, View view, boolean instant) {
        slide(view, -1f, 0f, View.VISIBLE, instant);
    }

    public static void slideOutToLeft(Context context, View view, boolean instant) {
        slide(view, 0f, -1f, View.GONE, instant);
    }

    private static void slide(View view, float from, float to, int visibility, boolean instant) {
        if (!instant) {
            // Offsets are fractions of the view's own width: -1 is one full width off to the left
            // and 0 is its place. There is no vertical move.
            Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
            animation.setDuration(300);
            view.startAnimation(animation);
        }
        // Visibility changes at once, even while the slide runs.
        view.setVisibility(visibility);
    }
}
