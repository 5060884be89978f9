/* Stand-in for the unserved SweetAlert LeftAlertDialog: left-aligned text, cancel/confirm buttons. */
package com.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;

public class LeftAlertDialog extends TextAlertDialog<LeftAlertDialog> {

    public interface OnSweetClickListener {
        void onClick(LeftAlertDialog dialog);
    }

    public LeftAlertDialog(Context context, int alertType) {
        super(context, Gravity.START);
    }

    public LeftAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        confirmAction = listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onClick(LeftAlertDialog.this);
            }
        };
        return this;
    }

    public LeftAlertDialog setCancelClickListener(final OnSweetClickListener listener) {
        cancelAction = listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onClick(LeftAlertDialog.this);
            }
        };
        return this;
    }
}
