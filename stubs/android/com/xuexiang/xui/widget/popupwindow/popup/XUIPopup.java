/* Stand-in for the XUI library (com.xuexiang.xui): a popup showing a content view next to an anchor. */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** A PopupWindow with a white rounded box, shown above (DIRECTION_TOP) or below the anchor, centred on it. */
public class XUIPopup {

    public static final int ANIM_GROW_FROM_CENTER = 1;
    public static final int DIRECTION_TOP = 0;
    private static final int DIRECTION_BOTTOM = 1;

    private final PopupWindow window;
    private final FrameLayout box;
    private int direction = DIRECTION_BOTTOM;

    public XUIPopup(Context context) {
        box = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * context.getResources().getDisplayMetrics().density);
        box.setBackground(background);
        window = new PopupWindow(box, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setElevation(4 * context.getResources().getDisplayMetrics().density);
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    public void setContentView(View content) {
        box.removeAllViews();
        box.addView(content);
    }

    public void setAnimStyle(int animStyle) {
        window.setAnimationStyle(animStyle == ANIM_GROW_FROM_CENTER ? android.R.style.Animation_Dialog : -1);
    }

    public void setPreferredDirection(int direction) {
        this.direction = direction;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }

    /**
     * This stub shows a plain rounded box centred on the anchor with no arrow, unlike XUI's
     * XUIPopup, which draws an arrow pointing at the anchor.
     */
    public void show(View anchor) {
        box.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (anchor.getWidth() - box.getMeasuredWidth()) / 2;
        int y = direction == DIRECTION_TOP ? location[1] - box.getMeasuredHeight() : location[1] + anchor.getHeight();
        window.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), Math.max(0, y));
    }

    public void dismiss() {
        window.dismiss();
    }
}
