/* Stand-in for the unserved SweetAlert CommonAlertDialog: centred text, cancel/confirm buttons. */
package com.pedant.SweetAlert;

import android.content.Context;
import android.view.Gravity;

public class CommonAlertDialog extends TextAlertDialog<CommonAlertDialog> {

    public interface OnSweetClickListener {
        void onClick(CommonAlertDialog dialog);
    }

    public CommonAlertDialog(Context context, int alertType) {
        super(context, Gravity.CENTER);
    }

    public CommonAlertDialog setConfirmClickListener(final OnSweetClickListener listener) {
        confirmAction = listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onClick(CommonAlertDialog.this);
            }
        };
        return this;
    }

    public CommonAlertDialog setCancelClickListener(final OnSweetClickListener listener) {
        cancelAction = listener == null ? null : new Runnable() {
            @Override
            public void run() {
                listener.onClick(CommonAlertDialog.this);
            }
        };
        return this;
    }
}
