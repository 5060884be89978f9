package com.dordaria.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one SharedPreferences file.
 */
public class PreferencesUtil {
    private static final String NAME = "app_preferences";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores a Boolean as such and any other value as text (callers store flags and strings). */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            setPrefBoolean(context, key, (Boolean) value);
        } else {
            prefs(context).edit().putString(key, value == null ? null : value.toString()).apply();
        }
    }

    /** Returns the stored value, read as a Boolean when the default is one, else as text. */
    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return getPrefBoolean(context, key, (Boolean) defaultValue);
        }
        return prefs(context).getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
