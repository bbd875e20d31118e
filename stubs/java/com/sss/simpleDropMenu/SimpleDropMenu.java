/*
 * Stand-in for SimpleDropMenu (com.sss.simpleDropMenu), not the real library. No registry this
 * build reaches serves it, so this view was written from this app's only call site
 * (home/fragment/WorkChainFragment.java + _ViewBinding, layout fragment_home_work_chain.xml, id
 * dropDownMenu): setDropDownMenu(tabs, popupViews, contentView), setMenuTabText(index, text)
 * after a list row is picked, and closeAllMenu().
 */
package com.sss.simpleDropMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sss.simpleDropMenu.bean.TabMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar of tabs over the page content. Tapping a tab that has a drop-down list opens that list
 * (the popup view with the same index) over the top of the content, with the rest of the content
 * dimmed; tapping the same tab again, or the dimmed area, closes it. Which row the user picks is
 * up to the list itself: the caller's row listener then calls {@link #setMenuTabText} to show the
 * choice on the tab and {@link #closeAllMenu()} to close the list.
 */
public class SimpleDropMenu extends LinearLayout {

    private static final int TEXT_COLOR = 0xFF333333;
    private static final int SELECTED_COLOR = 0xFF2F80ED;
    private static final int LINE_COLOR = 0xFFE5E5E5;
    private static final int MASK_COLOR = 0x88000000;
    /** The open list may cover at most this part of the content. */
    private static final float MAX_POPUP_PART = 0.6f;

    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout popupHolder;
    private final List<TextView> tabViews = new ArrayList<>();
    private final List<ArrowDrawable> arrows = new ArrayList<>();
    private final List<TabMenuBean> tabs = new ArrayList<>();
    private final List<View> popupViews = new ArrayList<>();
    /** Index of the tab whose list is open, or -1. */
    private int openTab = -1;

    public SimpleDropMenu(Context context) {
        this(context, null);
    }

    public SimpleDropMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleDropMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        tabBar.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));

        View underline = new View(context);
        underline.setBackgroundColor(LINE_COLOR);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));

        container = new FrameLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        mask = new View(context);
        mask.setBackgroundColor(MASK_COLOR);
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> closeAllMenu());

        popupHolder = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int limit = (int) (container.getHeight() * MAX_POPUP_PART);
                if (limit > 0) {
                    int size = MeasureSpec.getSize(heightMeasureSpec);
                    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > limit) {
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
                    }
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        popupHolder.setBackgroundColor(Color.WHITE);
        popupHolder.setVisibility(GONE);
        popupHolder.setClickable(true);
    }

    /**
     * A menu holding the page below its tab bar takes all the height it is offered, even when its
     * own height is wrap_content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the menu.
     *
     * @param tabMenus    the tabs, left to right
     * @param popupViews  the drop-down list of each tab, same order as tabMenus (a tab without a
     *                    view at its index opens nothing)
     * @param contentView the page shown under the tab bar
     */
    public void setDropDownMenu(List<TabMenuBean> tabMenus, List<View> popupViews, View contentView) {
        closeAllMenu();
        tabBar.removeAllViews();
        tabViews.clear();
        arrows.clear();
        tabs.clear();
        this.popupViews.clear();
        container.removeAllViews();
        popupHolder.removeAllViews();

        if (tabMenus != null) tabs.addAll(tabMenus);
        if (popupViews != null) this.popupViews.addAll(popupViews);

        for (int i = 0; i < tabs.size(); i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(LINE_COLOR);
                LayoutParams dividerParams = new LayoutParams(Math.max(1, dp(0.5f)), dp(20));
                tabBar.addView(divider, dividerParams);
            }
            TabMenuBean tab = tabs.get(i);
            TextView tabView = new TextView(getContext());
            tabView.setText(tab.getMenuTitle());
            tabView.setTextColor(TEXT_COLOR);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tabView.setGravity(Gravity.CENTER);
            tabView.setSingleLine(true);
            tabView.setEllipsize(TextUtils.TruncateAt.END);
            tabView.setPadding(dp(8), 0, dp(8), 0);
            ArrowDrawable arrow = new ArrowDrawable(dp(8), dp(5));
            if (hasList(i)) {
                tabView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                tabView.setCompoundDrawablePadding(dp(4));
            }
            // The cell takes the tab's share of the bar; the title and arrow sit centred in it.
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tabView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            final int index = i;
            cell.setOnClickListener(v -> onTabClicked(index));
            tabBar.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabViews.add(tabView);
            arrows.add(arrow);
        }

        for (View popup : this.popupViews) {
            if (popup == null) continue;
            if (popup.getParent() instanceof ViewGroup) ((ViewGroup) popup.getParent()).removeView(popup);
            popup.setVisibility(GONE);
            popupHolder.addView(popup, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
            container.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        container.addView(mask, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        container.addView(popupHolder, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Shows text on the tab at index (e.g. the row just picked from its list). */
    public void setMenuTabText(int index, String text) {
        if (index < 0 || index >= tabViews.size()) return;
        tabs.get(index).setMenuTitle(text);
        tabViews.get(index).setText(text);
    }

    /** Closes the open drop-down list, if any; the content is no longer dimmed. */
    public void closeAllMenu() {
        if (openTab >= 0 && openTab < popupViews.size() && popupViews.get(openTab) != null) {
            popupViews.get(openTab).setVisibility(GONE);
        }
        openTab = -1;
        popupHolder.setVisibility(GONE);
        mask.setVisibility(GONE);
        for (int i = 0; i < tabViews.size(); i++) markTab(i, false);
    }

    private boolean hasList(int index) {
        return tabs.get(index).isCanDropDown() && index < popupViews.size() && popupViews.get(index) != null;
    }

    private void onTabClicked(int index) {
        if (openTab == index || !hasList(index)) {
            closeAllMenu();
            return;
        }
        closeAllMenu();
        openTab = index;
        popupViews.get(index).setVisibility(VISIBLE);
        popupHolder.setVisibility(VISIBLE);
        mask.setVisibility(VISIBLE);
        markTab(index, true);
    }

    private void markTab(int index, boolean open) {
        tabViews.get(index).setTextColor(open ? SELECTED_COLOR : TEXT_COLOR);
        ArrowDrawable arrow = arrows.get(index);
        arrow.setState(open ? SELECTED_COLOR : TEXT_COLOR, open);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** A small filled triangle: pointing down when the tab's list is closed, up when open. */
    private static final class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int width;
        private final int height;
        private boolean up;

        ArrowDrawable(int width, int height) {
            this.width = width;
            this.height = height;
            paint.setColor(TEXT_COLOR);
            paint.setStyle(Paint.Style.FILL);
        }

        void setState(int color, boolean up) {
            paint.setColor(color);
            this.up = up;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            android.graphics.Rect b = getBounds();
            path.reset();
            if (up) {
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
            } else {
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
