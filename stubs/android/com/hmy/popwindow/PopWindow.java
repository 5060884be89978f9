/* Stand-in for the unserved hmy PopWindow library: a PopupWindow showing the given view below its
 * anchor; the control view plays its show animation on open and its hide animation on dismiss. */
package com.hmy.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

public class PopWindow {

    public enum PopWindowStyle {
        PopDown
    }

    private final PopupWindow popup;

    private PopWindow(final Builder b) {
        popup = new PopupWindow(b.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animate(b, b.animHide);
            }
        });
    }

    private static void animate(Builder b, int animRes) {
        if (b.controlView != null && animRes != 0) {
            Animation a = AnimationUtils.loadAnimation(b.activity, animRes);
            a.setFillAfter(b.fillAfter);
            b.controlView.startAnimation(a);
        }
    }

    public void dismiss() {
        popup.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopDown;
        private View view;
        private View controlView;
        private int animShow;
        private int animHide;
        private boolean fillAfter;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * In this stub the style is only stored and never read, so every popup opens as a
         * drop-down below its anchor, whereas in the library the style chooses how the popup is
         * shown.
         */
        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setControlViewAnim(View controlView, int animShow, int animHide, boolean fillAfter) {
            this.controlView = controlView;
            this.animShow = animShow;
            this.animHide = animHide;
            this.fillAfter = fillAfter;
            return this;
        }

        public PopWindow show(View anchor) {
            PopWindow w = new PopWindow(this);
            w.popup.showAsDropDown(anchor);
            animate(this, animShow);
            return w;
        }
    }
}
