/*
 * Builds the home screen: it inflates and binds the layout, sets up a paged list of work chains
 * with pull-to-refresh and load-more, and starts four loads (work chains, company notices, the
 * unread-message dot and departments). PageNum is shared state: refresh and EventBus type-2 events
 * reset it to 1, load-more raises it, and the work-chain callbacks lower it again when a later
 * page is empty or fails. The notice response is split into journal items, which feed the
 * slideshow, the ViewFlipper and the search and journal screens, and other notices, whose first
 * subject fills the notice bar. Department data goes into a static list that outlives any one
 * instance.
 */
package com.valvidex.hiwork.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.DepartmentsBean;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.NoticeBean;
import com.valvidex.hiwork.bean.PoemsBean;
import com.valvidex.hiwork.bean.ProjectChainBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.ProjectChainDetailsActivity;
import com.valvidex.hiwork.home.activity.InternalJournalActivity;
import com.valvidex.hiwork.home.activity.MessageListActivity;
import com.valvidex.hiwork.home.activity.NoticeDetailActivity;
import com.valvidex.hiwork.home.activity.ProjectChainActivity;
import com.valvidex.hiwork.home.activity.SearchActivity;
import com.valvidex.hiwork.home.activity.SignInLocationActivity;
import com.valvidex.hiwork.home.activity.WorkPlanActivity;
import com.valvidex.hiwork.home.adapter.InternalJournalDetailsAdapter;
import com.valvidex.hiwork.home.adapter.ProjectChainAdapter;
import com.valvidex.hiwork.home.index.activity.WorkScoreRankActivity;
import com.valvidex.hiwork.utils.DateUtils;
import com.valvidex.hiwork.utils.LighterHelper;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.StatusBarUtils;
import com.valvidex.hiwork.widget.SlidShowView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.RectShape;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh and load-more listener for the SmartRefreshLayout, so both gestures
 * route back into getWorkChainInfo through PageNum.
 */
public class IndexFragment2 extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {

    /**
     * Root view from onCreateView; initView looks up the refresh layout and RecyclerView in it, so
     * it must be set before initView runs.
     */
    private View mView;

    @BindView(R.id.slidshow)
    SlidShowView mSlidshow;
    @BindView(R.id.iv_red)
    ImageView mIvRed;
    @BindView(R.id.tvPoem)
    TextView tvPoem;
    @BindView(R.id.tv_rank_list)
    TextView tvRank;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.topBgView)
    LinearLayout topBgView;
    @BindView(R.id.vfSearch)
    ViewFlipper vfSearch;
    /**
     * Created with null data in initView; every response swaps in the full accumulated list via
     * replaceData.
     */
    private ProjectChainAdapter mAdaapter;
    RecyclerView mRcyTaskList;
    private SmartRefreshLayout mSmart;
    /**
     * One-based page index sent as "current"; it is changed only on the main flow of refresh,
     * load-more and the rollback in the callbacks.
     */
    private int PageNum;
    /**
     * Raw notice list from the last GetCompanyNotice response; setNotice iterates it.
     */
    private List<NoticeBean.Notices> allNotices;
    /**
     * Notices whose type is not 1; only the first one is shown and opened from the notice bar.
     */
    private List<NoticeBean.Notices> notices;
    /**
     * Notices of type 1; passed as the "mList" extra to the journal and search screens and used to
     * build flipper pages.
     */
    private ArrayList<NoticeBean.Notices> mNoticeList;
    /**
     * Page 1 replaces this reference with the server list; later pages append to it, so it holds
     * every loaded page in order.
     */
    List<ProjectChainBean.WorkChainsBean> mWorkChainBeans;
    public LocationClient mLocationClient = null;
    /**
     * Static, so every instance and any other class reading it sees the last GetAllDepts result;
     * it is replaced, not merged, on each response.
     */
    public static List<DepartmentsBean.DepartmentInfo> depList = new ArrayList<>();

    public static IndexFragment2 createNewInstance() {
        IndexFragment2 indexFragment2 = new IndexFragment2();
        return indexFragment2;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Shows the guide only when the stored marker differs from "lighter1.2"; initLightGuide
        // then stores that marker, so the guide appears once per marker value.
        if(!FreeApi_SharePreferencesUtils.getSharePre("HiWork", "lighter", getContext()).equals("lighter1.2")){
            initLightGuide();
        }

        // The rank-list link is shown only to admins; onViewClicked still handles it if visible.
        tvRank.setVisibility(Constant.IS_ADMIN ? View.VISIBLE : View.GONE);
        mSmart = mView.findViewById(R.id.smart);
        mRcyTaskList = mView.findViewById(R.id.rcy_task_list);
        mRcyTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdaapter = new ProjectChainAdapter(null);
        mRcyTaskList.setItemAnimator(new DefaultItemAnimator());
        mRcyTaskList.setAdapter(mAdaapter);
        // The error layout is displayed whenever the adapter holds no items, including before the
        // first response.
        mAdaapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
        // With auto load-more on, reaching the list end triggers onLoadmore without a pull.
        mSmart.setEnableAutoLoadmore(true);
        mRcyTaskList.setNestedScrollingEnabled(false);

        // Tapping a row sends that row's bean as the Serializable extra "WorkChainBeans" to the
        // details screen.
        mAdaapter.setOnItemClickListener((adapter, view, position) -> {
            ProjectChainBean.WorkChainsBean mWorkChainBean = (ProjectChainBean.WorkChainsBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ProjectChainDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("WorkChainBeans", mWorkChainBean);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        // When immersive mode succeeds, the header is padded down by the status-bar height so its
        // content is not drawn beneath the bar.
        if (StatusBarUtils.immerseStatusBar(getActivity())) {
            topBgView.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
    }

    @Override
    protected void initData() {
        mTvYear.setText(DateUtils.getIntances().getYear());
        mTvMonth.setText(DateUtils.getIntances().getMonth());
        mTvDay.setText(DateUtils.getIntances().getDay());
        // Set to 1 before the first request so the success callback takes the replace branch
        // rather than appending to a null list.
        PageNum = 1;
        getWorkChainInfo();
        getReadCompanyNotice();
        setUnReadMessage();
        getDepartment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to precede initView and initData, which read the bound views; initView also
        // creates the adapter that the work-chain callback fills.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_index, container, false);
        ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    /**
     * Registers three highlights shown in sequence (slideshow, work-plan link, contact link), each
     * with a tip view, rounded rectangle shape, direction and offset, then stores the marker that
     * stops it showing again.
     */
    private void initLightGuide() {
        Lighter.with(getActivity())
           .addHighlight(new LighterParameter.Builder()
                   .setHighlightedViewId(R.id.slidshow)
                   .setTipView(LighterHelper.createCommonTipView(getActivity(),R.drawable.icon_tip_arrow_right_top, "为小明加油,让他感受我们的爱！"))
                   .setLighterShape(new RectShape(5f, 5f, 30f))
                   .setTipViewRelativeDirection(3)
                   .setTipViewDisplayAnimation(LighterHelper.getScaleAnimation())
                   .setTipViewRelativeOffset(new MarginOffset(0, 20, 0, 0))
                   .build())
            .addHighlight(new LighterParameter.Builder()
                    .setHighlightedViewId(R.id.tv_work_plan)
                    .setTipView(LighterHelper.createCommonTopTipView(getActivity(),R.drawable.icon_tip_arrow_right_bottom, "企业内刊挪到这里了，别走丢了"))
                    .setLighterShape(new RectShape(5f, 5f, 30f))
                    .setTipViewRelativeDirection(2)
                    .setTipViewDisplayAnimation(LighterHelper.getScaleAnimation())
                    .setTipViewRelativeOffset(new MarginOffset(0, 0, 0, 0))
                    .build())
           .addHighlight(new LighterParameter.Builder()
           .setHighlightedViewId(R.id.tv_contact)
           .setTipView(LighterHelper.createCommonTipView(getActivity(),R.drawable.icon_tip_arrow_right_top, "新版通讯录，Get同事更多内容"))
           .setLighterShape(new RectShape(5f, 5f, 30f))
           .setTipViewRelativeDirection(3)
           .setTipViewDisplayAnimation(LighterHelper.getScaleAnimation())
           .setTipViewRelativeOffset(new MarginOffset(-100,0,0,0))
           .build())
           .show();
        FreeApi_SharePreferencesUtils.setSharePre("HiWork","lighter","lighter1.2",getContext());
    }

    /**
     * 获取任务链 的信息
     */
    private void getWorkChainInfo() {
        // Requests page PageNum with 30 items, status "1", limited to the current user's projects
        // via onlyQueryMy "Y".
        JsonObject params = new JsonObject();
        params.addProperty("current",  PageNum);
        params.addProperty("size",  30);
        params.addProperty("status",  "1");
        params.addProperty("onlyQueryMy",  "Y");
        NetUtils.getInstance().requestPostNetWithURL(IndexFragment2.this, Constant.REQUEST_OA_SCORE+"/lastActiveProjects", params,
                new FreeUI_SimpleEntityCallBack<BaseResponseBean<ProjectChainBean>>() {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<ProjectChainBean>> response) {
                        if (response.body() != null) {
                            if (response.body().isSuccess(true, getFragmentManager())) {
                                // Page 1 replaces the adapter data outright, which is how refresh
                                // discards earlier pages.
                                if (PageNum == 1) {
                                    mWorkChainBeans = response.body().getResponse().getBody().getWorkChains();
                                    mAdaapter.replaceData(mWorkChainBeans);
                                } else {
                                    // An empty later page undoes the increment from onLoadmore: if
                                    // page 3 returns nothing, PageNum goes back to 2, so the next
                                    // load-more asks for page 3 again.
                                    if(response.body().getResponse().getBody().getWorkChains().size()==0){
                                        PageNum--;
                                        showShortToast("没有更多数据了！");
                                    }else {
                                        // Appends to the accumulated list and hands the whole list
                                        // back to the adapter.
                                        mWorkChainBeans.addAll(response.body().getResponse().getBody().getWorkChains());
                                        mAdaapter.replaceData(mWorkChainBeans);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<ProjectChainBean>> response) {
                        super.onError(response);
                        // A failed load-more rolls back its increment; a failed page 1 leaves
                        // PageNum at 1.
                        if (PageNum > 1) {
                            PageNum--;
                        }
                        loadError(response.getException(),"lastActiveProjects");
                    }

                    @Override
                    public void onFinish() {
                        // Stops both indicators on every outcome, because the same request serves
                        // refresh and load-more.
                        super.onFinish();
                        mSmart.finishRefresh();
                        mSmart.finishLoadmore();
                    }
                });
    }

    /**
     * 企业公告，滚动显示
     */
    private void getReadCompanyNotice() {
        JsonObject jsonObject = new JsonObject();

        NetUtils.getInstance().requestPostNet(this, "CompanyHandler.ashx", "GetCompanyNotice", jsonObject, new FreeUI_EntityCallBack
                <BaseResponseBean<NoticeBean>>(new TypeToken<BaseResponseBean<NoticeBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<NoticeBean>> response) {
                if (response.body() != null) {
                    if (response.body().isSuccess(true, getFragmentManager())) {
                        // Keeps the full list so setNotice can split it; setNotice expects this to
                        // be non-null.
                        allNotices = response.body().getResponse().getBody().Notices;
                        setNotice();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<NoticeBean>> response) {
                loadError(response.getException(),"GetCompanyNotice" );
            }
        });
    }

    /**
     * 设置未读消息
     */
    private void setUnReadMessage() {
        // Skips work when user info is not loaded or the view is not yet bound; the dot is visible
        // only for a positive unread count.
        if(Constant.USERINFOBEAN!=null) {
            if (mIvRed != null) {
                if (Constant.USERINFOBEAN.getCompanyInfo().getUnReadNodeReportMsgCount() > 0) {
                    mIvRed.setVisibility(View.VISIBLE);
                } else {
                    mIvRed.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置公告滚动
     */
    private void setNotice() {
        // All three lists are rebuilt on each call, so a refresh replaces rather than adds to
        // earlier notices.
        notices = new ArrayList<>();
        ArrayList<String> list = new ArrayList<>();
        list.add("http://203.0.113.10/Resources//Store//love_for_xiaoming.png");
        mNoticeList = new ArrayList<>();
        // Type 1 notices go to the journal list and all other types to the notice-bar list,
        // keeping the server order in both.
        for (NoticeBean.Notices notic : allNotices) {
            if (notic.getNoticeType() == 1) {
                mNoticeList.add(notic);
            } else {
                notices.add(notic);
            }
        }
        // The slideshow gets a one-item image list; tapping it opens the journal screen with the
        // journal notices.
        mSlidshow.initUrlData(list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), InternalJournalActivity.class);
                intent.putExtra("mList",mNoticeList);
                getActivity().startActivity(intent);
            }
        }, true);

        // 设置滚动公告，最多显示 5 条
        int count;
        // Caps flipper pages at five: with 8 journal notices count is 5, with 3 it is 3.
        if (mNoticeList.size() <= 5) {
            count = mNoticeList.size();
        } else {
            count = 5;
        }
        // Clearing first stops a refresh from stacking new pages on top of the old ones.
        vfSearch.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_notice, null, false);
            TextView notice = view.findViewById(R.id.tv_notice);
            // Page i shows journal notice i with HTML tags removed, so flipper index and
            // mNoticeList index line up.
            notice.setText(InternalJournalDetailsAdapter.delHTMLTag(mNoticeList.get(i).getNoticeContent()));
            vfSearch.addView(view);
        }

        // 显示第一条公告标题
        if (notices != null && notices.size() > 0) {
            // Falls back to a placeholder when there is no non-journal notice.
            tvNotice.setText(notices.get(0).getNoticeSubject());
        } else {
            tvNotice.setText("暂无公告！");
        }
    }


    /**
     * 获取所有部门
     */
    private void getDepartment() {
        JsonObject object = new JsonObject();
        // Uses the dialog callback, which takes the fragment manager, unlike the other two
        // requests.
        NetUtils.getInstance().requestPostNet(IndexFragment2.this, "BaseDataHandler.ashx", "GetAllDepts", object, new FreeUI_DialogEntityCallBack
                <BaseResponseBean<DepartmentsBean>>(new TypeToken<BaseResponseBean<DepartmentsBean>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<DepartmentsBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getFragmentManager())) {
                    // A failed business result empties the static list rather than leaving the
                    // previous departments.
                    depList = response.body().getResponse().getBody().getDetps();
                } else {
                    depList = new ArrayList<>();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<DepartmentsBean>> response) {
                super.onError(response);
                loadError(response.getException(),"GetAllDepts" );
            }
        });
    }

    /**
     * Reads poems.txt from assets, parses it with Gson and picks the poem at day-of-month minus
     * one: day "05" gives index 4. Only IOException is caught; the list must hold at least as many
     * poems as the day number.
     */
    private void getPoem() {
        try {
            InputStream inputStream = getResources().getAssets().open("poems.txt");
            String json = FreeApi_StringUtils.getString(inputStream);
            PoemsBean poems = new Gson().fromJson(json, new TypeToken<PoemsBean>() {
            }.getType());
            tvPoem.setText(poems.getPoems().get(Integer.parseInt(DateUtils.getIntances().getDay()) - 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the posting thread; type 0 refreshes the red dot, type 2 reloads the first
     * work-chain page, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean eventMessageBean) {
        switch (eventMessageBean.getType()) {
            case 0:
                setUnReadMessage();
                break;
            case 2:
                PageNum = 1;
                getWorkChainInfo();
        }
    }

    /**
     * One handler for nine bound click targets, dispatched by view id.
     */
    @OnClick({R.id.iv_message,R.id.llNotice,R.id.lyt_sign_in,R.id.llSearch,R.id.tv_reward_for_help
            ,R.id.tv_rank_list,R.id.tv_share_area,R.id.tv_work_plan,R.id.tv_contact})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_work_plan:
                intent = new Intent(getActivity(), InternalJournalActivity.class);
                intent.putExtra("mList",mNoticeList);
                getActivity().startActivity(intent);
                break;
            case R.id.tv_contact:
                startActivity(ProjectChainActivity.class);
                break;
            case R.id.iv_message:
                // Clears the unread count locally before opening the list so the dot is hidden on
                // return; this assumes user info is loaded.
                Constant.USERINFOBEAN.getCompanyInfo().setUnReadNodeReportMsgCount(0);
                setUnReadMessage();
                startActivity(MessageListActivity.class);
                break;
            case R.id.tv_share_area:
                startActivity(WorkPlanActivity.class);
                break;
            case R.id.llNotice:
                //公告点击
                if (notices != null && notices.size() > 0) {
                    intent = new Intent(getActivity(), NoticeDetailActivity.class);
                    intent.putExtra("notice", notices.get(0).getNoticeContent());
                    startActivity(intent);
                }
                break;
            case R.id.lyt_sign_in:
                //签到位置
                startActivity(SignInLocationActivity.class);
                break;
            case R.id.llSearch://搜索框
                intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("mList",mNoticeList);
                // The flipper's current page index selects the matching journal notice: if page 2
                // is showing, keyWord is the stripped content of mNoticeList.get(2); the bounds
                // check covers an empty or missing list.
                int index = vfSearch.getDisplayedChild();
                if (mNoticeList != null && index >= 0 && index < mNoticeList.size()) {
                    intent.putExtra("keyWord",InternalJournalDetailsAdapter.delHTMLTag(mNoticeList.get(index).getNoticeContent()));
                }
                getActivity().startActivity(intent);
                break;
            case R.id.tv_reward_for_help:  //悬赏
                showShortToast("敬请期待！");
                break;
            case R.id.tv_rank_list:  //工分排行榜
                startActivity(WorkScoreRankActivity.class);
                break;
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refresh) {  //table上拉加载
        // Raised before the request; the callback rolls it back on an empty page or an error.
        PageNum++;
        getWorkChainInfo();
    }

    @Override
    public void onRefresh(RefreshLayout refresh) { //table下拉刷新
        // Refresh restarts paging at 1, reloads user info and notices, then requests the first
        // page, which replaces the list.
        PageNum = 1;
        getUserInfo2();
        getReadCompanyNotice();
        getWorkChainInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the bus drops its reference to this fragment.
        EventBus.getDefault().unregister(this);
    }

}
