package com.dordaria.app.drawview.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.dordaria.app.util.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image helpers for the long share picture.
 */
public class ImageUtil {

    /** Width and height of the image file, read without decoding it; {0, 0} if unreadable. */
    public static int[] getWidthHeight(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** Height over width of the image file, 0 when its width is unknown. */
    public static float getImageRatio(String path) {
        int[] wh = getWidthHeight(path);
        return wh[0] == 0 ? 0 : (float) wh[1] / wh[0];
    }

    /** The bitmap scaled to the given size. */
    public static Bitmap resizeImage(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == newWidth && height == newHeight) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale((float) newWidth / width, (float) newHeight / height);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /** Saves the bitmap as a PNG in the app's cache folder under Pictures and returns its path. */
    public static String saveBitmapBackPath(Bitmap bitmap) throws IOException {
        File dir = new File(AppConstants.FILE_PICTURES_APP, "cache");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "long_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        }
        return file.getAbsolutePath();
    }
}
