package com.dordaria.app.util;

import android.content.Context;

public class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return Utils.getDisplayHeight(context);
    }

    /** Height of the status bar in pixels, 0 when the system names none. */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
