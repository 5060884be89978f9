/*
 * Keeps recent search keywords in a private SharedPreferences file as one newline-joined string.
 * getSearchHistory splits that string back into a list, saveSearchHistory reads, reorders, trims
 * and rewrites it, and cleanHistory removes the key.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Search keywords, newest first, without repeats, at most MAX of them.
 */
public class SearchHistoryUtil {
    private static final String NAME = "search_history";
    private static final String KEY = "history";
    private static final String SEPARATOR = "\n";
    private static final int MAX = 10;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getSearchHistory(Context context) {
        List<String> list = new ArrayList<>();
        String saved = prefs(context).getString(KEY, "");
        // With no history the saved value is "", which splits to one empty entry that the check
        // below drops, so the list comes back empty.
        for (String keyword : saved.split(SEPARATOR)) {
            if (!TextUtils.isEmpty(keyword)) {
                list.add(keyword);
            }
        }
        return list;
    }

    public static void saveSearchHistory(Context context, String keyword) {
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // A newline inside a keyword would split it into two entries on the next read, so it
        // becomes a space.
        keyword = keyword.trim().replace(SEPARATOR, " ");
        List<String> list = getSearchHistory(context);
        // Removing an equal earlier entry moves a repeated search to the front, e.g. [a, b, c]
        // plus "b" gives [b, a, c].
        list.remove(keyword);
        list.add(0, keyword);
        while (list.size() > MAX) {
            list.remove(list.size() - 1);
        }
        prefs(context).edit().putString(KEY, TextUtils.join(SEPARATOR, list)).apply();
    }

    public static void cleanHistory(Context context) {
        prefs(context).edit().remove(KEY).apply();
    }
}
