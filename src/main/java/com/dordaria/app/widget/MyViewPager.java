/*
 * ViewPager that leaves a horizontal drag with the current page's GestureImageView while that
 * image can still move sideways, and uses normal page swiping otherwise. The adapter must be a
 * MyImageAdapter whose getItem returns the GestureImageView shown at a position.
 */
package com.dordaria.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.polites.android.GestureImageView;

public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // do not intercept a move while the current image can still be dragged horizontally
        MyImageAdapter adapter = (MyImageAdapter) getAdapter();
        // Both casts throw if the adapter is not a MyImageAdapter or the item is not a
        // GestureImageView; a null item just falls through to normal handling.
        GestureImageView view = (GestureImageView) adapter.getItem(this,getCurrentItem());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning false means the pager does not take over the move, so the image keeps
                // receiving it.
                if (view != null && view.imageCanDragX()) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public static abstract class MyImageAdapter extends PagerAdapter {
        /**
         * Has to return the view shown at the given position, or null when there is none.
         */
        public abstract Object getItem(ViewPager pager, int position) ;
    }
}
