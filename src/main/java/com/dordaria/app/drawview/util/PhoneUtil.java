/*
 * Short aliases for the screen-width, screen-height and dp-to-pixel helpers, each passing straight
 * through to Utils.
 */
package com.dordaria.app.drawview.util;

import android.content.Context;

import com.dordaria.app.util.Utils;

public class PhoneUtil {

    public static int getPhoneWid(Context context) {
        return Utils.getDisplayWidth(context);
    }

    public static int getPhoneHei(Context context) {
        return Utils.getDisplayHeight(context);
    }

    public static int dp2px(Context context, int dp) {
        return Utils.dip2px(context, dp);
    }
}
