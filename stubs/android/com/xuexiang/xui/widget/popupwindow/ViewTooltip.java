/* Stand-in for the XUI library (com.xuexiang.xui): a tooltip bubble shown over an anchor view. */
package com.xuexiang.xui.widget.popupwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Builds a text bubble and adds it to the anchor's window content, above (TOP) or below (BOTTOM)
 * the anchor and centred on it. The app always passes clickToHide(false) and autoHide(false, 0):
 * the bubble stays until the app hides it, so no hide path is kept.
 */
public class ViewTooltip {

    private final View anchor;
    private int color = Color.BLACK;
    private Position position = Position.TOP;
    private String text;
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    private float textSize = 14;
    private final int[] padding = new int[4];
    private int corner;
    private FadeTooltipAnimation animation;
    private ListenerDisplay listenerDisplay;

    private ViewTooltip(View anchor) {
        this.anchor = anchor;
    }

    public static ViewTooltip on(View anchor) {
        return new ViewTooltip(anchor);
    }

    public ViewTooltip color(int color) {
        this.color = color;
        return this;
    }

    public ViewTooltip position(Position position) {
        this.position = position;
        return this;
    }

    public ViewTooltip text(String text) {
        this.text = text;
        return this;
    }

    public ViewTooltip textSize(int unit, float size) {
        textSizeUnit = unit;
        textSize = size;
        return this;
    }

    public ViewTooltip padding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        return this;
    }

    public ViewTooltip corner(int corner) {
        this.corner = corner;
        return this;
    }

    public ViewTooltip clickToHide(boolean clickToHide) {
        return this;
    }

    public ViewTooltip autoHide(boolean autoHide, long duration) {
        return this;
    }

    public ViewTooltip animation(FadeTooltipAnimation animation) {
        this.animation = animation;
        return this;
    }

    public ViewTooltip onDisplay(ListenerDisplay listener) {
        listenerDisplay = listener;
        return this;
    }

    /**
     * The listener is dropped and never called in this stub, while XUI's ViewTooltip calls it when
     * the bubble hides.
     */
    public ViewTooltip onHide(ListenerHide listener) {
        return this;
    }

    /** Adds the bubble to the anchor's activity content (or its root view) once the anchor is laid out. */
    public TooltipView show() {
        final TooltipView tooltip = new TooltipView(anchor.getContext(), this);
        Activity activity = findActivity(anchor.getContext());
        View root = activity != null ? activity.findViewById(android.R.id.content) : anchor.getRootView();
        if (!(root instanceof FrameLayout)) {
            return tooltip;
        }
        final FrameLayout container = (FrameLayout) root;
        tooltip.setVisibility(View.INVISIBLE);
        container.addView(tooltip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        container.post(new Runnable() {
            @Override
            public void run() {
                tooltip.placeOver(anchor, container);
            }
        });
        return tooltip;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * This stub offers only TOP and BOTTOM, while XUI's ViewTooltip can also place the bubble to
     * the LEFT or RIGHT of the anchor.
     */
    public enum Position {
        TOP, BOTTOM
    }

    /** Fades the bubble in over the given duration. */
    public static class FadeTooltipAnimation {

        private final long duration;

        public FadeTooltipAnimation(long duration) {
            this.duration = duration;
        }
    }

    public interface ListenerDisplay {
        void onDisplay(View view);
    }

    public interface ListenerHide {
        void onHide(View view);
    }

    /** The bubble: a text on a rounded background of the tooltip's colour. */
    public static class TooltipView extends FrameLayout {

        private final ViewTooltip spec;

        TooltipView(Context context, ViewTooltip spec) {
            super(context);
            this.spec = spec;
            TextView textView = new TextView(context);
            textView.setText(spec.text);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(spec.textSizeUnit, spec.textSize);
            textView.setPadding(spec.padding[0], spec.padding[1], spec.padding[2], spec.padding[3]);
            GradientDrawable background = new GradientDrawable();
            background.setColor(spec.color);
            background.setCornerRadius(spec.corner);
            textView.setBackground(background);
            addView(textView);
        }

        void placeOver(View anchor, ViewGroup container) {
            int[] anchorAt = new int[2];
            int[] containerAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            container.getLocationInWindow(containerAt);
            float x = anchorAt[0] - containerAt[0] + (anchor.getWidth() - getWidth()) / 2f;
            float y = anchorAt[1] - containerAt[1]
                    + (spec.position == Position.TOP ? -getHeight() : anchor.getHeight());
            setTranslationX(Math.max(0, x));
            setTranslationY(Math.max(0, y));
            setVisibility(VISIBLE);
            AnimatorListenerAdapter shown = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    displayed();
                }
            };
            if (spec.animation != null) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(spec.animation.duration).setListener(shown);
            } else {
                displayed();
            }
        }

        private void displayed() {
            if (spec.listenerDisplay != null) {
                spec.listenerDisplay.onDisplay(this);
            }
        }
    }
}
