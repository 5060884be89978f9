/*
 * Checks a mobile number and an invite code against fixed patterns and reads the app's version
 * name. Each returns false or "" instead of throwing.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class AppUtil {
    /** Mainland mobile numbers: 11 digits starting with 13-19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Invite codes: 4 to 12 letters or digits. */
    private static final Pattern INVITE_CODE = Pattern.compile("^[A-Za-z0-9]{4,12}$");

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkInviteCode(String code) {
        // The code is trimmed before matching, so " AB12 " passes, but the caller still holds the
        // untrimmed text.
        return !TextUtils.isEmpty(code) && INVITE_CODE.matcher(code.trim()).matches();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, and "" spares callers a null
            // check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
