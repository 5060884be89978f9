/*
 * Renders a view into a bitmap, or writes a bitmap as a JPEG file and then has the media scanner
 * index it so galleries show it. Toasts report whether the save worked.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShotUtils {

    /** Draws the view, at its laid-out size, into a new bitmap. */
    public static Bitmap getCacheBitmapFromView(View view) {
        // A view not yet laid out has a width or height of 0, which createBitmap rejects, so it
        // gets a 1x1 blank bitmap instead.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG in the app's picture folder and tells the gallery. */
    public static void saveBitmapToSdCard(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return;
        }
        File dir = new File(Utils.getTakePhonePath());
        // The mkdirs result is not checked. If the folder cannot be made, opening the stream
        // throws and the failure toast is shown.
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        FileUtil.insertImage(context, file.getAbsolutePath());
        Toast.makeText(context, "图片已保存到" + dir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    }
}
