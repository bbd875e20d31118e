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
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.WorkChainOperateActivity;
import com.valvidex.hiwork.home.activity.AnnualReportActivity;
import com.valvidex.hiwork.home.activity.ContactActivity;
import com.valvidex.hiwork.home.activity.InternalJournalActivity;
import com.valvidex.hiwork.home.activity.MessageListActivity;
import com.valvidex.hiwork.home.activity.NoticeDetailActivity;
import com.valvidex.hiwork.home.activity.SearchActivity;
import com.valvidex.hiwork.home.activity.SignInLocationActivity;
import com.valvidex.hiwork.home.activity.WorkPlanActivity;
import com.valvidex.hiwork.home.adapter.InternalJournalDetailsAdapter;
import com.valvidex.hiwork.home.adapter.WorkChainAdapter;
import com.valvidex.hiwork.home.index.activity.WorkScoreRankActivity;
import com.valvidex.hiwork.utils.DateUtils;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.LighterHelper;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.StatusBarUtils;
import com.valvidex.hiwork.widget.SlidShowView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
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

//首页
public class IndexFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener, WorkChainAdapter.Click {
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_rank_list)
    TextView tvRank;
    @BindView(R.id.iv_red)
    ImageView mIvRed;
    private View mView;
    private SmartRefreshLayout mSmart;
    private WorkChainAdapter mAdaapter;
    /**
     * 当前页数
     */
    private int PageNum;
    RecyclerView mRcyTaskList;
    /**
     * Static, so the department list is shared across instances and replaced by getDepartment.
     */
    public static List<DepartmentsBean.DepartmentInfo> depList = new ArrayList<>();
    public LocationClient mLocationClient = null;
    /**
     * Holds every page loaded so far, and the adapter is given this list.
     */
    List<WorkChainBean.WorkChainBeans> mWorkChainBeans;

    public static IndexFragment createNewInstance() {
        return new IndexFragment();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // The guide runs until the stored "lighter" value equals "lighter1.2", which
        // initLightGuide writes. It therefore shows once per install, and changing this string in
        // both places shows it again.
        if (!FreeApi_SharePreferencesUtils.getSharePre("HiWork", "lighter", getContext()).equals("lighter1.2"))
            initLightGuide();
        tvRank.setVisibility(Constant.IS_ADMIN ? View.VISIBLE : View.GONE);
        mSmart = mView.findViewById(R.id.smart_index);
        mRcyTaskList = mView.findViewById(R.id.rcy_task_list);
        mRcyTaskList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data. The empty view below shows until a page arrives.
        mAdaapter = new WorkChainAdapter(R.layout.item_workchain, null, this);
        mRcyTaskList.setItemAnimator(new DefaultItemAnimator());
        mRcyTaskList.setAdapter(mAdaapter);
        mAdaapter.setEmptyView(R.layout.view_load_error);
        mSmart.setOnLoadmoreListener(this);
        mSmart.setOnRefreshListener(this);
        mSmart.setEnableAutoLoadmore(true);
        mRcyTaskList.setNestedScrollingEnabled(false);
        // Only items in state 1 open the operate screen. A tap on an item in any other state does
        // nothing.
        mAdaapter.setOnItemClickListener((adapter, view, position) -> {
            WorkChainBean.WorkChainBeans item = (WorkChainBean.WorkChainBeans) adapter.getData().get(position);
            if (item.getState() == 1) {
                Intent intent = new Intent(getActivity(), WorkChainOperateActivity.class);
                android.os.Bundle bundle = new android.os.Bundle();
                bundle.putSerializable("WorkChainBeans", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // The header is padded by the status bar height only when the immersive status bar was
        // applied, so its content sits below the bar.
        if (StatusBarUtils.immerseStatusBar(getActivity())) {
            topBgView.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
    }

    @Override
    protected void initData() {
        mTvYear.setText(DateUtils.getIntances().getYear());
        mTvMonth.setText(DateUtils.getIntances().getMonth());
        mTvDay.setText(DateUtils.getIntances().getDay());
        // The page is reset to 1 before the first request so that the response replaces the list.
        PageNum = 1;
        getMyWorkChainFromService();
        getReadCompanyNotice();
        setUnReadMessage();
        getDepartment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be inflated and bound before initView, because initView reads bound views
        // and mView. initView must run before initData, because the request callbacks use mSmart
        // and mAdaapter.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_index, container, false);
        ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    // 添加签到使用新手指引
    private void initLightGuide() {
        // Four highlights are shown one after another in the order they are added. The flag below
        // is saved right after show(), so leaving the guide part way still counts as seen.
        Lighter.with(getActivity())
                // 每日打卡，获取Hi币
                .addHighlight(new LighterParameter.Builder()
                        .setHighlightedViewId(R.id.lyt_sign_in)
                        .setTipView(LighterHelper.createCommonTipView(
                                getActivity(), R.drawable.icon_tip_arrow_right_top, "每日打卡，获取Hi币"))
                        .setLighterShape(new RectShape(5, 5, 30))
                        .setTipViewRelativeDirection(3)
                        .setTipViewDisplayAnimation(LighterHelper.getScaleAnimation())
                        .setTipViewRelativeOffset(new MarginOffset(0, 20, 0, 0)).build())
                // 动作汇报，点我知晓
                .addHighlight(new LighterParameter.Builder()
                        .setHighlightedViewId(R.id.flMessage)
                        .setTipView(LighterHelper.
                                createCommonTipView(getActivity(), R.drawable.icon_tip_arrow_right_top, "动作汇报，点我知晓"))
                        .setLighterShape(new RectShape(5, 5, 30))
                        .setTipViewRelativeDirection(3)
                        .setTipViewDisplayAnimation(LighterHelper.getScaleAnimation())
                        .setTipViewRelativeOffset(new MarginOffset(0, 20, 0, 0)).build())
                // 各种功能，点我点我
                .addHighlight(new LighterParameter.Builder()
                        .setHighlightedViewId(R.id.llTools)
                        .setTipView(LighterHelper.createCommonTipView(
                                getActivity(), R.drawable.icon_tip_arrow_right_top, "各种功能，点我点我"))
                        .setLighterShape(new RectShape(5, 5, 30))
                        .setTipViewRelativeDirection(3)
                        .setTipViewDisplayAnimation(LighterHelper.getScaleAnimation())
                        .setTipViewRelativeOffset(new MarginOffset(0, 20, 0, 0)).build())
                // 该干啥事，立马知道
                .addHighlight(new LighterParameter.Builder()
                        .setHighlightedViewId(R.id.view_bottom)
                        .setTipView(LighterHelper.createCommonTopTipView(
                                getActivity(), R.drawable.icon_tip_arrow_right_bottom, "该干啥事，立马知道"))
                        .setLighterShape(new RectShape(5, 5, 30))
                        .setTipViewRelativeDirection(2)
                        .setTipViewDisplayAnimation(LighterHelper.getScaleAnimation())
                        .setTipViewRelativeOffset(new MarginOffset(0, 20, 0, 0)).build()).show();
        // 保存本地标识
        FreeApi_SharePreferencesUtils.setSharePre("HiWork", "lighter", "lighter1.2", getContext());
    }

    // 个人工作链列表
    private void getMyWorkChainFromService() {
        JsonObject param = new JsonObject();
        param.addProperty("PageNum", PageNum);
        // Each page holds 30 items.
        param.addProperty("PageSize", 30);
        param.addProperty("SearchKeyWord", "");
        param.addProperty("SearchType", 1);
        param.addProperty("TimeRange", 6);
        param.addProperty("CityID", 0);
        NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "SearchWorkChain", param, new FreeUI_EntityCallBack<BaseResponseBean<WorkChainBean>>(new TypeToken<BaseResponseBean<WorkChainBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<WorkChainBean>> response) {
                if (response.body() != null && response.body().isSuccess(true, getFragmentManager())) {
                    // Page 1 replaces the list and keeps its reference in mWorkChainBeans. Later
                    // pages are appended to that same list and then handed back to the adapter.
                    if (PageNum == 1) {
                        mWorkChainBeans = response.body().getResponse().getBody().getWorkChains();
                        mAdaapter.replaceData(mWorkChainBeans);
                    } else {
                        // An empty later page only shows a toast and leaves the list as it is.
                        if (response.body().getResponse().getBody().WorkChains.size() == 0) {
                            showShortToast("没有更多数据了！");
                        } else {
                            mWorkChainBeans.addAll(response.body().getResponse().getBody().getWorkChains());
                            mAdaapter.replaceData(mWorkChainBeans);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<WorkChainBean>> response) {
                super.onError(response);
                if (PageNum > 1) {
                    PageNum--;
                }
                loadError(response.getException(), "SearchWorkChain");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both refresh and load-more use this one request, so both indicators are stopped
                // on every outcome.
                mSmart.finishRefresh();
                mSmart.finishLoadmore();
            }
        });
    }

    @Override
    //刷新
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh starts again from page 1 and reloads user info, notices, the chain list and
        // departments.
        PageNum = 1;
        getUserInfo();
        getReadCompanyNotice();
        getMyWorkChainFromService();
        getDepartment();
    }

    @Override
    //加载更多
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page number is raised before the request, so the response is handled as a later
        // page.
        PageNum++;
        getMyWorkChainFromService();
    }

    private List<NoticeBean.Notices> notices;
    private List<NoticeBean.Notices> allNotices;

    private void getReadCompanyNotice() {
        JsonObject param = new JsonObject();
        NetUtils.getInstance().requestPostNet(this, "CompanyHandler.ashx", "GetCompanyNotice", param, new FreeUI_EntityCallBack<BaseResponseBean<NoticeBean>>(new TypeToken<BaseResponseBean<NoticeBean>>() {
        }.getType()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<NoticeBean>> response) {
                if (response.body() != null && response.body().isSuccess(true, getFragmentManager())) {
                    // The full notice list is kept and then split by setNotice.
                    allNotices = response.body().getResponse().getBody().Notices;
                    setNotice();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<NoticeBean>> response) {
                loadError(response.getException(), "GetCompanyNotice");
            }
        });
    }

    private void setUnReadMessage() {
        // This can run before the user info is loaded or when no view is bound, so it returns
        // early in those cases.
        if (Constant.USERINFOBEAN == null || mIvRed == null) {
            return;
        }
        // The red dot shows only for a positive unread count.
        if (Constant.USERINFOBEAN.getCompanyInfo().getUnReadNodeReportMsgCount() > 0) {
            mIvRed.setVisibility(View.VISIBLE);
        } else {
            mIvRed.setVisibility(View.GONE);
        }
    }

    // 获取所有部门
    private void getDepartment() {
        // depList is static and read outside this fragment. A non-success result resets it to an
        // empty list, while a network error leaves the previous value in place.
        NetUtils.getInstance().requestPostNet(this, "BaseDataHandler.ashx", "GetAllDepts", new JsonObject(), new FreeUI_DialogEntityCallBack<BaseResponseBean<DepartmentsBean>>(new TypeToken<BaseResponseBean<DepartmentsBean>>() {
        }.getType(), getFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<DepartmentsBean>> response) {
                super.onSuccess(response);
                if (response.body() != null && response.body().isSuccess(true, getFragmentManager())) {
                    depList = response.body().getResponse().getBody().getDetps();
                } else {
                    depList = new ArrayList<DepartmentsBean.DepartmentInfo>();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<DepartmentsBean>> response) {
                super.onError(response);
                loadError(response.getException(), "GetAllDepts");
            }
        });
    }

    @BindView(R.id.vfSearch)
    ViewFlipper vfSearch;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    private ArrayList<NoticeBean.Notices> mNoticeList;

    /**
     * Notices are split by type. Type 1 goes to the journal list used by the flipper, slideshow
     * and search. Every other type goes to the notice bar. Both lists are rebuilt on every call.
     */
    private void setNotice() {
        notices = new ArrayList<>();
        ArrayList<String> mUrlList = new ArrayList<>();
        mUrlList.add("http://203.0.113.10/Resources//Store//end_year_banner.png");
        mUrlList.add("http://203.0.113.10/Resources//Store//nk.jpg");
        mNoticeList = new ArrayList<>();
        for (int i = 0; i < allNotices.size(); i++) {
            NoticeBean.Notices bean = allNotices.get(i);
            if (bean.getNoticeType() == 1) {
                mNoticeList.add(bean);
            } else {
                notices.add(bean);
            }
        }
        // Tapping the first banner opens the annual report. Tapping any other banner opens the
        // journal list.
        mSlidshow.initUrlData(mUrlList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSlidshow.getCurrentItem() == 0) {
                    startActivity(AnnualReportActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), InternalJournalActivity.class);
                    intent.putExtra("mList", mNoticeList);
                    getActivity().startActivity(intent);
                }
            }
        }, true);
        // 最多滚动显示 5 条内刊
        int size = 5;
        if (mNoticeList.size() <= size) {
            size = mNoticeList.size();
        }
        // Old pages are cleared first so that each refresh does not stack duplicates.
        vfSearch.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.view_notice, null, false);
            TextView tvNotice = view.findViewById(R.id.tv_notice);
            // HTML tags are stripped so the flipper shows plain text.
            tvNotice.setText(InternalJournalDetailsAdapter.delHTMLTag(mNoticeList.get(i).getNoticeContent()));
            vfSearch.addView(view);
        }
        // Only the first non-journal notice appears in the bar. A placeholder is shown when there
        // is none.
        if (notices != null && notices.size() > 0) {
            tvNotice.setText(notices.get(0).getNoticeSubject());
        } else {
            tvNotice.setText("暂无公告！");
        }
    }

    @OnClick({R.id.iv_message, R.id.llNotice, R.id.lyt_sign_in, R.id.tv_work_plan, R.id.tv_rank_list, R.id.tv_share_area, R.id.tv_reward_for_help, R.id.tv_contact, R.id.llSearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message:
                // The unread count is cleared locally before the message list opens, so the dot is
                // hidden at once.
                Constant.USERINFOBEAN.getCompanyInfo().setUnReadNodeReportMsgCount(0);
                setUnReadMessage();
                startActivity(MessageListActivity.class);
                break;
            case R.id.llNotice:
                // Tapping the bar opens the content of the same first notice that the bar shows.
                // It does nothing when there are no notices.
                if (notices != null && notices.size() > 0) {
                    Intent intent = new Intent(getActivity(), NoticeDetailActivity.class);
                    intent.putExtra("notice", notices.get(0).getNoticeContent());
                    startActivity(intent);
                }
                break;
            case R.id.lyt_sign_in:
                startActivity(SignInLocationActivity.class);
                break;
            case R.id.tv_contact:
                startActivity(ContactActivity.class);
                break;
            case R.id.tv_work_plan:
                startActivity(WorkPlanActivity.class);
                break;
            case R.id.tv_rank_list:
                startActivity(WorkScoreRankActivity.class);
                break;
            case R.id.tv_share_area:
                showShortToast("敬请期待！");
                break;
            case R.id.tv_reward_for_help:
                showShortToast("敬请期待！");
                break;
            case R.id.llSearch:
                // Search needs at least one journal, because the keyword is taken from the one
                // currently displayed.
                if (mNoticeList != null && !mNoticeList.isEmpty()) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    intent.putExtra("mList", mNoticeList);
                    // The flipper's pages were added from mNoticeList in order, starting at index
                    // 0. The displayed child index is therefore also the index of that journal in
                    // mNoticeList.
                    intent.putExtra("keyWord", InternalJournalDetailsAdapter.delHTMLTag(mNoticeList.get(vfSearch.getDisplayedChild()).getNoticeContent()));
                    getActivity().startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @BindView(R.id.tvPoem)
    TextView tvPoem;

    private void getPoem() {
        try {
            InputStream inputStream = getResources().getAssets().open("poems.txt");
            Gson gson = new Gson();
            PoemsBean poemsBean = gson.fromJson(FreeApi_StringUtils.getString(inputStream),
                    new TypeToken<PoemsBean>() {
                    }.getType());
            tvPoem.setText(poemsBean.getPoems().get(Integer.parseInt(DateUtils.getIntances().getDay()) - 1));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With POSTING, the handler runs on the thread that posts the event. Type 0 refreshes the red
     * dot, type 2 reloads the chain list, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean bean) {
        switch (bean.getType()) {
            case 0:
                setUnReadMessage();
                break;
            case 2:
                PageNum = 1;
                getMyWorkChainFromService();
                break;
        }
    }

    @BindView(R.id.topBgView)
    LinearLayout topBgView;

    @BindView(R.id.slidshow)
    SlidShowView mSlidshow;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void follow(int position, WorkChainBean.WorkChainBeans bean, View view) {
        JsonObject param = new JsonObject();
        param.addProperty("ChainID", bean.getChainID());
        // A favourite flag of 0 adds the favourite and 1 removes it. Any other value sends no
        // request.
        if (bean.getIsFavourite() == 0) {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "AddFavouriteWorkChain", param, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
            }.getType(), getFragmentManager(), this) {
                @Override
                public void onSuccess(Response<BaseResponseBean<?>> response) {
                    if (response.body() != null && response.body().isSuccess(false, getFragmentManager())) {
                        showToast("关注成功", true);
                        ((WorkChainBean.WorkChainBeans) mAdaapter.getItem(position)).setIsFavourite(1);
                        mAdaapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<BaseResponseBean<?>> response) {
                    super.onError(response);
                    loadError(response.getException(), "AddFavouriteWorkChain");
                }
            });
        } else if (bean.getIsFavourite() == 1) {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "RemoveFavouriteWorkChain", param, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
            }.getType(), getFragmentManager(), this) {
                @Override
                public void onSuccess(Response<BaseResponseBean<?>> response) {
                    if (response.body() != null && response.body().isSuccess(false, getFragmentManager())) {
                        showToast("取消成功", true);
                        ((WorkChainBean.WorkChainBeans) mAdaapter.getItem(position)).setIsFavourite(0);
                        mAdaapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<BaseResponseBean<?>> response) {
                    super.onError(response);
                    loadError(response.getException(), "RemoveFavouriteWorkChain");
                }
            });
        }
    }

    @Override
    public void approval(int position, WorkChainBean.WorkChainBeans bean, int type) {
        // type selects the confirm text, with 1 meaning pass and any other value meaning void. The
        // same value is sent as AuditResult and becomes the item's new state on success.
        DialogUtils.getDialogWithMyConfirmCallBack(type == 1 ? "您确定要通过此条工作链吗？" : "您确定要作废此条工作链吗？", new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                JsonObject param = new JsonObject();
                param.addProperty("ChainID", bean.getChainID());
                param.addProperty("AuditResult", type);
                NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "AuditWorkChain", param, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getFragmentManager())) {
                            showToast("操作成功", true);
                            ((WorkChainBean.WorkChainBeans) mAdaapter.getItem(position)).setState(type);
                            mAdaapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "AuditWorkChain");
                    }
                });
            }
        }).show(getFragmentManager(), "pass_dialog");
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        // This fragment inflates its own layout in onCreateView, so it supplies no entity and no
        // layout id here.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }
}
