/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), not the real library.
 * No registry serves the 1.0.x artifact with these package and method names, so this file was
 * written from this app's calls only (EmployeeDetailsActivity.kt overrides the two header
 * callbacks to move a parallax image with the pulled header).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Follows the header while it moves. Both methods do nothing here; override the ones needed.
 * Arguments: the header; percent = offset / bottomHeight (1 = released now would refresh);
 * offset = how far the content is pushed down, in px; bottomHeight = header height in px;
 * extendHeight = how far beyond the header height the header can still be pulled, in px.
 */
public class SimpleMultiPurposeListener {

    /** The user is dragging the header (offset 0 … bottomHeight + extendHeight). */
    public void onHeaderPulling(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
    }

    /** The header moves on its own: rebounding after release, opening for a refresh, or closing. */
    public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int bottomHeight, int extendHeight) {
    }
}
