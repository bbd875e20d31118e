/*
 * Stand-in for GalleryLayoutManager (github.hellocsl.layoutmanager.gallery), not the real library.
 * No registry this build reaches serves it, so this class was written from this app's calls only:
 * NodeAndActionActivity.java (new GalleryLayoutManager(HORIZONTAL), attach(recyclerView, 0),
 * setItemTransformer, setCallbackInFling(true), setOnItemSelectedListener, and
 * recyclerView.smoothScrollToPosition on a card tap) and widget/ScaleTransformer.java (an
 * ItemTransformer that scales cards by their distance from the centre).
 */
package github.hellocsl.layoutmanager.gallery;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the items of a RecyclerView in one row (or column) like a gallery: the selected item sits
 * in the middle, its neighbours to either side. Scrolling always comes to rest with an item
 * centred (a snap helper settles drags and flings), and the centred item is the selected one.
 * <p>
 * Items are taken to be the same size along the scroll axis (as gallery cards are); the size of
 * the centred item sets the spacing. Item i's centre is at {@code i * itemSize} in content
 * coordinates; the scroll offset is the content coordinate shown at the middle of the view.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    /** Changes an item's look by where it is; called for every shown item after each layout/scroll. */
    public interface ItemTransformer {
        /**
         * @param fraction the item's distance from the middle of the view, in item sizes, limited
         *                 to -1..1: 0 = centred, -1 = one item (or more) before it (left/up),
         *                 1 = one item (or more) after it (right/down)
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    /** Told when another item becomes the centred (selected) one. */
    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }

    private final int orientation;
    private RecyclerView recyclerView;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean callbackInFling;

    /** Content coordinate (pixels) shown at the middle of the view. */
    private int scrollOffset;
    /** Size of one item along the scroll axis, margins and decorations included. */
    private int itemSize;
    /** Position to centre at the next layout, or NO_POSITION. */
    private int pendingPosition = RecyclerView.NO_POSITION;
    /** The position last reported as selected, or NO_POSITION. */
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView rv, int newState) {
            scrollState = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) dispatchSelection();
        }

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (callbackInFling && scrollState == RecyclerView.SCROLL_STATE_SETTLING) dispatchSelection();
        }
    };

    /** @param orientation {@link #HORIZONTAL} or {@link #VERTICAL} */
    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation == VERTICAL ? VERTICAL : HORIZONTAL;
    }

    /**
     * Becomes the layout manager of recyclerView and centres the item at selectedPosition once
     * the items are there.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        if (recyclerView == null) throw new IllegalArgumentException("recyclerView is null");
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
        pendingPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
        requestLayout();
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * true: while a fling (or the settling after a drag) is moving, each item that passes the
     * middle is reported; false: only the item the scroll comes to rest on is reported.
     */
    public void setCallbackInFling(boolean callbackInFling) {
        this.callbackInFling = callbackInFling;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
        scrollOffset = 0;
        selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        if (state.isPreLayout()) return;
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int wanted = pendingPosition != RecyclerView.NO_POSITION ? pendingPosition : centredPosition(count);
        wanted = Math.max(0, Math.min(count - 1, wanted));
        // Measure one item to learn the spacing.
        View probe = recycler.getViewForPosition(wanted);
        addView(probe);
        measureChildWithMargins(probe, 0, 0);
        itemSize = Math.max(1, mainSize(probe));
        detachAndScrapView(probe, recycler);
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = wanted * itemSize;
            pendingPosition = RecyclerView.NO_POSITION;
        }
        scrollOffset = Math.max(0, Math.min((count - 1) * itemSize, scrollOffset));
        fill(recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Reported after the layout pass, so the listener may change the adapter freely.
        if (recyclerView != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.post(this::dispatchSelection);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler, state);
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0 || itemSize == 0) return 0;
        int max = (state.getItemCount() - 1) * itemSize;
        int target = Math.max(0, Math.min(max, scrollOffset + delta));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) return;
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position < 0 || position >= state.getItemCount()) return;
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Bring the item's centre to the centre of the view.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0 || itemSize == 0) return null;
        int distance = targetPosition * itemSize - scrollOffset;
        float direction = distance < 0 ? -1f : 1f;
        return orientation == HORIZONTAL ? new PointF(direction, 0f) : new PointF(0f, direction);
    }

    /** Re-lays the items that show at the current offset and recycles the rest. */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        if (count == 0 || itemSize == 0) return;
        boolean horizontal = orientation == HORIZONTAL;
        int start = horizontal ? getPaddingLeft() : getPaddingTop();
        int end = horizontal ? getWidth() - getPaddingRight() : getHeight() - getPaddingBottom();
        int crossStart = horizontal ? getPaddingTop() : getPaddingLeft();
        int crossEnd = horizontal ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        float middle = (start + end) / 2f;

        int centre = centredPosition(count);
        // Items before the centre, from the centre outwards, then the centre and those after.
        for (int i = centre - 1; i >= 0; i--) {
            if (!layoutItem(recycler, i, middle, start, end, crossStart, crossEnd, horizontal)) break;
        }
        for (int i = centre; i < count; i++) {
            if (!layoutItem(recycler, i, middle, start, end, crossStart, crossEnd, horizontal) && i != centre) break;
        }
        List<RecyclerView.ViewHolder> leftovers = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : leftovers) {
            recycler.recycleView(holder.itemView);
        }
    }

    /** Lays out item i; false when it falls wholly outside the view (then it is not added). */
    private boolean layoutItem(RecyclerView.Recycler recycler, int i, float middle, int start, int end,
                               int crossStart, int crossEnd, boolean horizontal) {
        float itemCentre = middle + (float) i * itemSize - scrollOffset;
        if (itemCentre + itemSize / 2f <= start || itemCentre - itemSize / 2f >= end) return false;
        View view = recycler.getViewForPosition(i);
        addView(view);
        measureChildWithMargins(view, 0, 0);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int main = mainSize(view);
        int cross = horizontal
                ? getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
        int mainStart = Math.round(itemCentre - main / 2f);
        int crossOrigin = crossStart + (crossEnd - crossStart - cross) / 2;
        if (horizontal) {
            layoutDecoratedWithMargins(view, mainStart, crossOrigin, mainStart + main, crossOrigin + cross);
        } else {
            layoutDecoratedWithMargins(view, crossOrigin, mainStart, crossOrigin + cross, mainStart + main);
        }
        if (itemTransformer != null) {
            float fraction = (itemCentre - middle) / itemSize;
            itemTransformer.transformItem(this, view, Math.max(-1f, Math.min(1f, fraction)));
        }
        return true;
    }

    private int mainSize(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return orientation == HORIZONTAL
                ? getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    private int centredPosition(int count) {
        if (itemSize == 0 || count == 0) return 0;
        int position = Math.round((float) scrollOffset / itemSize);
        return Math.max(0, Math.min(count - 1, position));
    }

    /** Reports the centred item if it differs from the one reported last. */
    private void dispatchSelection() {
        if (recyclerView == null || recyclerView.getLayoutManager() != this) return;
        int count = getItemCount();
        if (count == 0) return;
        int position = centredPosition(count);
        if (position == selectedPosition) return;
        View item = findViewByPosition(position);
        if (item == null) return;
        selectedPosition = position;
        if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(recyclerView, item, position);
    }
}
