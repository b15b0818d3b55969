/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout,
 * scwang90), which is not served here. It is Android's SwipeRefreshLayout (pull down at the top to
 * refresh, with its spinner; the refresh is asked for as the finger lifts), which also asks to
 * load more when the content, already at its end, is dragged further up. It takes one content
 * child.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh and load-more around one scrolling child.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    /** Children the refresh layout adds itself (its spinner); the content comes after them. */
    private final int ownChildCount;
    private final int touchSlop;

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean loadingMore;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ownChildCount = getChildCount();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Whether pulling down refreshes.
     */
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    /**
     * Whether dragging past the end loads more.
     */
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /**
     * Ends refreshing.
     */
    public SmartRefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /**
     * Ends loading more, and asks for no more until the next refresh: there is nothing after this
     * page.
     */
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loadingMore = false;
        noMoreData = true;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    @Override
    public SmartRefreshLayout closeHeaderOrFooter() {
        setRefreshing(false);
        loadingMore = false;
        return this;
    }

    /**
     * Watches the drags: one up past the content's end loads more; a pull down that leaves the
     * spinner turning when the finger lifts refreshes.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY - ev.getY() > touchSlop && contentAtEnd()) {
                    loadMore();
                }
                break;
        }
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!wasRefreshing && isRefreshing()) {
            noMoreData = false;
            if (listener != null) {
                listener.onRefresh(this);
            } else {
                setRefreshing(false);
            }
        }
        return handled;
    }

    private boolean contentAtEnd() {
        View content = getChildCount() > ownChildCount ? getChildAt(ownChildCount) : null;
        return content != null && !content.canScrollVertically(1);
    }

    private void loadMore() {
        if (listener != null && enableLoadMore && !noMoreData && !loadingMore && !isRefreshing()) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }
}
