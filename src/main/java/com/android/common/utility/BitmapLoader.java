package com.android.common.utility;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes a drawable resource sampled down to about the size it is shown at, so large slides do
 * not fill memory. A width or height of 0 (a view not laid out yet) decodes at full size.
 */
public class BitmapLoader {
    public static Bitmap loadBitmap(Resources resources, int id, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size into outWidth and outHeight; no pixels are allocated by this call.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, id, options);
        int sample = 1;
        if (width > 0 && height > 0) {
            // Doubles the sample while half again still covers the wanted size both ways:
            // 2000x1600 shown at 400x300 gives 4, decoding 500x400.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        // Must be cleared again, or the second call would also return no bitmap.
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
