/*
 * Reserves and paints divider space for RecyclerView items. getItemOffsets adds a gap under every
 * item and to the right of every item except those ending in the last column. onDraw paints those
 * same strips in a colour it resolves once from the resource. Both methods use getSpanCount and
 * getSpanIndex, so an item counts as last in its row by the last span it covers.
 */
package com.valvidex.hiwork.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格分割线
 * <p>
 * Draws lines dividerSize pixels thick in the colour resource colorRes between the columns and
 * under every row of a grid (any other layout manager counts as one column).
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mDividerSize;
    private final int mColorRes;
    private final Paint mPaint = new Paint();
    /**
     * This becomes true after the first draw. The colour needs a Context, which the constructor
     * does not receive, so it is looked up once from the RecyclerView.
     */
    private boolean mColorResolved;

    public GridDividerItemDecoration(int dividerSize, int colorRes) {
        // Negative sizes become 0, which onDraw treats as nothing to draw.
        mDividerSize = Math.max(0, dividerSize);
        mColorRes = colorRes;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        // Views that have no adapter position, such as items being removed, get no gap.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanIndex = getSpanIndex(parent, view, position, spanCount);
        // Example: with three spans, an item ending at span index 2 is last and gets no right gap.
        boolean lastColumn = spanIndex == spanCount - 1;
        outRect.set(0, 0, lastColumn ? 0 : mDividerSize, mDividerSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDividerSize == 0) {
            return;
        }
        if (!mColorResolved) {
            mPaint.setColor(ContextCompat.getColor(parent.getContext(), mColorRes));
            mColorResolved = true;
        }
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // These bounds include the margins, so each painted strip starts just outside the
            // item's space and fills the gap that getItemOffsets reserved.
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            boolean lastColumn = getSpanIndex(parent, child, position, spanCount) == spanCount - 1;
            // under the item, also under the vertical line on its right
            c.drawRect(left, bottom, right + (lastColumn ? 0 : mDividerSize), bottom + mDividerSize, mPaint);
            if (!lastColumn) {
                c.drawRect(right, top, right + mDividerSize, bottom, mPaint);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            return ((GridLayoutManager) manager).getSpanCount();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) manager).getSpanCount();
        }
        return 1;
    }

    private int getSpanIndex(RecyclerView parent, View view, int position, int spanCount) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) manager).getSpanSizeLookup();
            // Returns the span the item ends in. Example: with 3 spans, an item at span index 1
            // with span size 2 ends in span 2 and counts as the last column.
            return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) - 1;
        }
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            return ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Any other layout manager gets index 0, which equals spanCount - 1 for its single column.
        // Every item then counts as last, so no vertical lines are drawn.
        return 0;
    }
}
