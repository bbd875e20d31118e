/*
 * Fragment counterpart of FreeUI_BaseActivity, with the same hook order and loading helpers.
 * onCreateView inflates and binds the layout, builds the theme-specific title view and the remind
 * view, runs initView, initData and then addView, and returns the inflated view. It uses
 * getActivity() as the context for views and toasts and getFragmentManager() for the loading
 * dialog. The ButterKnife binding is released in onDestroyView.
 */
package com.lanletix.platform.ui.ui_pdaplatform.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_LoadingDialog;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DisplayUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;
import com.lanletix.platform.ui.ui_pdaplatform.view.FreeUI_RemindView;
import com.lanletix.platform.ui.ui_pdaplatform.view.FreeUI_TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * function:fragment基类
 */
public abstract class FreeUI_BaseFragment<T> extends Fragment {

    /**
     * 列表数据
     */
    protected List<T> mList;

    /**
     * 分页记录，默认从第1页开始
     */
    protected int PageIndex = 1;

    /**
     * Must be assigned, typically in initView, before initXRefreshView or any load* helper is
     * called.
     */
    protected SmartRefreshLayout xRefreshView;

    /**
     * Set only when a layout was inflated; onDestroyView uses it to release the bindings.
     */
    private Unbinder unbinder;
    private FreeUI_LoadingDialog dialog;
    /**
     * Stays null when getLayoutResId returns 0, and onCreateView then returns null.
     */
    protected View view = null;
    protected FreeUI_TitleView freeUI_titleView;
    protected FreeUI_RemindView viewRemind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (dialog == null) dialog = new FreeUI_LoadingDialog();
        if (getLayoutResId() != 0) {
            view = inflater.inflate(getLayoutResId(), container, false);
            unbinder = ButterKnife.bind(this, view);
        }
        // As in the activity, the title view exists only for the three theme pairs; otherwise it
        // stays null.
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_DARK_GOLD) {
            freeUI_titleView = new FreeUI_TitleView(getActivity(), R.layout.free_ui_dark_gold_top_title);
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_SKY_BLUE) {
            freeUI_titleView = new FreeUI_TitleView(getActivity(), R.layout.free_ui_blue_sky_top_title);
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_GLORY) {
            freeUI_titleView = new FreeUI_TitleView(getActivity(), R.layout.free_ui_glory_top_title);
        }

        viewRemind = new FreeUI_RemindView(getActivity());
        // initView runs after inflation and binding, so bound views and the view field are ready.
        // addView runs last, so the containers from getBaseEntity exist when the header and remind
        // view are inserted.
        initView();
        initData();
        addView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    protected abstract int getLayoutResId();

    protected abstract FreeUI_AddViewEntity getBaseEntity();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * "header" inserts the title view as the first child of getAddView(), and "remind" appends the
     * remind view, centred and placed 280 dp down, to getParentMindView().
     */
    private void addView() {
        if (getBaseEntity() != null) {
            if (getBaseEntity().getShowPlugin().contains("header"))
                getBaseEntity().getAddView().addView(freeUI_titleView, 0);
            if (getBaseEntity().getShowPlugin().contains("remind")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.topMargin = FreeApi_DisplayUtils.dip2px(280);
                getBaseEntity().getParentMindView().addView(viewRemind, -1, layoutParams);
            }
        }
    }


    protected void loadError(Throwable e, String methodUrl) {
        FreeApi_LogUtils.saveErrorMessages(e, methodUrl);
        showToast("连接服务器失败", false);
    }

    public void showToast(String msg, boolean id) {
        FreeApi_ToastUtils.showFreeToast(msg, getActivity(), id, FreeApi_StaticMembers.TOASTSHOWTIME);
    }

    protected void showLoading() {
        if (dialog != null) {
            dialog.setData(this, "加载中");
            // The dialog is shown through getFragmentManager() with the tag "loading_dialog", the
            // same tag the activity uses.
            dialog.show(getFragmentManager(), "loading_dialog");
        }
    }

    protected void showLoading(String msg) {
        if (dialog != null) {
            dialog.setData(this, msg);
            dialog.show(getFragmentManager(), "loading_dialog");
        }
    }

    protected void dismissLoading() {
        if (dialog != null) dialog.dismissAllowingStateLoss();
    }

    /**
     * Uses the same refresh settings as the activity: load-more is allowed when the content does
     * not fill the screen, the drag rate is 4, the rebound takes 100 ms, and the first refresh
     * starts immediately.
     */
    protected void initXRefreshView(boolean enableRefresh, boolean enableLoad) {
        xRefreshView.setEnableRefresh(enableRefresh);
        xRefreshView.setEnableLoadmore(enableLoad);
        xRefreshView.setEnableLoadmoreWhenContentNotFull(true);
        xRefreshView.setFooterMaxDragRate(4);
        xRefreshView.setReboundDuration(100);
        viewRemind.setNoRefresh(xRefreshView);
        xRefreshView.autoRefresh();
    }

    /**
     * 请求失败，没网
     */
    protected void loadFail(View parentView) {
        // PageIndex goes back by one, but never below 1. A null mList shows the no-network state;
        // otherwise a toast appears above the existing data.
        if (PageIndex > 1) --PageIndex;
        if (mList == null)
            viewRemind.showNoNet(parentView);
        else
            showToast(getString(R.string.connect_fail), false);
        loadComplete(false);
    }

    /**
     * xRefreshView重置刷新状态
     */
    protected void loadComplete(boolean flag) {
        xRefreshView.finishRefresh(flag);
        xRefreshView.finishLoadmore(flag);
    }

    /**
     * 数据加载成功
     *
     * @param isSuccess true有数据，false无数据
     */
    protected void loadSuccess(boolean isSuccess, View parentView) {
        // With no data, an empty state or a "no more" toast is shown and load-more is turned off;
        // the refresh is finished as successful in both cases.
        if (isSuccess)
            viewRemind.showContentView(parentView);
        else {
            if (mList == null)
                viewRemind.showNoContent(parentView);
            else
                showToast(getString(R.string.connect_no_more), false);
            xRefreshView.setEnableLoadmore(false);
        }
        loadComplete(true);
    }

    /**
     * 请求异常，如序列化异常(数据格式异常)
     */
    protected void loadError(View parentView) {
        // Applies the same rollback and display rules as loadFail, for errors such as a malformed
        // response.
        if (PageIndex > 1) --PageIndex;
        if (mList == null)
            viewRemind.showNoNet(parentView);
        else
            showToast(getString(R.string.connect_fail), false);
        loadComplete(false);
    }

}
