/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact with these package and method names, so this file was
 * written from this app's calls only.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a load-more starts (pull-up released past the footer height, or the content was
 * scrolled to its end with auto load-more on). The listener must end it with
 * {@link RefreshLayout#finishLoadmore()}.
 */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
