package com.ui.widget.util;

import android.os.Build;

/**
 * Tells the phone maker's system: MIUI on Xiaomi phones, EMUI on Huawei and Honor phones.
 */
public class RomUtil {

    public static boolean isMiui() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isEmui() {
        return is("huawei") || is("honor");
    }

    private static boolean is(String maker) {
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }
}
