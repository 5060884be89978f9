/* Stand-in for the XUI library (com.xuexiang.xui): the entry point holding the application context. */
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public final class XUI {

    private static Application sContext;

    private XUI() {
    }

    public static void init(Application context) {
        sContext = context;
    }

    /** This stand-in writes no debug log, so there is nothing to switch. */
    public static void debug(boolean isDebug) {
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("XUI.init(Application) was not called");
        }
        return sContext;
    }

    /** No custom font is set up in this app, so the default typeface. */
    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
