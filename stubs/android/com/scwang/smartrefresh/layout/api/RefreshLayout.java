/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.api.RefreshLayout, scwang90),
 * which is not served here: the calls a listener makes on the layout it is told about.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that refreshes and loads more.
 */
public interface RefreshLayout {

    /**
     * Ends loading more.
     */
    RefreshLayout finishLoadMore();

    /**
     * Ends whichever of refreshing and loading more is going on.
     */
    RefreshLayout closeHeaderOrFooter();
}
