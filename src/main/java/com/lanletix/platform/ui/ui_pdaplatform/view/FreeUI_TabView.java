/*
 * Holds one shared LockTableView wrapper for the process. getInstance creates the single
 * FreeUI_TabView, and initTabView builds a new table inside a given container. defaultAttribute
 * and isRefreshOrLoading then configure that table, so initTabView must run before either of them.
 * Because the instance is shared, each initTabView call replaces the table that every caller sees.
 * Each init also copies the current screen metrics into DisplayUtil's static fields before the
 * table is built.
 */
package com.lanletix.platform.ui.ui_pdaplatform.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.valvidex.hiwork.widget.lock_view.locktableview.DisplayUtil;
import com.valvidex.hiwork.widget.lock_view.locktableview.LockTableView;

import java.util.ArrayList;

/**
 * 描述：表格单例
 */

public class FreeUI_TabView {
    private static FreeUI_TabView tabView;
    public LockTableView mLockTableView;

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static FreeUI_TabView getInstance() {
        if (tabView == null) {
            synchronized (FreeUI_TabView.class) {
                if (tabView == null) {
                    tabView = new FreeUI_TabView();
                }
            }
        }
        return tabView;
    }

    public FreeUI_TabView initTabView(Context context, ViewGroup mainView) {
        initDisplayOpinion(context);
        // Passing null builds the table with no data; the other overload passes rows as lists of
        // cell strings.
        mLockTableView = new LockTableView(context, mainView, null);
        // Returns the shared instance so calls can be chained, for example
        // getInstance().initTabView(context, container).defaultAttribute().
        return tabView;
    }

    public FreeUI_TabView initTabView(Context context, ViewGroup mainView, ArrayList<ArrayList<String>> mTableDatas) {
        initDisplayOpinion(context);
        mLockTableView = new LockTableView(context, mainView, mTableDatas);
        return tabView;
    }

    /**
     * Returns null instead of throwing when no table has been built yet. Otherwise it applies the
     * standard locking, sizes, colors and empty-cell text, and returns the table for further
     * chaining.
     */
    public LockTableView defaultAttribute() {
        if (mLockTableView == null) {
            return null;
        }
        mLockTableView.setLockFristColumn(true)             // LeftTable是否锁定第一列
                .setLockFristRow(true)                   // LeftTable是否锁定第一行
                .setMaxColumnWidth(100)                  // 列最大宽度
                .setMinColumnWidth(60)                   // 列最小宽度
                .setMinRowHeight(20)                     // 行中最小高度
                .setMaxRowHeight(60)                     // 行中最大高度
                .setTextViewSize(16)                     // 单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)   // 表头背景色
                .setTableHeadTextColor(R.color.beijin)        // 表头字体颜色
                .setTableContentTextColor(R.color.border_color) // 单元格字体颜色
                .setCellPadding(15)                      // 全局单元格的内边距
                .setNullableString("N/A")                // 空值替换值
                .setOnItemSeletor(R.color.dashline_color);   // 点击行背景色
        return mLockTableView;
    }

    /**
     * Turns pull-to-refresh and load-more on or off together. Throws NullPointerException if
     * initTabView has not run yet.
     */
    public void isRefreshOrLoading(boolean isOk) {
        mLockTableView.getTableScrollView().setPullRefreshEnabled(isOk);// 刷新
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(isOk);// 加载更多
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);// 设置刷新类型
    }

    /**
     * Overwrites DisplayUtil's global metrics with this context's display, including width and
     * height converted from pixels to dip.
     */
    private void initDisplayOpinion(Context con) {
        DisplayMetrics mDisplayMetrics = con.getResources().getDisplayMetrics();
        DisplayUtil.density = mDisplayMetrics.density;
        DisplayUtil.densityDPI = mDisplayMetrics.densityDpi;
        DisplayUtil.screenWidthPx = mDisplayMetrics.widthPixels;
        DisplayUtil.screenhightPx = mDisplayMetrics.heightPixels;
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(con, mDisplayMetrics.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(con, mDisplayMetrics.heightPixels);
    }
}
