/*
 * Shows either the service agreement or the privacy guide in a single text view. The integer
 * "type" extra chooses which one when the view is set up.
 */
package com.valvidex.hiwork.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class ServiceAndPrivacyActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    private int type;

    @Override
    protected int getLayoutResId() {
        return R.layout.activty_mine_service_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra yields -1. Only 0 shows the service agreement, so any other value,
        // including -1, falls through to the privacy text.
        type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            setTitle("示例科技快乐职窗软件许可及服务协议");
            mTvContent.setText(getResources().getString(R.string.service));

        } else {
            setTitle("快乐职窗隐私保护指引");
            mTvContent.setText(getResources().getString(R.string.pricacy));
        }
        // Hides the title bar's right-hand item.
        setRightGone();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
