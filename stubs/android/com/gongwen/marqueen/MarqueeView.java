/* Stand-in for the unserved MarqueeView library: a ViewFlipper that shows the factory's item
 * views in turn, with the given in/out animations, and reports item clicks. */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class MarqueeView<T extends View, E> extends ViewFlipper {

    private OnItemClickListener<T, E> itemClickListener;

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarqueeFactory(final MarqueeFactory<T, E> factory) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < factory.views.size(); i++) {
            final T view = factory.views.get(i);
            final E item = factory.data.get(i);
            final int pos = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClickListener(view, item, pos);
                    }
                }
            });
            addView(view);
        }
    }

    /** A marquee with no lines doesn't flip. */
    @Override
    public void startFlipping() {
        if (getChildCount() > 0) {
            super.startFlipping();
        }
    }

    public void setInAndOutAnim(int inAnimResId, int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        itemClickListener = listener;
    }
}
