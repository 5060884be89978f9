package com.dordaria.app.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class FileUtil {
    /** Makes a saved picture or video known to the gallery. */
    public static void insertImage(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
