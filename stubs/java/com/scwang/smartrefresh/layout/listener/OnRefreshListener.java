/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact with these package and method names, so this file was
 * written from this app's calls only.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a refresh starts (pull-down released past the header height, or autoRefresh()).
 * The listener must end it with {@link RefreshLayout#finishRefresh()}.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
