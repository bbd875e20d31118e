/*
 * Reward-and-help list screen with two dropdown filters and pull-to-refresh. initView sets up the
 * list adapter, the refresh listeners and the fixed filter options. initData fills the list from a
 * bundled text asset parsed with Gson and resets paging to the first page. Choosing a filter
 * option updates its label and reruns initData. requestHelpList holds the paged server query: it
 * replaces the accumulated list on page 1 and appends on later pages, using PageNum, which it
 * shares with the refresh and load-more callbacks.
 */
package com.valvidex.hiwork.home.activity;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.RewardHelpBean;
import com.valvidex.hiwork.bean.RewardHelpListBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.RewardHelpListAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.PopUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RewardHelpActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener {

    @BindView(R.id.rvRewardHelpList)
    RecyclerView rvRewardHelpList;
    @BindView(R.id.srRewardRefresh)
    SmartRefreshLayout srRewardRefresh;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.flTypeLayout)
    FrameLayout flTypeLayout;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.ivClassArrow)
    ImageView ivClassArrow;
    @BindView(R.id.flClassLayout)
    FrameLayout flClassLayout;
    @BindView(R.id.llSelectorLayout)
    LinearLayout llSelectorLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private RewardHelpListAdapter rewardHelpListAdapter;
    private FreeUI_GeneralPop mTypePop, mClassPop;

    private List<String> mTypeList;
    private List<String> mClassList;
    private int PageNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_reward_help;
    }

    @Override
    protected void initView() {
        rvRewardHelpList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the error layout serves as the empty view until replaceData
        // supplies items.
        rewardHelpListAdapter = new RewardHelpListAdapter(null, this, getSupportFragmentManager());
        rvRewardHelpList.setAdapter(rewardHelpListAdapter);
        rewardHelpListAdapter.setEmptyView(R.layout.view_load_error);
        srRewardRefresh.setOnRefreshListener(this);
        srRewardRefresh.setOnLoadmoreListener(this);
        setTitle("求助悬赏");

        // Fixed option texts for the two popups; the last entry in each list is the "all" option.
        mTypeList = new ArrayList<>();
        mClassList = new ArrayList<>();
        mTypeList.add("星级任务");
        mTypeList.add("积分任务");
        mTypeList.add("全部");

        mClassList.add("半导体事业部");
        mClassList.add("新兴事业部");
        mClassList.add("面板事业部");
        mClassList.add("联合实验室");
        mClassList.add("全部");
    }

    @Override
    protected void initData() {
        String typeString = tvType.getText().toString().trim();
        String classString = tvClass.getText().toString().trim();

        // list is loaded from a bundled asset instead of the server
        String rewardhelp = null;
        try {
            // Reads the whole asset into a string and maps it to RewardHelpListBean. An
            // IOException is printed and leaves the adapter's current data in place.
            rewardhelp = FreeApi_StringUtils.getString(getApplicationContext().getResources().getAssets().open("rewardhelp.txt"));
            RewardHelpListBean rewardHelp = new Gson().fromJson(rewardhelp, new TypeToken<RewardHelpListBean>() {
            }.getType());
            rewardHelpListAdapter.replaceData(rewardHelp.getRewardList());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // PageNum is reset after every load, including reloads started from the filter popups.
        PageNum = 1;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    private void requestHelpList(){
        JsonObject data = new JsonObject();
        // Asks for 30 items per page; the other fields are fixed values sent unchanged.
        data.addProperty("PageNum", PageNum);
        data.addProperty("PageSize", 30);
        data.addProperty("SearchKeyWord", "");
        data.addProperty("SearchType", 0);
        data.addProperty("TimeRange", 6);
        NetUtils.getInstance().requestPostNet(this, "HelpAndRewardHandler.ashx", "GetOnlineHelp", data, new FreeUI_DialogEntityCallBack<BaseResponseBean<RewardHelpListBean>>(new TypeToken<BaseResponseBean<RewardHelpListBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RewardHelpListBean>> response) {
                super.onSuccess(response);
                // Continues only if isSuccess passes. On page 1 the returned list replaces
                // mRewardHelpList outright; later pages are appended to it.
                if(response.body().isSuccess(true,getSupportFragmentManager())){
                    if (PageNum==1){
                        mRewardHelpList =response.body().getResponse().getBody().getRewardList();
                    }else {
                        // An empty later page shows a toast and returns without touching the
                        // adapter, though onFinish still stops the indicators. PageNum stays where
                        // it is, so with PageNum at 3 and an empty reply, the next load-more asks
                        // for page 4.
                        if (response.body().getResponse().getBody().getRewardList().size()==0){
                            showShortToast("没有更多数据了！");

                            return;
                        }
                        mRewardHelpList.addAll(response.body().getResponse().getBody().getRewardList());
                    }

                    // The adapter gets the accumulated list, so it shows every page loaded so far.
                    rewardHelpListAdapter.replaceData(mRewardHelpList);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RewardHelpListBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetOnlineHelp");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srRewardRefresh.finishLoadmore();
                srRewardRefresh.finishRefresh();
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to the first page and closes the refresh indicator after 3000 ms.
        PageNum=1;

        new Handler().postDelayed(() -> srRewardRefresh.finishRefresh(true), 3000);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Advances the page counter and closes the load-more indicator after 2000 ms; two pulls
        // starting from page 1 leave PageNum at 3.
        PageNum++;
        new Handler().postDelayed(() -> srRewardRefresh.finishLoadmore(true), 2000);
    }

    @OnClick({R.id.iv_right, R.id.flTypeLayout, R.id.flClassLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right:
                startActivity(NewRewardActivity.class);
                break;
            case R.id.flTypeLayout:
                // Each popup is created on first tap, sized to the selector row's width, and
                // reused on later taps. If it is already showing, the tap dismisses it.
                if (mTypePop != null) {
                    if (mTypePop.isShowing()) {
                        mTypePop.dismiss();
                        break;
                    }
                } else {
                    // The popup width is taken from llSelectorLayout's width at the moment of the
                    // first tap.
                    mTypePop = PopUtils.getOneChoosePop(getApplicationContext(), llSelectorLayout.getWidth(), mTypeList, ivTypeArrow, (item, pos) -> {
                        tvType.setText(item);
                        initData();
                    });
                }
                PopUtils.setArrowShow(ivTypeArrow);
                mTypePop.showAsDropDown(llSelectorLayout, 0, 0);
                break;
            case R.id.flClassLayout:
                if (mClassPop != null) {
                    if (mClassPop.isShowing()) {
                        mClassPop.dismiss();
                        break;
                    }
                } else {
                    // Picking an option sets tvClass and reloads through initData, which also
                    // resets PageNum to 1.
                    mClassPop = PopUtils.getOneChoosePop(getApplicationContext(), llSelectorLayout.getWidth(), mClassList, ivClassArrow, (item, pos) -> {
                        tvClass.setText(item);
                        initData();
                    });
                }
                PopUtils.setArrowShow(ivClassArrow);
                mClassPop.showAsDropDown(llSelectorLayout, 0, 0);
                break;
        }
    }
    /**
     * Holds the list built up across pages: set from the page-1 reply, then extended by later
     * pages.
     */
    List<RewardHelpBean> mRewardHelpList;
}
