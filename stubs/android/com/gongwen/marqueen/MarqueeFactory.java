/* Stand-in for the unserved MarqueeView library: turns a data list into one item view each. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    protected final Context mContext;
    final List<T> views = new ArrayList<>();
    final List<E> data = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> list) {
        views.clear();
        data.clear();
        if (list != null) {
            for (E e : list) {
                data.add(e);
                views.add(generateMarqueeItemView(e));
            }
        }
    }
}
