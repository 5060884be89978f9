/* Stand-in for the XUI library (com.xuexiang.xui): a small loading dialog. */
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.progress.loading.MiniLoadingView;

/** A spinner with an optional message below it. */
public class MiniLoadingDialog extends Dialog {

    public MiniLoadingDialog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new MiniLoadingView(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            content.addView(text);
        }
        setContentView(content);
    }
}
