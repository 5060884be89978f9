package com.dordaria.app.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Utils {

    /** Cents to yuan without trailing zeros, e.g. 1250 gives "12.5" and 1200 gives "12". */
    public static String cent2Y(long cents) {
        BigDecimal yuan = BigDecimal.valueOf(cents, 2).stripTrailingZeros();
        return yuan.scale() < 0 ? yuan.setScale(0).toPlainString() : yuan.toPlainString();
    }

    /** A count in units of ten thousand above 9999, e.g. 12345 gives "1.2万". */
    public static String roundOne(long count) {
        return roundOne(count, "万");
    }

    /** As roundOne(long), with the given unit for ten thousand, e.g. "1.2w". */
    public static String roundOne(long count, String unit) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        BigDecimal value = BigDecimal.valueOf(count).divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP)
                .stripTrailingZeros();
        return (value.scale() < 0 ? value.setScale(0) : value).toPlainString() + unit;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getVersionName(Context context) {
        return AppUtil.getVersionName(context);
    }

    /** Folder that saved pictures go to, without a trailing "/". */
    public static String getTakePhonePath() {
        String dir = AppConstants.FILE_PICTURES_APP;
        return dir.substring(0, dir.length() - 1);
    }

    /** Creates the download folders if they are missing. */
    public static void creatCacheFiles() {
        new File(AppConstants.FILE_PICTURES_APP).mkdirs();
        new File(AppConstants.FILE_DIR_IMAGE).mkdirs();
        new File(AppConstants.FILE_DIR_VIDEO).mkdirs();
    }
}
