/*
 * Shows a notice whose HTML text arrives in the "notice" string extra, rendered as styled text in
 * one TextView under a fixed title.
 */
package com.valvidex.hiwork.home.activity;

import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

/**
 * 功能描述：公告详情
 */
public class NoticeDetailActivity extends BaseActivity {

  @BindView(R.id.tv_content) TextView tvContent;
  @BindView(R.id.ll_main) LinearLayout llMain;

  @Override protected FreeUI_AddViewEntity getBaseEntity() {
    return null;
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_notice_detail;
  }

  @Override protected void initView() {
    setTitle("公告详情");
    setRightGone();
  }

  @Override protected void initData() {
    String data = getIntent().getStringExtra("notice");
    // Html.fromHtml turns the markup into a Spanned, so tags show as formatting instead of literal
    // text.
    tvContent.setText(Html.fromHtml(data));
  }
}
