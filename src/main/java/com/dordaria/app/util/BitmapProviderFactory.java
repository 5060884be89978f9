/*
 * Builds a BitmapProvider for the like burst that returns one and the same bitmap on every call,
 * so each thrown icon is identical.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dordaria.app.R;
import com.sum.slike.BitmapProvider;

/**
 * The pictures that the like burst (SuperLikeLayout) throws: the selected like icon.
 */
public class BitmapProviderFactory {

    public static BitmapProvider getHDProvider(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_like_selected);
        // Converted once here and captured by the anonymous class, rather than drawn again on each
        // getRandomBitmap call.
        final Bitmap bitmap = BitmapUtil.drawableToBitmap(drawable);
        return new BitmapProvider() {
            @Override
            public Bitmap getRandomBitmap() {
                return bitmap;
            }
        };
    }
}
