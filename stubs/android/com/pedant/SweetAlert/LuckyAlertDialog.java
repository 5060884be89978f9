/* Stand-in for the unserved SweetAlert LuckyAlertDialog: a Dialog with an empty content frame
 * (id fl_content, which callers fill after show()) and a close button (id iv_close_btn). The
 * cancel listener runs when the dialog is cancelled or the close button is tapped. */
package com.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class LuckyAlertDialog extends Dialog {

    public interface OnSweetClickListener {
        void onClick(LuckyAlertDialog dialog);
    }

    private OnSweetClickListener cancelListener;

    public LuckyAlertDialog(Context context, int alertType) {
        super(context);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onClick(LuckyAlertDialog.this);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout content = new FrameLayout(c);
        content.setId(appId("fl_content"));
        ImageView close = new ImageView(c);
        close.setId(appId("iv_close_btn"));
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(LuckyAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        root.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(close);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /** The app's own id of that name (the callers look the views up with their R.id). */
    private int appId(String name) {
        int id = getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public LuckyAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismiss();
    }
}
