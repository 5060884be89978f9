/*
 * Counts null, empty and whitespace-only strings as blank, using String.trim.
 */
package com.sdk.utils;

public class StringUtil {

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
