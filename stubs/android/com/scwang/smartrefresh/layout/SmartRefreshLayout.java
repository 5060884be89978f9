/* Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): a FrameLayout that hosts its content and calls its listeners. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling the content down at its top calls onRefresh; pulling it up at its end, or (with auto load
 * more) scrolling it to its end, calls onLoadMore. A call stays in progress until finishRefresh /
 * finishLoadMore, so no second call starts meanwhile.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int TRIGGER_DP = 64;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** +1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise. */
    private int pull;
    private View scrollTarget;

    private final RecyclerView.OnScrollListener listScrollWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                autoLoadMoreIfAtEnd();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!(scrollTarget instanceof RecyclerView)) {
                autoLoadMoreIfAtEnd();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (TRIGGER_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    /** Starts a refresh as if the user had pulled: calls onRefresh unless one is in progress. */
    public boolean autoRefresh() {
        if (refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        // onRefresh is called at once with this layout. SmartRefreshLayout first animates its
        // header open, and its RefreshLayout interface declares methods such as finishRefresh and
        // finishLoadMore that listeners can call on the argument; this stub draws no header or
        // footer, only shifts the content, and its RefreshLayout declares nothing.
        refreshListener.onRefresh(this);
        return true;
    }

    public void finishRefresh() {
        // This only clears the flag, so a new refresh can start. SmartRefreshLayout also animates
        // its header closed, after a short default delay.
        refreshing = false;
    }

    public void finishLoadMore() {
        loading = false;
    }

    private void startLoadMore() {
        if (refreshing || loading || !enableLoadMore || loadMoreListener == null) {
            return;
        }
        loading = true;
        // Called synchronously with no footer shown, unlike SmartRefreshLayout, which shows its
        // footer while loading.
        loadMoreListener.onLoadMore(this);
    }

    private void autoLoadMoreIfAtEnd() {
        View target = findScrollTarget();
        if (enableAutoLoadMore && target != null && target.isShown() && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
        View target = findScrollTarget();
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).removeOnScrollListener(listScrollWatcher);
            ((RecyclerView) target).addOnScrollListener(listScrollWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).removeOnScrollListener(listScrollWatcher);
        }
        super.onDetachedFromWindow();
    }

    /** The scrolling view of the content: the first list or scroll view inside, else the first child. */
    private View findScrollTarget() {
        if (scrollTarget == null || scrollTarget.getParent() == null) {
            scrollTarget = getChildCount() == 0 ? null : findScrollable(getChildAt(0));
            if (scrollTarget == null && getChildCount() > 0) {
                scrollTarget = getChildAt(0);
            }
        }
        return scrollTarget;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View target = findScrollTarget();
                if (target == null || refreshing || loading) {
                    break;
                }
                if (dy > touchSlop && enableRefresh && refreshListener != null && !target.canScrollVertically(-1)) {
                    pull = 1;
                } else if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                        && !target.canScrollVertically(1)) {
                    pull = -1;
                }
                break;
            default:
                break;
        }
        return pull != 0 || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pull == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Follows the finger at half speed, only in the pull direction.
                float offset = pull > 0 ? Math.max(0, dy) : Math.min(0, dy);
                if (content != null) {
                    content.setTranslationY(offset / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.animate().translationY(0).start();
                }
                boolean far = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= triggerDistance;
                int direction = pull;
                pull = 0;
                if (far && direction > 0) {
                    autoRefresh();
                } else if (far) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }
}
