/*
 * Holds up to nine image URLs with one square ImageView per URL. setUrlList trims or adds child
 * views to match the list, loads each URL with Glide, sets the tap handler and requests a new
 * layout. onMeasure and onLayout both derive the column count and cell size from the stored list,
 * so they rely on setUrlList keeping the list and the child count in step. A tap passes the list
 * and the index to ShowBigPictureActivity as intent extras.
 */
package com.valvidex.hiwork.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态九宫格图片
 * <p>
 * Shows up to nine picture URLs: one picture as a single larger square (2/3 of the width), four
 * as a 2 x 2 grid, any other count in rows of three. Tapping a picture opens
 * ShowBigPictureActivity on it with the whole list. An empty list takes no height.
 */
public class NineGridDynamicLayout extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final List<String> mUrlList = new ArrayList<>();
    private final int mSpacing;

    public NineGridDynamicLayout(Context context) {
        this(context, null);
    }

    public NineGridDynamicLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridDynamicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The 4 dp gap is rounded to whole pixels and used between cells both across and down.
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Replaces the pictures; only the first nine URLs are shown.
     */
    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            // addAll copies the elements of the subList view into this list, so the grid keeps its
            // own list.
            mUrlList.addAll(urlList.subList(0, Math.min(urlList.size(), MAX_COUNT)));
        }
        // reuse the image views that are already there
        while (getChildCount() > mUrlList.size()) {
            // Removes views from the end, so the views at the first positions are kept.
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < mUrlList.size()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // These params are not read: onMeasure sizes each child to the cell itself.
            addView(imageView, generateDefaultLayoutParams());
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image);
        for (int i = 0; i < mUrlList.size(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            final int position = i;
            // Each load targets a reused view, so Glide replaces any earlier request on that view.
            Glide.with(getContext()).load(mUrlList.get(i)).apply(options).into(imageView);
            // position is a final copy of i for the lambda. The listener is set again on every
            // call, so it always points at the current index.
            imageView.setOnClickListener(v -> openBigPicture(position));
        }
        requestLayout();
    }

    private void openBigPicture(int position) {
        Intent intent = new Intent(getContext(), ShowBigPictureActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("type", 0);
        intent.putStringArrayListExtra("data", new ArrayList<>(mUrlList));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(getContext() instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    private int getColumns() {
        int count = mUrlList.size();
        // Examples: 1 picture gives 1 column, 4 give 2 columns, and 2, 3 or 5 to 9 give 3 columns.
        if (count == 1) {
            return 1;
        }
        if (count == 4) {
            return 2;
        }
        return 3;
    }

    /**
     * Example: content 300 px wide with 4 px spacing gives (300 - 8) / 3 = 97 px cells. A single
     * picture gets 300 * 2 / 3 = 200 px.
     */
    private int getCellSize(int contentWidth) {
        if (mUrlList.size() == 1) {
            return contentWidth * 2 / 3;
        }
        // cells keep the width of a three-column row, also in the 2 x 2 layout
        return (contentWidth - 2 * mSpacing) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Takes the spec size whatever its mode, so the grid fills the width it is offered; max
        // keeps the content width from going below 0.
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int count = mUrlList.size();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int cell = getCellSize(contentWidth);
            // This is a ceiling division: 5 pictures in 3 columns need 2 rows, and 4 pictures in 2
            // columns need 2 rows.
            int rows = (count + getColumns() - 1) / getColumns();
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
            // Example: 5 pictures with 97 px cells and 4 px spacing are 2 * 97 + 4 = 198 px tall,
            // plus padding.
            height += rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell size is computed again from the laid-out width, which equals the measured one
        // when the parent keeps the measured width.
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int cell = getCellSize(contentWidth);
        int columns = getColumns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cells are filled row by row, so child i shows URL i and a tap on it opens picture i.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cell + mSpacing);
            int top = getPaddingTop() + row * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }
}
