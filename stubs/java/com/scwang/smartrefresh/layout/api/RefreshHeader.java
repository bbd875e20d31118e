/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact with these package and method names, so this file was
 * written from this app's calls only. Here: the header that SimpleMultiPurposeListener callbacks
 * receive (EmployeeDetailsActivity.kt names the type and ignores the value).
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while the user pulls down or while a refresh runs.
 */
public interface RefreshHeader {

    /**
     * @return the header's view (the one the refresh layout moves in and out)
     */
    View getView();
}
