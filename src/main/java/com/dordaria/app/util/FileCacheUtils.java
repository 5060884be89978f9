/*
 * Sums the sizes of all files under the internal and external cache directories and formats the
 * total. It also empties both directories while keeping the directories themselves. Both walks
 * recurse through subfolders, and a null or missing directory counts as zero or is skipped.
 */
package com.dordaria.app.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class FileCacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder, and such a folder then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                deleteContents(child);
                child.delete();
            }
        }
    }

    /** Bytes as "0K", "12.5KB", "3.2MB" or "1.1GB". */
    private static String getFormatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB. For example, 3,355,443
        // bytes is 3276.8 KB and then 3.19999 MB, which rounds half-up at 2 decimals to 3.20 and
        // loses its trailing zero to give "3.2MB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
                .toPlainString() + units[unit];
    }
}
