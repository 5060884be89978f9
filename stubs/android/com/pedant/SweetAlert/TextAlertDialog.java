/* Stand-in for the unserved SweetAlert library: the shared part of CommonAlertDialog and
 * LeftAlertDialog, a Dialog built from Android views with a top image, a title, an HTML content
 * text and cancel/confirm buttons that run the set listeners (or just dismiss). */
package com.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class TextAlertDialog<D extends TextAlertDialog<D>> extends Dialog {

    private final int contentGravity;
    private String titleText;
    private String contentText;
    private int topImage;
    private String confirmText;
    private String cancelText;
    private boolean showCancel;
    Runnable confirmAction;
    Runnable cancelAction;

    private ImageView topView;
    private TextView titleView;
    private TextView contentView;
    private Button confirmButton;
    private Button cancelButton;

    TextAlertDialog(Context context, int contentGravity) {
        super(context);
        this.contentGravity = contentGravity;
    }

    @SuppressWarnings("unchecked")
    private D self() {
        return (D) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        topView = new ImageView(c);
        titleView = new TextView(c);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        contentView = new TextView(c);
        contentView.setGravity(contentGravity);
        LinearLayout buttons = new LinearLayout(c);
        cancelButton = new Button(c);
        confirmButton = new Button(c);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancelButton, half);
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(half));
        LinearLayout.LayoutParams full = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(topView);
        root.addView(titleView, full);
        root.addView(contentView, new LinearLayout.LayoutParams(full));
        root.addView(buttons, new LinearLayout.LayoutParams(full));
        setContentView(root);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run(cancelAction);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                run(confirmAction);
            }
        });
        refresh();
    }

    private void run(Runnable action) {
        if (action != null) {
            action.run();
        } else {
            dismiss();
        }
    }

    private void refresh() {
        if (titleView == null) {
            return;
        }
        topView.setVisibility(topImage != 0 ? View.VISIBLE : View.GONE);
        if (topImage != 0) {
            topView.setImageResource(topImage);
        }
        titleView.setText(titleText);
        titleView.setVisibility(TextUtils.isEmpty(titleText) ? View.GONE : View.VISIBLE);
        contentView.setText(contentText == null ? "" : Html.fromHtml(contentText));
        contentView.setVisibility(TextUtils.isEmpty(contentText) ? View.GONE : View.VISIBLE);
        confirmButton.setText(confirmText == null ? getContext().getString(android.R.string.ok) : confirmText);
        cancelButton.setText(cancelText == null ? getContext().getString(android.R.string.cancel) : cancelText);
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    public D setTitleText(String text) {
        titleText = text;
        refresh();
        return self();
    }

    public D setContentText(String text) {
        contentText = text;
        refresh();
        return self();
    }

    public D setTopImage(int resId) {
        topImage = resId;
        refresh();
        return self();
    }

    public D setConfirmText(String text) {
        confirmText = text;
        refresh();
        return self();
    }

    public D setCancelText(String text) {
        cancelText = text;
        refresh();
        return self();
    }

    public D showCancelButton(boolean show) {
        showCancel = show;
        refresh();
        return self();
    }

    /**
     * Dismisses at once in this stub, while SweetAlert's dialog first plays its exit animation and
     * dismisses when that animation ends.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
