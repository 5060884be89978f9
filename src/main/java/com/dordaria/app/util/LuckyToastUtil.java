/*
 * Builds a single toast in the constructor from an inflated layout whose tv_content shows buyer,
 * event kind and order number joined by spaces. show can then be called repeatedly on that same
 * toast.
 */
package com.dordaria.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordaria.app.R;

/**
 * A toast in the given layout telling of someone's order: the buyer, the kind of event and the
 * order number, shown in the layout's tv_content.
 */
public class LuckyToastUtil {
    private final Toast toast;

    public LuckyToastUtil(Context context, int layoutId, String orderId, String showType, String buyer) {
        toast = new Toast(context.getApplicationContext());
        // Inflated with no parent, since a toast view has none. layoutId must contain tv_content,
        // or the next line fails on a null view.
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(join(buyer, showType, orderId));
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
    }

    public void show() {
        toast.show();
    }

    /**
     * Skips null or empty parts and puts one space only between the parts it keeps, so ("A", "",
     * "123") gives "A 123".
     */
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
}
