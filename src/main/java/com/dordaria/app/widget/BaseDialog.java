package com.dordaria.app.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog with the given theme showing the given layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        setContentView(layoutId);
    }
}
