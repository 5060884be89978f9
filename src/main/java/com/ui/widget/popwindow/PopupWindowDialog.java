package com.ui.widget.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A small dialog holding a list of items, used as a pop-up menu.
 */
public class PopupWindowDialog extends Dialog {
    private final ListView listView;

    public PopupWindowDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        listView = new ListView(context);
        listView.setDivider(null);
        setContentView(listView);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** Shows the items, each with its icon glyph; a tap calls the listener. */
    public void setItemsWithoutChk(CharSequence[] items, AdapterView.OnItemClickListener listener, int[] icons) {
        listView.setAdapter(new PopDialogAdapter(getContext(), items, icons));
        listView.setOnItemClickListener(listener);
    }
}
