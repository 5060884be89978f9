package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view the screens use for their icons; here the icons are shown as words, so it draws
 * its text as a plain TextView does.
 */
public class IconFontTextView extends AppCompatTextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
