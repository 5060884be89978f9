/*
 * Shows centred, opaque toasts in five styles through XToast, each style offered as four
 * overloads: text or string resource id, with or without a duration. Every overload takes its
 * context from XUI.getContext() instead of from the caller, builds the toast and shows it at once.
 * The static block configures XToast globally the first time this class is loaded, so the settings
 * apply before any toast here is shown.
 */
package com.dordaria.app.util;

import android.view.Gravity;

import androidx.annotation.StringRes;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

/**
 * Toast工具类【风格样式】
 *
 */
public final class XToastUtils {

    static {
        // This config is shared by XToast as a whole, so once this class has loaded it also
        // changes toasts shown elsewhere; with queueing off, a new toast doesn't wait behind
        // earlier ones.
        XToast.Config.get()
                .setAlpha(255)//透明度
                .setGravity(Gravity.CENTER)//居中显示
                .allowQueue(false); //不排队显示
    }

    /**
     * Throwing here blocks instances even through reflection; the class only holds static methods.
     */
    private XToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    //======toast======//

    public static void toast(CharSequence text) {
        // Without a duration argument, XToast picks its own default length.
        XToast.normal(XUI.getContext(), text).show();
    }

    public static void toast(@StringRes int resId) {
        XToast.normal(XUI.getContext(), resId).show();
    }

    public static void toast(CharSequence text, int duration) {
        XToast.normal(XUI.getContext(), text, duration).show();
    }

    public static void toast(@StringRes int resId, int duration) {
        XToast.normal(XUI.getContext(), resId, duration).show();
    }

    //======error======//

    public static void error(CharSequence text) {
        // Error and the styles below mirror toast() overload for overload, changing only which
        // XToast factory sets the look.
        XToast.error(XUI.getContext(), text).show();
    }

    public static void error(@StringRes int resId) {
        XToast.error(XUI.getContext(), resId).show();
    }

    public static void error(CharSequence text, int duration) {
        XToast.error(XUI.getContext(), text, duration).show();
    }

    public static void error(@StringRes int resId, int duration) {
        XToast.error(XUI.getContext(), resId, duration).show();
    }

    //======success======//

    public static void success(CharSequence text) {
        XToast.success(XUI.getContext(), text).show();
    }

    public static void success(@StringRes int resId) {
        XToast.success(XUI.getContext(), resId).show();
    }

    public static void success(CharSequence text, int duration) {
        XToast.success(XUI.getContext(), text, duration).show();
    }

    public static void success(@StringRes int resId, int duration) {
        XToast.success(XUI.getContext(), resId, duration).show();
    }

    //======info======//

    public static void info(CharSequence text) {
        XToast.info(XUI.getContext(), text).show();
    }

    public static void info(@StringRes int resId) {
        XToast.info(XUI.getContext(), resId).show();
    }

    public static void info(CharSequence text, int duration) {
        XToast.info(XUI.getContext(), text, duration).show();
    }

    public static void info(@StringRes int resId, int duration) {
        XToast.info(XUI.getContext(), resId, duration).show();
    }

    //======warning======//

    public static void warning(CharSequence text) {
        XToast.warning(XUI.getContext(), text).show();
    }

    public static void warning(@StringRes int resId) {
        XToast.warning(XUI.getContext(), resId).show();
    }

    public static void warning(CharSequence text, int duration) {
        XToast.warning(XUI.getContext(), text, duration).show();
    }

    public static void warning(@StringRes int resId, int duration) {
        XToast.warning(XUI.getContext(), resId, duration).show();
    }

}
