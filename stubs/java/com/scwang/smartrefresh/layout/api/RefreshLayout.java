/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact with these package and method names, so this file was
 * written from this app's calls only. Here: the interface that OnRefreshListener.onRefresh and
 * OnLoadmoreListener.onLoadmore receive; SmartRefreshLayout implements it.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh-layout operations a listener may use on the layout that called it.
 * Every setter returns this layout so calls can be chained.
 */
public interface RefreshLayout {

    /** Ends a running refresh as successful. Does nothing when no refresh runs. */
    RefreshLayout finishRefresh();

    /** Ends a running refresh; {@code success} only changes the text shown while the header closes. */
    RefreshLayout finishRefresh(boolean success);

    /** Ends a running load-more as successful. Does nothing when no load-more runs. */
    RefreshLayout finishLoadmore();

    /** Ends a running load-more; {@code success} only changes the text shown while the footer closes. */
    RefreshLayout finishLoadmore(boolean success);

    /** Turns pull-down refresh (and {@link #autoRefresh()}) on or off. */
    RefreshLayout setEnableRefresh(boolean enable);

    /** Turns load-more (pull-up and automatic) on or off. */
    RefreshLayout setEnableLoadmore(boolean enable);

    /** true: all data is loaded, the footer says so and load-more is no longer triggered. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    /**
     * Opens the header and starts a refresh as if the user had pulled, so the refresh listener's
     * onRefresh runs (on the next turn of the main loop).
     *
     * @return false when refresh is disabled or a refresh / load-more is already running
     */
    boolean autoRefresh();
}
