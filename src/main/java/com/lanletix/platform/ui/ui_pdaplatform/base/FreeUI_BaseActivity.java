/*
 * Abstract base activity that gives every screen the same scaffolding and the same paged-loading
 * behaviour. onCreate registers the activity with FreeApi_ActivityManager, sets and binds the
 * layout, and builds the remind view and a title view whose layout depends on the shared static
 * FreeApi_StaticMembers.CURRENT_THEME. It then runs the subclass hooks initView and initData, and
 * finally addView, which inserts the header and remind views that getBaseEntity asks for. List
 * screens assign xRefreshView, call initXRefreshView, and report each request through loadSuccess,
 * loadFail or loadError; these adjust PageIndex and end the refresh state. goHomeActivity writes
 * CURRENT_THEME and starts the matching home activity, which it looks up by class name.
 */
package com.lanletix.platform.ui.ui_pdaplatform.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_HomeCallback;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_LoadingDialog;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_BaseEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabCountEntity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_TabIndexGridEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ActivityManager;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DisplayUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PictureUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;
import com.lanletix.platform.ui.ui_pdaplatform.view.FreeUI_RemindView;
import com.lanletix.platform.ui.ui_pdaplatform.view.FreeUI_TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.List;

/**
 * function:activity基类
 */
public abstract class FreeUI_BaseActivity<T> extends AppCompatActivity {

    /**
     * 列表数据
     */
    protected List<T> mList;

    /**
     * 分页记录，默认从第1页开始
     */
    protected int PageIndex = 1;

    /**
     * Subclasses must assign this before calling initXRefreshView or any load* helper, because
     * those helpers use it without a null check.
     */
    protected SmartRefreshLayout xRefreshView;

    private FreeUI_LoadingDialog dialog;
    /**
     * Static, so one callback is shared by every instance; only the four-argument goHomeActivity
     * assigns it.
     */
    public static FreeUI_HomeCallback freeUI_homeCallback;
    /**
     * Field registered through setCallback; onKeyDown clears it and gives it focus.
     */
    private EditText editText;
    protected FreeUI_TitleView freeUI_titleView;
    protected FreeUI_RemindView viewRemind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FreeApi_ActivityManager.getActivityManager().addActivity(this);
        // ButterKnife.bind must follow setContentView so that the bound views exist. initView and
        // initData run before addView, so the containers returned by getBaseEntity are already
        // bound when the header and remind view are inserted.
        if (dialog == null) dialog = new FreeUI_LoadingDialog();
        // A layout id of 0 means no content view is set at all. FreeUI_BaseHomeActivity returns 0
        // for themes it has no layout for.
        if (getLayoutResId() != 0) setContentView(getLayoutResId());
        ButterKnife.bind(this);
        viewRemind = new FreeUI_RemindView(this);
        // The title view is created only for these three theme pairs (each normal theme plus its
        // single variant). For any other CURRENT_THEME value, freeUI_titleView stays null.
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_DARK_GOLD) {
            freeUI_titleView = new FreeUI_TitleView(this, R.layout.free_ui_dark_gold_top_title);
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_SKY_BLUE) {
            freeUI_titleView = new FreeUI_TitleView(this, R.layout.free_ui_blue_sky_top_title);
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_GLORY) {
            freeUI_titleView = new FreeUI_TitleView(this, R.layout.free_ui_glory_top_title);
        }

        initView();
        initData();
        addView();
    }

    /**
     * Each plugin is opt-in: "header" inserts the title view as the first child of getAddView(),
     * and "remind" appends the remind view to getParentMindView(). A null entity adds nothing.
     */
    private void addView() {
        if (getBaseEntity() != null) {
            if (getBaseEntity().getShowPlugin().contains("header"))
                getBaseEntity().getAddView().addView(freeUI_titleView, 0);
            if (getBaseEntity().getShowPlugin().contains("remind")) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // 280 dp is converted to pixels, so the remind view sits lower by the same
                // physical distance on any screen density.
                layoutParams.topMargin = FreeApi_DisplayUtils.dip2px(280);
                // Index -1 appends the remind view after the existing children.
                getBaseEntity().getParentMindView().addView(viewRemind, -1, layoutParams);
            }
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract int getLayoutResId();

    protected abstract FreeUI_AddViewEntity getBaseEntity();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FreeApi_ToastUtils.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN event of key code 138 clears and focuses the field, and only after
        // setCallback has registered one. The event is still passed to the superclass afterwards.
        if (keyCode == 138) {//按键138按下时清空并聚焦输入框
            if (editText != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                editText.setText("");
                editText.requestFocus();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void setCallback(EditText editText) {
        this.editText = editText;
    }

    /**
     * The response decides the outcome through isSuccess(this). On failure the server's message is
     * shown as a toast and the callback is not called.
     */
    protected void loadSuccess(FreeUI_BaseEntity<List<T>> responseEntity, FreeUI_CommonCallback commonCallback) {
        if (responseEntity.isSuccess(this))
            commonCallback.onSuccess();
        else
            showToast(responseEntity.getMessage(), false);
    }

    public void showToast(String msg, boolean id) {
        FreeApi_ToastUtils.showFreeToast(msg, this, id, FreeApi_StaticMembers.TOASTSHOWTIME);
    }

    /**
     * Saves the exception together with the request URL through FreeApi_LogUtils before showing a
     * fixed connection-failure toast.
     */
    public void loadError(Throwable e, String methodUrl) {
        FreeApi_LogUtils.saveErrorMessages(e, methodUrl);
        showToast("连接服务器失败", false);
    }

    /**
     * Resolves the drawable resource names in the menu into byte arrays and mutates the entities
     * in place; the returned list is the same object that was passed in.
     * FreeUI_BaseHomeActivity.setHomeActivity later turns these bytes back into drawables.
     */
    protected List<FreeUI_TabCountEntity> getBytesList(List<FreeUI_TabCountEntity> tabIndexEntityList) {
        for (FreeUI_TabCountEntity tabCountEntity : tabIndexEntityList) {
            // Tab icons are converted only when both the normal and the selected name are
            // non-empty; if either is empty, neither byte array is set.
            if (tabCountEntity.getNormalPicName().length() != 0 && tabCountEntity.getSelectPicName().length() != 0) {//图片名不为空,设置标签图片
                Drawable drawable = getResources().getDrawable(getResources().getIdentifier(tabCountEntity.getNormalPicName(), "drawable", getPackageName()));
                Bitmap bitmap = FreeApi_PictureUtils.drawable2Bitmap(drawable);
                byte[] bytes = FreeApi_PictureUtils.bitmap2Bytes(bitmap);
                tabCountEntity.setNormalPicBytes(bytes);
                drawable = getResources().getDrawable(getResources().getIdentifier(tabCountEntity.getSelectPicName(), "drawable", getPackageName()));
                bitmap = FreeApi_PictureUtils.drawable2Bitmap(drawable);
                bytes = FreeApi_PictureUtils.bitmap2Bytes(bitmap);
                tabCountEntity.setSelectPicBytes(bytes);
            }

            // Grid items are processed even when the tab icon step was skipped, and each item is
            // checked on its own picture name.
            for (FreeUI_TabIndexGridEntity tabIndexEntity : tabCountEntity.getTabIndexGridEntityList()) {
                if (tabIndexEntity.getPicName().length() != 0) {//图片名不为空,设置GridFragment图片
                    Drawable drawable = getResources().getDrawable(getResources().getIdentifier(tabIndexEntity.getPicName(), "drawable", getPackageName()));
                    Bitmap bitmap = FreeApi_PictureUtils.drawable2Bitmap(drawable);
                    byte[] bytes = FreeApi_PictureUtils.bitmap2Bytes(bitmap);
                    tabIndexEntity.setPicBytes(bytes);
                }
            }

        }
        return tabIndexEntityList;
    }

    /**
     * function:启动主页面
     *
     * @param screenOrient      横竖屏
     * @param appStyle          主题样式
     * @param tabIndexEntityList 主页菜单
     */
    protected void goHomeActivity(int screenOrient, int appStyle, List<FreeUI_TabCountEntity> tabIndexEntityList) {
        // The theme is stored before the launch, so the home activity and every activity or
        // fragment created later pick their title layout from this value.
        FreeApi_StaticMembers.CURRENT_THEME = appStyle;
        String mainUrl = "";
        // Each normal theme maps to its own home activity; all three single-home themes share one
        // class. For example, THEME_SINGLE_GLORY resolves to
        // single_home_theme.FreeUI_HomeActivity.
        if (appStyle == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.activity.FreeUI_HomeActivity";
        } else if (appStyle == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.blue_sky_theme.activity.FreeUI_HomeActivity";
        } else if (appStyle == FreeApi_StaticMembers.THEME_GLORY) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.glory_style.activity.FreeUI_HomeActivity";
        }
        else if (appStyle == FreeApi_StaticMembers.THEME_SINGLE_DARK_GOLD ||
                appStyle == FreeApi_StaticMembers.THEME_SINGLE_GLORY ||
                appStyle == FreeApi_StaticMembers.THEME_SINGLE_SKY_BLUE) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.single_home_theme.FreeUI_HomeActivity";
        }
        Intent intent = new Intent();
        try {
            // The class is resolved from its name at run time. Exceptions from the lookup and the
            // extras are caught and printed, and startActivity still runs afterwards.
            intent.setClass(FreeUI_BaseActivity.this, Class.forName(mainUrl));
            // The list is put into the extras as Serializable under "home_list", together with the
            // orientation under "screenOrientation".
            intent.putExtra("home_list", (Serializable) tabIndexEntityList);
            intent.putExtra("screenOrientation", screenOrient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    /**
     * Same launch as the three-argument overload, but it also stores homeCallback in the static
     * freeUI_homeCallback field first. The single themes are tested in separate branches that all
     * resolve to the same class.
     */
    protected void goHomeActivity(int screenOrient, int appStyle, List<FreeUI_TabCountEntity> tabIndexEntityList, FreeUI_HomeCallback homeCallback) {
        FreeApi_StaticMembers.CURRENT_THEME = appStyle;
        FreeUI_BaseActivity.freeUI_homeCallback = homeCallback;
        String mainUrl = "";
        if (appStyle == FreeApi_StaticMembers.THEME_DARK_GOLD) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.dark_gold_theme.activity.FreeUI_HomeActivity";
        } else if (appStyle == FreeApi_StaticMembers.THEME_SKY_BLUE) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.blue_sky_theme.activity.FreeUI_HomeActivity";
        } else if (appStyle == FreeApi_StaticMembers.THEME_GLORY) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.glory_style.activity.FreeUI_HomeActivity";
        }
        else if (appStyle == FreeApi_StaticMembers.THEME_SINGLE_DARK_GOLD) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.single_home_theme.FreeUI_HomeActivity";
        } else if (appStyle == FreeApi_StaticMembers.THEME_SINGLE_SKY_BLUE) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.single_home_theme.FreeUI_HomeActivity";
        } else if (appStyle == FreeApi_StaticMembers.THEME_SINGLE_GLORY) {
            mainUrl = "com.lanletix.platform.ui.ui_pdaplatform.single_home_theme.FreeUI_HomeActivity";
        }
        Intent intent = new Intent();
        try {
            intent.setClass(FreeUI_BaseActivity.this, Class.forName(mainUrl));
            intent.putExtra("home_list", (Serializable) tabIndexEntityList);
            intent.putExtra("screenOrientation", screenOrient);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }


    /**
     * Shows the default message. Both overloads use the tag "loading_dialog" on the support
     * fragment manager.
     */
    protected void showLoading() {
        if (dialog != null) {
            dialog.setData(this, "加载中");
            dialog.show(getSupportFragmentManager(), "loading_dialog");
        }
    }

    protected void showLoading(String msg) {
        if (dialog != null) {
            dialog.setData(FreeUI_BaseActivity.this, msg);
            dialog.show(getSupportFragmentManager(), "loading_dialog");
        }
    }

    protected void dismissLoading() {
        // The allowing-state-loss variant lets the dialog close even after the activity has saved
        // its state.
        if (dialog != null) dialog.dismissAllowingStateLoss();
    }

    /**
     * Applies the common settings: load-more is allowed even when the content does not fill the
     * screen, the footer drag rate is 4, and the rebound takes 100 ms. It then hands the layout to
     * the remind view and triggers the first refresh immediately through autoRefresh.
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
        // Steps the page counter back for a failed page, but never below 1. For example, PageIndex
        // 3 becomes 2, and PageIndex 1 stays 1.
        if (PageIndex > 1) --PageIndex;
        // A null mList means nothing has loaded yet, so the whole area switches to the no-network
        // state. Otherwise the data already shown is kept and only a toast appears.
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
        // Both the refresh and the load-more are finished, so whichever one was running ends; flag
        // reports whether it succeeded.
        xRefreshView.finishRefresh(flag);
        xRefreshView.finishLoadmore(flag);
    }

    /**
     * 数据加载成功
     *
     * @param isSuccess true有数据，false无数据
     */
    protected void loadSuccess(boolean isSuccess, View parentView) {
        // true shows the content. false means no data: with no list yet, the empty state is shown;
        // otherwise a "no more" toast appears. In both false cases, load-more is disabled until
        // something re-enables it.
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
        // Follows the same rollback and display rules as loadFail, but is used for errors such as
        // a malformed response.
        if (PageIndex > 1) --PageIndex;
        if (mList == null)
            viewRemind.showNoNet(parentView);
        else
            showToast(getString(R.string.connect_fail), false);
        loadComplete(false);
    }

    /**
     * These title helpers delegate to freeUI_titleView, which onCreate creates only when
     * CURRENT_THEME matches one of the known themes.
     */
    public void setTitle(String title) {
        freeUI_titleView.setTitle(title);
    }

    public void setRightGone() {
        freeUI_titleView.setRightGone();
    }

    public void setRightVisible() {
        freeUI_titleView.setRightVisible();
    }

    public void setRightBg(int res) {
        freeUI_titleView.setRightBg(res);
    }

    public void setRightBg2(int res) {
        freeUI_titleView.setRightBg2(res);
    }

    public void setRightText(String rightText) {
        freeUI_titleView.setRightText(rightText);
    }

    public void setRightTextGone() {
        freeUI_titleView.setRightTextGone();
    }

    public void setRightTextVisible() {
        freeUI_titleView.setRightTextVisible();
    }
}
