/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.listener
 * .OnRefreshLoadMoreListener, scwang90), which is not served here.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user asks to load more or to refresh.
 */
public interface OnRefreshLoadMoreListener {

    /**
     * The content was pulled past its end: load the next page.
     */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    /**
     * The content was pulled down at its top: load it again.
     */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
