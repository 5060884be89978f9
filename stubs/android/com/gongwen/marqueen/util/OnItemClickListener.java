/* Stand-in for the unserved MarqueeView library's item click callback. */
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPos);
}
