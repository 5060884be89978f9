/*
 * Small device helpers that return the Android id, get the display width through Utils, report
 * whether this app may post notifications, and open the app's notification settings screen.
 */
package com.dordaria.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class PhoneUtil {

    /** The device's Android id, "" when there is none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int getDisplayWidth(Activity activity) {
        return Utils.getDisplayWidth(activity);
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system screen for this app's notification settings. */
    public static void gotoNotificationSetting(Activity activity) {
        // ACTION_APP_NOTIFICATION_SETTINGS needs EXTRA_APP_PACKAGE to select the app. The action
        // exists from API 26, and startActivity throws if no activity handles it.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }
}
