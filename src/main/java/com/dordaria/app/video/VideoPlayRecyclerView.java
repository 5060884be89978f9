/*
 * Makes the list snap to one item using the LinearLayoutManager and PagerSnapHelper set up in the
 * constructor. selectSnappedPage asks the helper which child is snapped and reports it only when
 * its position differs from currentPosition. setAdapter and scrollToPosition reset currentPosition
 * to NO_POSITION, so the next layout posts a fresh report. Each return to the idle scroll state
 * also checks for a new page.
 */
package com.dordaria.app.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical RecyclerView that pages one item at a time. When a page settles, and after the first
 * layout or a jump with scrollToPosition, an adapter that is an OnPageChangeListener gets
 * onPageSelected(position, view).
 */
public class VideoPlayRecyclerView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * NO_POSITION means no page has been reported for the current adapter or jump.
     */
    private int currentPosition = NO_POSITION;

    public VideoPlayRecyclerView(Context context) {
        this(context, null);
    }

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public RecyclerView getRecyclerView() {
        return this;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        currentPosition = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    public void scrollToPosition(int position) {
        currentPosition = NO_POSITION;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout runs many times, but it posts only while nothing has been reported. Once a page
        // is reported, later layouts post nothing.
        if (currentPosition == NO_POSITION) {
            // After the layout pass, as the listener may add views to the page.
            post(new Runnable() {
                @Override
                public void run() {
                    selectSnappedPage();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            selectSnappedPage();
        }
    }

    private void selectSnappedPage() {
        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            return;
        }
        int position = getChildAdapterPosition(view);
        // A snapped child whose adapter position is pending during a data change is skipped.
        // Settling back on the page already reported, e.g. after a short drag, reports nothing
        // again.
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        currentPosition = position;
        // currentPosition is updated even when the adapter is not a listener, so switching to a
        // listener adapter goes through setAdapter's reset to get a report.
        if (getAdapter() instanceof OnPageChangeListener) {
            ((OnPageChangeListener) getAdapter()).onPageSelected(position, view);
        }
    }
}
