/*
 * Builds plain-text descriptions of the device: build fields and package name, a network-type
 * code, screen metrics, memory figures, and the output of shell commands for kernel version, CPU
 * info and disk usage. The commands run through CMDExecute. If a command fails, the result is an
 * empty string rather than an exception.
 */
package com.sdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * Device facts written to the debug log.
 */
public class PhoneUtils {

    public static String loadPhoneStatus(Context context) {
        // Each fact sits on its own line, and the text ends with a newline, so it can be joined
        // straight onto other log text.
        return "Brand: " + Build.BRAND + "\nModel: " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")\nPackage: " + context.getPackageName() + "\n";
    }

    /**
     * 0 no network, 1 mobile, 4 wifi, 5 ethernet.
     */
    public static String getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A null service, no active network, and a network that is not yet connected all give 0.
        if (info == null || !info.isConnected()) {
            return "0";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "4";
            case ConnectivityManager.TYPE_ETHERNET:
                return "5";
            // The default branch covers every other type, not just mobile, so VPN or Bluetooth
            // networks also report 1.
            default:
                return "1";
        }
    }

    public static String getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + ", density " + metrics.density
                + ", dpi " + metrics.densityDpi;
    }

    public static String getMemoryInfo(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the passed object in place; totalMem and availMem are in bytes.
        manager.getMemoryInfo(info);
        return "total " + info.totalMem + ", available " + info.availMem + ", low " + info.lowMemory;
    }

    public static String fetch_version_info() {
        return run("cat", "/proc/version");
    }

    public static String fetch_cpu_info() {
        return run("cat", "/proc/cpuinfo");
    }

    public static String fetch_disk_info() {
        return run("df");
    }

    private static String run(String... cmd) {
        try {
            return new CMDExecute().run(cmd, null);
        } catch (IOException e) {
            // An IOException becomes empty text, so callers building a report never have to catch
            // it.
            return "";
        }
    }
}
