/*
 * Hands out a Logger for the tag, exactly as Logger.getLogger does.
 */
package com.dordaria.app.util;

public class MyLog {
    public static Logger getLogger(String tag) {
        return Logger.getLogger(tag);
    }
}
