/* Stand-in for the XUI library (com.xuexiang.xui): widget factory methods. */
package com.xuexiang.xui.utils;

import android.content.Context;

import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

public final class WidgetUtils {

    private WidgetUtils() {
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context) {
        return new MiniLoadingDialog(context, null);
    }

    public static MiniLoadingDialog getMiniLoadingDialog(Context context, String message) {
        return new MiniLoadingDialog(context, message);
    }
}
