/* Stand-in for the unserved slike library's image source: supplies the bitmaps a like burst shows
 * (the app's BitmapProviderFactory.getHDProvider returns one). */
package com.sum.slike;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getRandomBitmap();
}
