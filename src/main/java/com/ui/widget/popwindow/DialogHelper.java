package com.ui.widget.popwindow;

import android.content.Context;
import android.view.Gravity;

public class DialogHelper {

    /** A pop-up menu dialog placed at the top right; callers set its offsets and size. */
    public static PopupWindowDialog getPopDialogRight(Context context) {
        PopupWindowDialog dialog = new PopupWindowDialog(context);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.TOP | Gravity.RIGHT);
            dialog.getWindow().setDimAmount(0f);
        }
        return dialog;
    }
}
