/*
 * Shows a paged list of work chains that the user narrows with a time-range drop-down, a city
 * drop-down, four status check boxes and a search box, then sends as a SearchWorkChain request.
 * initView builds every filter and list view in code and registers for EventBus messages. The list
 * and the city list load only when the fragment is first shown, through onHiddenChanged. After
 * that, each filter change, refresh, event or debounced search goes through regain, which resets
 * PageNum to 1, while load-more increments it. The fragment-level PageNum, timeString, cityString,
 * workChainList and checkBoxes are shared between the request builder, the network callbacks and
 * the row actions (follow, audit, open), so each reads whatever state the last action left.
 */
package com.valvidex.hiwork.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseFragment;
import com.valvidex.hiwork.bean.CitiesBean;
import com.valvidex.hiwork.bean.EventMessageBean;
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.NewlyWorkChainActivity;
import com.valvidex.hiwork.chain.activity.WorkChainOperateActivity;
import com.valvidex.hiwork.home.adapter.WorkChainAdapter;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DisplayUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sss.simpleDropMenu.SimpleDropMenu;
import com.sss.simpleDropMenu.bean.TabMenuBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh and load-more listener, and as the WorkChainAdapter.Click
 * handler, so row buttons inside the adapter call follow and approval here.
 */
public class WorkChainFragment extends BaseFragment implements OnLoadmoreListener, OnRefreshListener, WorkChainAdapter.Click {
    @BindView(R.id.dropDownMenu)
    SimpleDropMenu dropDownMenu;
    /**
     * Not bound from the layout: this view and refreshLy are created in initView, so both are null
     * until initView has run.
     */
    RecyclerView mRcyWorkChain;
    SmartRefreshLayout refreshLy;
    @BindView(R.id.newBtn)
    ImageButton newBtn;
    @BindView(R.id.edtSearch)
    ClearEditText edtSearch;
    /**
     * Labels for the time drop-down; getWorkChainInfo matches these exact strings to pick the
     * TimeRange value sent to the server.
     */
    private List<String> timeList;
    private BaseQuickAdapter timeAdapter;
    private BaseQuickAdapter cityAdapter;
    /**
     * Label of the selected time entry. It starts as "全部" so that the first row is highlighted and
     * the first request uses the mapping for that label.
     */
    private String timeString = "全部";
    /**
     * Holds the selected city ID, not a name. The default 0 matches the synthetic first entry that
     * getCitys prepends, so that entry is highlighted before any choice is made.
     */
    private int cityString = 0;
    private WorkChainAdapter adapter;
    /**
     * Rows loaded so far. It stays null until the first page-1 success, which onHiddenChanged uses
     * to decide whether to load. Item clicks and unfollow index it by adapter position.
     */
    private List<WorkChainBean.WorkChainBeans> workChainList;
    /**
     * Filled in the order dcl, wgz, xt, dsh (tags 1, 2, 3, 5); getMany walks this order, not the
     * on-screen order.
     */
    private List<CheckBox> checkBoxes;
    /**
     * Null until the GetAllCities request reaches onSuccess; onHiddenChanged uses null to trigger
     * that request.
     */
    private List<CitiesBean.CityInfo> citysList;
    /**
     * One-based page number sent as PageNum. regain resets it, onLoadmore raises it, and the
     * dialog callback lowers it again on an empty later page or an error.
     */
    private int PageNum = 1;
    /**
     * what code of the delayed message that drives the debounced search; both the TextWatcher and
     * mHandler use it.
     */
    private final int RC_SEARCH = 0X01;

    public static WorkChainFragment createNewInstance() {
        return new WorkChainFragment();
    }

    /**
     * Runs on the thread that posts the event. Type 2 reloads the list from page 1
     * and no progress dialog; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void getEventMessage(EventMessageBean messageBean) {
        if (messageBean.getType() == 2) {
            regain(0);
        }
    }

    /**
     * Left empty; the first data load happens in onHiddenChanged when the fragment becomes
     * visible.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_work_chain;
    }

    /**
     * Builds the whole screen in code: two drop-down lists, the status check-box row, and the
     * refresh layout with the work-chain list, all handed to dropDownMenu. Registers this fragment
     * on EventBus, which onDestroy undoes.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        edtSearch.setHint("请输入工作链标题查找");

        timeList = new ArrayList<>();
        timeList.add("三天");
        timeList.add("一周");
        timeList.add("一个月");
        timeList.add("三个月");
        timeList.add("一年");
        // Inserting at index 0 puts this entry before the five ranges, so list position 0 is the
        // default selection that timeString starts with.
        timeList.add(0, "全部");
        checkBoxes = new ArrayList<>();

        RecyclerView time = new RecyclerView(getActivity());
        time.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row is blue when its label equals timeString and dark otherwise. The click handler
        // below calls notifyDataSetChanged so that the highlight moves to the new choice.
        timeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dropmenu, timeList) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.itemName_Txt, item);
                if (timeString.equals(item)) {
                    helper.setTextColor(R.id.itemName_Txt, getActivity().getResources().getColor(R.color.theme_blue));
                } else {
                    helper.setTextColor(R.id.itemName_Txt, getActivity().getResources().getColor(R.color.text_middle_black));
                }
            }
        };
        View divider = new View(getActivity());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                FreeApi_DisplayUtils.dip2px(1f));
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_gray));
        // A 1dp gray line added as a header, so it sits above the first time entry instead of
        // being a list item.
        timeAdapter.addHeaderView(divider);
        time.setAdapter(timeAdapter);

        RecyclerView city = new RecyclerView(getActivity());
        city.setLayoutManager(new LinearLayoutManager(getContext()));
        // citysList is still null at this point, so the drop-down starts empty; getCitys later
        // fills it with replaceData.
        cityAdapter = new BaseQuickAdapter<CitiesBean.CityInfo, BaseViewHolder>(R.layout.item_dropmenu, citysList) {

            @Override
            protected void convert(BaseViewHolder helper, CitiesBean.CityInfo item) {
                helper.setText(R.id.itemName_Txt, item.getCityName());
                // Compares by city ID, so the prepended entry with ID 0 is highlighted while
                // cityString keeps its default.
                if (cityString == item.getCityID()) {
                    helper.setTextColor(R.id.itemName_Txt, getActivity().getResources().getColor(R.color.theme_blue));
                } else {
                    helper.setTextColor(R.id.itemName_Txt, getActivity().getResources().getColor(R.color.text_middle_black));
                }
            }
        };
        View divider2 = new View(getActivity());
        LinearLayout.LayoutParams dividerParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                FreeApi_DisplayUtils.dip2px(1f));
        divider2.setLayoutParams(dividerParams2);
        divider2.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_gray));
        cityAdapter.addHeaderView(divider2);
        city.setAdapter(cityAdapter);

        ((BaseQuickAdapter) time.getAdapter()).setOnItemClickListener((adapter, view, position) -> {
            // Stores the chosen label, redraws the highlight, renames tab 0 to the label, closes
            // the menu and reloads from page 1 with the progress dialog.
            timeString = timeList.get(position);
            adapter.notifyDataSetChanged();
            dropDownMenu.setMenuTabText(0, timeList.get(position));
            dropDownMenu.closeAllMenu();
            regain(1);
        });

        ((BaseQuickAdapter) city.getAdapter()).setOnItemClickListener((adapter, view, position) -> {
            // Same flow as the time list, but it stores the city ID and writes the city name into
            // tab 1.
            cityString = citysList.get(position).getCityID();
            adapter.notifyDataSetChanged();
            dropDownMenu.setMenuTabText(1, citysList.get(position).getCityName());
            dropDownMenu.closeAllMenu();
            regain(1);
        });


        LinearLayout.LayoutParams typeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        typeParams.setMargins(FreeApi_DisplayUtils.dip2px(16), FreeApi_DisplayUtils.dip2px(8), FreeApi_DisplayUtils.dip2px(12), FreeApi_DisplayUtils.dip2px(8));
        LinearLayout typeLayout = new LinearLayout(getActivity());
        typeLayout.setLayoutParams(typeParams);
        typeLayout.setBackground(getActivity().getDrawable(R.drawable.shape_bggray_fill_corner10));

        // One params object is set on all four boxes; weight 1 with wrap width splits the row
        // evenly among them. Editing it changes every box.
        LinearLayout.LayoutParams cb =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        cb.setMargins(FreeApi_DisplayUtils.dip2px(4), FreeApi_DisplayUtils.dip2px(8), FreeApi_DisplayUtils.dip2px(4), FreeApi_DisplayUtils.dip2px(8));

        CheckBox dcl = new CheckBox(getActivity());
        dcl.setLayoutParams(cb);
        dcl.setText("待处理");
        // The tag is the value getMany sends in SearchType; the four boxes use 1, 2, 3 and 5.
        dcl.setTag(1);
        dcl.setTextColor(getResources().getColorStateList(R.drawable.selector_blue_chaintype_text));
        dcl.setGravity(Gravity.CENTER);
        // Removes the check mark, so the selector background and text colour alone show the
        // checked state.
        dcl.setButtonDrawable(null);
        dcl.setBackground(getActivity().getDrawable(R.drawable.selector_blue_chaintype_corner12));
        // Every check change reloads from page 1 with the dialog. Toggling two boxes therefore
        // sends two requests.
        dcl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            regain(1);
        });
        checkBoxes.add(dcl);

        CheckBox wgz = new CheckBox(getActivity());
        wgz.setText("我关注");
        wgz.setTag(2);
        wgz.setTextColor(getResources().getColorStateList(R.drawable.selector_blue_chaintype_text));
        wgz.setGravity(Gravity.CENTER);
        wgz.setButtonDrawable(null);
        wgz.setLayoutParams(cb);
        wgz.setBackground(getActivity().getDrawable(R.drawable.selector_blue_chaintype_corner12));
        wgz.setOnCheckedChangeListener((buttonView, isChecked) -> {
            regain(1);
        });
        checkBoxes.add(wgz);

        CheckBox xt = new CheckBox(getActivity());
        xt.setLayoutParams(cb);
        xt.setText("可协同");
        xt.setTag(3);
        xt.setTextColor(getResources().getColorStateList(R.drawable.selector_blue_chaintype_text));
        xt.setGravity(Gravity.CENTER);
        xt.setButtonDrawable(null);
        xt.setBackground(getActivity().getDrawable(R.drawable.selector_blue_chaintype_corner12));
        xt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            regain(1);
        });
        checkBoxes.add(xt);

        CheckBox dsh = new CheckBox(getActivity());
        dsh.setLayoutParams(cb);
        dsh.setText("待审核");
        dsh.setTag(5);
        dsh.setTextColor(getResources().getColorStateList(R.drawable.selector_blue_chaintype_text));
        dsh.setGravity(Gravity.CENTER);
        dsh.setButtonDrawable(null);
        dsh.setBackground(getActivity().getDrawable(R.drawable.selector_blue_chaintype_corner12));
        dsh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            regain(1);
        });
        checkBoxes.add(dsh);

        // Display order puts wgz first, which differs from the order in checkBoxes and so from the
        // order of tags in SearchType.
        typeLayout.addView(wgz);
        typeLayout.addView(dcl);
        typeLayout.addView(xt);
        typeLayout.addView(dsh);

        LinearLayout top = new LinearLayout(getActivity());
        top.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        top.setBackgroundColor(getActivity().getResources().getColor(R.color.middle_white));
        top.addView(typeLayout);

        // Wraps the list in the refresh layout. Auto load-more calls onLoadmore when the list is
        // scrolled to the end.
        refreshLy = new SmartRefreshLayout(getActivity());
        refreshLy.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRcyWorkChain = new RecyclerView(getActivity());
        mRcyWorkChain.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRcyWorkChain.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_gray));
        refreshLy.addView(mRcyWorkChain);
        refreshLy.setOnLoadmoreListener(this);
        refreshLy.setOnRefreshListener(this);
        refreshLy.setEnableAutoLoadmore(true);
        // Starts with no data; rows arrive through replaceData in the request callbacks.
        adapter = new WorkChainAdapter(R.layout.item_workchain, null, this);
        mRcyWorkChain.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcyWorkChain.setAdapter(adapter);
        // Shown whenever the adapter has no rows, including before the first request returns.
        adapter.setEmptyView(R.layout.view_load_error);
        // Only rows whose state is 1 open the operation screen, with the bean passed as a
        // serializable extra; clicks on any other state do nothing.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            WorkChainBean.WorkChainBeans workChainBeans = workChainList.get(position);
            if (workChainBeans.getState() == 1) {
                Intent intent = new Intent(getActivity(), WorkChainOperateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("WorkChainBeans", workChainBeans);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        LinearLayout mll = new LinearLayout(getActivity());
        mll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mll.setOrientation(LinearLayout.VERTICAL);
        mll.addView(top);
        mll.addView(refreshLy);

        // Order must match the tab list below: index 0 is the time list and index 1 is the city
        // list, which the setMenuTabText indices in the click handlers depend on.
        List<View> views = new ArrayList<>();
        views.add(time);
        views.add(city);

        List<TabMenuBean> list = new ArrayList<>();
        list.add(new TabMenuBean("时间", true));
        list.add(new TabMenuBean("地点", true));
        // mll, which holds the status row and the refreshable list, becomes the content shown
        // under the two tabs.
        dropDownMenu.setDropDownMenu(list, views, mll);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each keystroke cancels the pending search and schedules a new one 500
                // ms later. Typing three letters quickly therefore sends one request, 500 ms after
                // the last key.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500L);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Entry point for every fresh load. Type 0 uses the silent callback; any other value uses the
     * callback that shows a progress dialog.
     */
    private void regain(int type) {
        PageNum = 1;
        getWorkChainInfo(type);
    }

    /**
     * Turns the current filters and PageNum into a SearchWorkChain request; type picks the silent
     * or the dialog callback. On success, page 1 replaces workChainList and later pages append to
     * it.
     */
    private void getWorkChainInfo(int type) {
        int timeType = 0;

        // First pass turns the label into a code, for example "三天" gives 1 and "全部" gives 0. A
        // label not in the list gives -1.
        switch (timeString) {
            case "三天":
                timeType = 1;
                break;
            case "一周":
                timeType = 2;
                break;
            case "一个月":
                timeType = 3;
                break;
            case "三个月":
                timeType = 4;
                break;
            case "一年":
                timeType = 5;
                break;
            case "全部":
                timeType = 0;
                break;
            default:
                timeType = -1;
                break;
        }

        // Second pass: codes 1 to 5 stay the same, the 0 from "全部" becomes 6, and the -1 from an
        // unknown label falls to the default and becomes 0. For example, "全部" is sent as TimeRange
        // 6.
        if (timeType != 0) {
            switch (timeType) {
                case 1:
                    timeType = 1;
                    break;
                case 2:
                    timeType = 2;
                    break;
                case 3:
                    timeType = 3;
                    break;
                case 4:
                    timeType = 4;
                    break;
                case 5:
                    timeType = 5;
                    break;
                default:
                    timeType = 0;
                    break;
            }
        } else {
            timeType = 6;
        }
        String s = "";
        // When no box is checked, SearchType is sent as "0"; otherwise it is the tag list from
        // getMany, such as "1, 5".
        if (getMany(checkBoxes).equals("")) {
            s = "0";
        } else {
            s = getMany(checkBoxes);
        }
        Log.d("WorkChain", "数据 " + s);

        JsonObject jsonObject = new JsonObject();
        // Every request asks for 30 rows per page.
        jsonObject.addProperty("PageNum", PageNum);
        jsonObject.addProperty("PageSize", 30);
        // Guards against the bound view being null and sends an empty keyword in that case.
        if (edtSearch != null) {
            jsonObject.addProperty("SearchKeyWord", edtSearch.getText().toString());
        } else {
            jsonObject.addProperty("SearchKeyWord", "");
        }
        jsonObject.addProperty("SearchType", s);
        jsonObject.addProperty("TimeRange", timeType);
        jsonObject.addProperty("CityID", cityString);

        // Only regain(0) leads here (from the event bus, a search or an audit), so PageNum has
        // just been reset to 1.
        if (type == 0) {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx",
                    "SearchWorkChain", jsonObject,
                    new FreeUI_EntityCallBack<BaseResponseBean<WorkChainBean>>(
                            new TypeToken<BaseResponseBean<WorkChainBean>>() {
                            }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<WorkChainBean>> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess(true, getFragmentManager())) {
                                    // Page 1 replaces the list with the server's list; a later
                                    // page is appended to workChainList and the adapter is then
                                    // refilled from it.
                                    if (PageNum == 1) {
                                        workChainList = response.body().getResponse().getBody().getWorkChains();
                                        adapter.replaceData(workChainList);
                                    } else {
                                        // An empty later page shows a toast and stops. This branch
                                        // leaves PageNum at the empty page number.
                                        if (response.body().getResponse().getBody().WorkChains.size() == 0) {
                                            showToast("没有更多数据了！", false);
                                            return;
                                        }
                                        workChainList.addAll(response.body().getResponse().getBody().getWorkChains());
                                        adapter.replaceData(workChainList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<BaseResponseBean<WorkChainBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "SearchWorkChain");
                        }

                        // Stops both the load-more and the refresh indicator, whichever one
                        // started the request, on success and on error alike.
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            refreshLy.finishLoadmore();
                            refreshLy.finishRefresh();
                        }
                    });
        } else {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx",
                    "SearchWorkChain", jsonObject,
                    new FreeUI_DialogEntityCallBack<BaseResponseBean<WorkChainBean>>(
                            new TypeToken<BaseResponseBean<WorkChainBean>>() {}.getType(),
                            getFragmentManager(), getActivity()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<WorkChainBean>> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess(true, getFragmentManager())) {
                                    if (PageNum == 1) {
                                        workChainList = response.body().getResponse().getBody().getWorkChains();
                                        adapter.replaceData(workChainList);
                                    } else {
                                        if (response.body().getResponse().getBody().WorkChains.size() == 0) {
                                            // Steps back so the next load-more asks for the same
                                            // page again. For example, an empty page 3 resets
                                            // PageNum to 2, and the next onLoadmore requests page
                                            // 3.
                                            PageNum--;
                                            showToast("没有更多数据了！", false);
                                            return;
                                        }
                                        workChainList.addAll(response.body().getResponse().getBody().getWorkChains());
                                        adapter.replaceData(workChainList);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<BaseResponseBean<WorkChainBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "SearchWorkChain");
                            // Rolls back a failed load-more so the page is retried; page 1 is
                            // never lowered below 1.
                            if (PageNum > 1) {
                                PageNum--;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            refreshLy.finishLoadmore();
                            refreshLy.finishRefresh();
                        }
                    });
        }
    }

    /**
     * Joins the tags of checked boxes with ", " in list order. For example, checking dcl and dsh
     * gives "1, 5", and checking nothing gives an empty string. Boxes without a tag are skipped.
     */
    public String getMany(List<CheckBox> peijianList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (CheckBox peijian : peijianList) {
            if (peijian.getTag() != null && peijian.isChecked()) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(", ");
                }
                stringBuffer.append(peijian.getTag().toString());
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Lazy load that runs when the fragment is shown: it fetches the list and the cities only if
     * they have never arrived. Already loaded data is not refreshed here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (workChainList == null) {
                getWorkChainInfo(1);
            }
            if (citysList == null) {
                getCitys();
            }
        }
    }

    /**
     * Loads the cities for the drop-down and for the new-chain screen, with a progress dialog.
     */
    private void getCitys() {
        NetUtils.getInstance().requestPostNet(this, "BaseDataHandler.ashx",
                "GetAllCities", new JsonObject(),
                new FreeUI_DialogEntityCallBack<BaseResponseBean<CitiesBean>>(
                        new TypeToken<BaseResponseBean<CitiesBean>>() {
                        }.getType(), getFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<CitiesBean>> response) {
                        super.onSuccess(response);
                        if (response.body() != null && response.body().isSuccess(true, getFragmentManager())) {
                            citysList = response.body().getResponse().getBody().getCities();
                        }
                        // Falls back to an empty list when the response was missing or not
                        // successful, so the synthetic entry can still be added.
                        if (citysList == null) {
                            citysList = new ArrayList<>();
                        }
                        // Prepends an entry with ID 0. This matches the default cityString, so
                        // selecting it sends CityID 0.
                        CitiesBean.CityInfo cityInfo = new CitiesBean.CityInfo();
                        cityInfo.setCityName("全部");
                        cityInfo.setCityID(0);
                        citysList.add(0, cityInfo);
                        cityAdapter.replaceData(citysList);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseResponseBean<CitiesBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetAllCities");
                    }
                });
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    /**
     * Opens the creation screen and passes the current city list, which includes the prepended
     * ID-0 entry once the cities have loaded.
     */
    @OnClick({R.id.newBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newBtn:
                Intent intent = new Intent(getActivity(), NewlyWorkChainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("Citys", (Serializable) citysList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * Toggles the follow state of one row. An isFavourite of 0 sends AddFavouriteWorkChain, 1
     * sends RemoveFavouriteWorkChain, and any other value sends nothing.
     */
    @Override
    public void follow(int position, WorkChainBean.WorkChainBeans beans, View view) {
        JsonObject obj = new JsonObject();
        obj.addProperty("ChainID", beans.getChainID());

        if (beans.getIsFavourite() == 0) {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx",
                    "AddFavouriteWorkChain", obj,
                    new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(
                            new TypeToken<BaseResponseBean<?>>() {
                            }.getType(),
                            getFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<?>> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess(false, getFragmentManager())) {
                                    showToast("关注成功", true);
                                    // Updates the flag on the adapter's item in place and redraws,
                                    // without reloading the list.
                                    adapter.getItem(position).setIsFavourite(1);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<BaseResponseBean<?>> response) {
                            super.onError(response);
                            loadError(response.getException(), "AddFavouriteWorkChain");
                        }
                    });
        } else if (beans.getIsFavourite() == 1) {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx",
                    "RemoveFavouriteWorkChain", obj,
                    new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(
                            new TypeToken<BaseResponseBean<?>>() {
                            }.getType(),
                            getFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<?>> response) {
                            if (response.body() != null) {
                                if (response.body().isSuccess(false, getFragmentManager())) {
                                    showToast("取消成功", true);
                                    String s = "";
                                    if (getMany(checkBoxes).equals("")) {
                                        s = "0";
                                    } else {
                                        s = getMany(checkBoxes);
                                    }
                                    // Only when exactly the tag-2 box is checked (SearchType "2")
                                    // is the unfollowed row removed from both lists. With "1, 2"
                                    // or no boxes, the row stays and only its flag is cleared.
                                    if (s.equals("2")) {
                                        workChainList.remove(position);
                                        adapter.remove(position);
                                    } else {
                                        adapter.getItem(position).setIsFavourite(0);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(com.lzy.okgo.model.Response<BaseResponseBean<?>> response) {
                            super.onError(response);
                            loadError(response.getException(), "CancelFavouriteWorkChain");
                        }
                    });
        }
    }

    /**
     * Asks for confirmation, then sends AuditWorkChain with the given state as AuditResult. The
     * request is sent only from the callback's onSuccess.
     */
    @Override
    public void approval(int position, WorkChainBean.WorkChainBeans beans, int state) {
        String msg = "";
        // State 1 gets the pass message; every other state gets the void message, but the raw
        // state value is still what is sent.
        if (state == 1) {
            msg = "您确定要通过此条工作链吗？";
        } else {
            msg = "您确定要作废此条工作链吗？";
        }
        final FreeUI_CommonCallback callback = new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                JsonObject obj = new JsonObject();
                obj.addProperty("ChainID", beans.getChainID());
                obj.addProperty("AuditResult", state);
                NetUtils.getInstance().requestPostNet(this,
                        "WorkChainHandler.ashx", "AuditWorkChain", obj,
                        new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(
                                new TypeToken<BaseResponseBean<?>>() {
                                }.getType(),
                                getFragmentManager(), this) {
                            @Override
                            public void onSuccess(Response<BaseResponseBean<?>> response) {
                                if (response.body() != null) {
                                    if (response.body().isSuccess(false, getFragmentManager())) {
                                        showToast("操作成功", true);
                                        // Reloads from page 1 with no progress dialog
                                        // after the audit succeeds.
                                        regain(0);
                                    }
                                }
                            }

                            @Override
                            public void onError(com.lzy.okgo.model.Response<BaseResponseBean<?>> response) {
                                super.onError(response);
                                loadError(response.getException(), "AuditWorkChain");
                            }
                        }
                );
            }
        };
        // Shows the confirmation dialog under the tag "pass_dialog"; the callback holds the audit
        // request.
        DialogUtils.getDialogWithMyConfirmCallBack(msg, callback).show(getFragmentManager(), "pass_dialog");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        regain(1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request, and the dialog callback lowers it again if the
        // page comes back empty or fails.
        PageNum++;
        getWorkChainInfo(1);
    }

    /**
     * A no-argument Handler, so messages run on the looper of the thread that creates the
     * fragment. Only the debounced search uses it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == RC_SEARCH) {
                regain(0);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Drops any pending search first, so no request starts after destruction, then unregisters
        // from EventBus, pairing with the register call in initView.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
