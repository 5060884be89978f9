package com.dordaria.app.widget.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import com.dordaria.app.widget.CenterAlignImageSpan;

public class TextUtil {

    /**
     * Shows the text after a badge: the drawable (already given its bounds) replaces the first of
     * two leading spaces.
     */
    public static void setTextStyle(String text, Drawable badge, TextView textView) {
        SpannableString ss = new SpannableString("  " + (text == null ? "" : text));
        ss.setSpan(new CenterAlignImageSpan(badge), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }
}
