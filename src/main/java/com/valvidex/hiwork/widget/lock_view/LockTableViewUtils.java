/*
 * Keeps one shared helper that records the screen metrics into DisplayUtil's static fields, builds
 * a LockTableView for a given container, and applies a set of default styles to it. An initTabView
 * overload must run first, because defaultAttribute and isRefreshOrLoading both work on the view
 * it stores.
 */
package com.valvidex.hiwork.widget.lock_view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.widget.lock_view.locktableview.DisplayUtil;
import com.valvidex.hiwork.widget.lock_view.locktableview.LockTableView;

import java.util.ArrayList;

public class LockTableViewUtils {

    /**
     * Replaced on every initTabView call, so all callers of the shared instance see the most
     * recently built table.
     */
    public LockTableView mLockTableView;

    private static LockTableViewUtils tabView;

    /**
     * Creates the instance on first use, and the second null check inside the lock keeps two
     * racing threads from each creating one.
     */
    public static LockTableViewUtils getInstance() {
        if (tabView == null) {
            synchronized (LockTableViewUtils.class) {
                if (tabView == null) {
                    tabView = new LockTableViewUtils();
                }
            }
        }
        return tabView;
    }

    //链式调用，初始化数据
    public LockTableViewUtils initTabView(Context context, ViewGroup mTableContainer) {
        //初始化屏幕管理者
        initDisplayOpinion(context);
        // Builds the table with no data rows.
        ArrayList<ArrayList<String>> mTableDatas = null;
        mLockTableView = new LockTableView(context, mTableContainer, mTableDatas);
        // Returns the shared instance, which is this object, so calls can be chained.
        return tabView;
    }

    public LockTableViewUtils initTabView(Context context, ViewGroup mTableContainer, ArrayList<ArrayList<String>> mTableDatas) {
        //初始化屏幕管理者
        initDisplayOpinion(context);

        mLockTableView = new LockTableView(context, mTableContainer, mTableDatas);
        return tabView;
    }

    /**
     * 设置一些默认属性
     */
    public LockTableView defaultAttribute() {
        // Returns null when no table has been built yet.
        if (mLockTableView == null) {
            return null;
        }
        // 可以修改 列宽 字体  行宽度等
        mLockTableView.setLockFristColumn(true) //是否锁定第一列
                .setLockFristRow(true) //是否锁定第一行
                .setMaxColumnWidth(100) //列最大宽度
                .setMinColumnWidth(60) //列最小宽度
                .setMinRowHeight(20) //行最小高度
                .setMaxRowHeight(60)//行最大高度
                .setTextViewSize(14) //单元格字体大小
                .setFristRowBackGroudColor(R.color.table_head)//表头背景色
                .setTableHeadTextColor(R.color.theme_blue) //表头字体颜色
                .setTableContentTextColor(R.color.text_middle_black)//单元格字体颜色
                .setCellPadding(15)
                .setNullableString("N/A") //空值替换值
                .setOnItemSeletor(R.color.bg_gray);  //点击行背景色

        return mLockTableView;
    }

    //是否开启表格上下拉刷新
    public void isRefreshOrLoading(boolean isShow) {
        // One flag switches pull-to-refresh and load-more on or off together.
        mLockTableView.getTableScrollView().setPullRefreshEnabled(isShow);
        mLockTableView.getTableScrollView().setLoadingMoreEnabled(isShow);
        //刷新进度样式
        mLockTableView.getTableScrollView().setRefreshProgressStyle(4);
    }

    /**
     * 记录屏幕密度及宽高（像素与dip）
     */
    private void initDisplayOpinion(Context context) {
        // Runs before each table is built, and writes static fields that are shared across the
        // whole process.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        DisplayUtil.density = dm.density;
        DisplayUtil.densityDPI = dm.densityDpi;
        DisplayUtil.screenWidthPx = dm.widthPixels;
        DisplayUtil.screenhightPx = dm.heightPixels;
        // The dip sizes are converted from the pixel sizes just stored.
        DisplayUtil.screenWidthDip = DisplayUtil.px2dip(context, dm.widthPixels);
        DisplayUtil.screenHightDip = DisplayUtil.px2dip(context, dm.heightPixels);
    }
}
