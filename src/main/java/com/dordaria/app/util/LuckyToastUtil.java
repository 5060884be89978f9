package com.dordaria.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * A toast in the given layout telling of someone's order: the buyer, the kind of event and the
 * order number, shown in the layout's first TextView.
 */
public class LuckyToastUtil {
    private final Toast toast;

    public LuckyToastUtil(Context context, int layoutId, String orderId, String showType, String buyer) {
        String text = join(buyer, showType, orderId);
        toast = new Toast(context.getApplicationContext());
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        TextView textView = firstTextView(view);
        if (textView != null) {
            textView.setText(text);
            toast.setView(view);
        } else {
            toast.setView(makeText(context, text));
        }
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
    }

    public void show() {
        toast.show();
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private static TextView makeText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        return tv;
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
