/*
 * Shows one of three status texts (loading, no network, no content) in place of a content view
 * that the caller supplies, or hides itself to reveal that content. The layout is picked from the
 * global FreeApi_StaticMembers.CURRENT_THEME when the view is built, so a later theme change
 * affects only views built afterwards. Each show method sets the whole state at once: this view's
 * visibility, the texts and the content view passed in. Callers can therefore switch between
 * states in any order. setNoRefresh makes a tap on the no-network text start the refresh again.
 */
package com.lanletix.platform.ui.ui_pdaplatform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_NetUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreeUI_RemindView extends LinearLayout {
    private TextView tvLoading;
    private TextView tvNoNet;
    private TextView tvNoContent;

    public FreeUI_RemindView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Inflating with a null parent drops the layout root's own XML layout params, so
        // MATCH_PARENT for both sizes is supplied when the view is added.
        LinearLayout mView = (LinearLayout) LayoutInflater.from(context).inflate(getResID(), null);
        addView(mView, params);
        tvLoading = (TextView) findViewById(R.id.tvLoading);
        tvNoNet = (TextView) findViewById(R.id.tvNoNet);
        tvNoContent = (TextView) findViewById(R.id.tvNoContent);
        // The loading text is set in code and replaces whatever text the layout holds.
        tvLoading.setText("加载中...");
    }

    private int getResID() {
        int resID = 0;
        // Each theme and its single variant share one layout, and the theme is read only here,
        // during construction.
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_DARK_GOLD) {
            resID = R.layout.free_ui_dark_gold_include_remind;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_SKY_BLUE) {
            resID = R.layout.free_ui_blue_sky_include_remind;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_GLORY) {
            resID = R.layout.free_ui_glory_include_remind;
        }
        return resID;
    }

    public FreeUI_RemindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Call this after construction; each call replaces the earlier listener. A tap on the
     * no-network text then calls autoRefresh on the given refresh layout.
     */
    public void setNoRefresh(final SmartRefreshLayout xRefreshView) {
        tvNoNet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                xRefreshView.autoRefresh();
            }
        });
    }

    /**
     * 设置无网络时的布局
     */
    public void showNoNet(View contentView) {
        setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.GONE);
        tvNoNet.setVisibility(View.VISIBLE);
        // With a live connection the request failed for some other reason, so connect_fail is
        // shown; with no connection, network_fail is shown.
        if (FreeApi_NetUtils.isNetworkConnected()) {
            tvNoNet.setText(getResources().getString(R.string.connect_fail));
        } else {
            tvNoNet.setText(getResources().getString(R.string.network_fail));
        }
        tvNoContent.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * 无空数据布局
     */
    public void showNoContent(View contentView) {
        setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.GONE);
        tvNoNet.setVisibility(View.GONE);
        tvNoContent.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }

    /**
     * 显示内容布局
     */
    public void showContentView(View contentView) {
        // Hiding this whole view also hides the three texts, so their own visibility is left
        // unchanged.
        setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    /**
     * 加载中
     */
    public void showLoading(View contentView) {
        setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);
        tvNoNet.setVisibility(View.GONE);
        tvNoContent.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
    }
}
