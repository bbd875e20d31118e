/*
 * Shows the first-run guide: initView fills a SlidShowView with four drawable pages and adds it to
 * the lyt_guid container. It then records in the "HiWork" preferences that the guide has been
 * seen, the entry SplashActivity reads before opening this screen again.
 */
package com.valvidex.hiwork.login;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.widget.SlidShowView;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.lyt_guid)
    LinearLayout mLytGuid;
    private SlidShowView mSlidShowView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guid;
    }

    @Override
    protected void initView() {
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.guide_chain);
        images.add(R.drawable.guide_work_plan);
        images.add(R.drawable.guide_suggest);
        images.add(R.drawable.guide_share);
        mSlidShowView = new SlidShowView(this);
        mSlidShowView.initDrawableData(images, false);
        mLytGuid.addView(mSlidShowView);
        // Written as soon as the pages are built, so leaving the guide early still counts as seen;
        // the value must match the "guid1.0" string that SplashActivity compares against.
        FreeApi_SharePreferencesUtils.setSharePre("HiWork", "guid", "guid1.0", this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
}
