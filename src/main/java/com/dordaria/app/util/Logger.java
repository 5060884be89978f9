/*
 * Each getLogger call makes a new instance bound to one tag, and its methods pass messages to
 * android.util.Log at debug or error level.
 */
package com.dordaria.app.util;

import android.util.Log;

/**
 * A tagged logger over android.util.Log.
 */
public class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public void d(String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void d(String msg, String detail) {
        Log.d(tag, msg + " " + detail);
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
