package com.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is icon glyphs, drawn with the icon font from assets/fonts/iconfont.ttf
 * when the app ships one.
 */
public class IconFontTextView extends AppCompatTextView {
    private static final String FONT = "fonts/iconfont.ttf";
    private static Typeface iconFont;
    private static boolean loaded;

    public IconFontTextView(Context context) {
        this(context, null);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface font = getIconFont(context);
        if (font != null) {
            setTypeface(font);
        }
    }

    private static synchronized Typeface getIconFont(Context context) {
        if (!loaded) {
            loaded = true;
            try {
                iconFont = Typeface.createFromAsset(context.getAssets(), FONT);
            } catch (RuntimeException e) {
                iconFont = null;
            }
        }
        return iconFont;
    }
}
