/*
 * Lets the user pick one or several work chains from a paged, searchable server list and hands the
 * picks back to the caller. initData reads the earlier selection and the single/multiple flag from
 * the intent, then loads page 1. initView builds the list with per-row checkboxes and a search box
 * whose edits are debounced through mHandler before page 1 is reloaded. searchData posts the query
 * and either replaces the rows (page 1) or appends them (later pages), while checkbox changes edit
 * checkChainList, which is matched to rows by chain ID. The top-right button writes checkChainList
 * back into the intent and finishes with RESULT_OK.
 */
package com.valvidex.hiwork.chain.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class WorkChainSelectActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {
    public static final int WORKCHAINSELECTCODE = 16;
    /**
     * Message code for the delayed search; onTextChanged removes any pending one before posting,
     * so at most one search is queued.
     */
    private final int RC_SEARCH = 0x1;
    /**
     * 已选择工作链列表
     */
    private List<WorkChainBean.WorkChainBeans> checkChainList = new ArrayList<>();
    /**
     * Rows shown in the list. On page 1 it becomes the list object from the response, and later
     * pages append into that same object.
     */
    private List<WorkChainBean.WorkChainBeans> workChainList = new ArrayList<>();
    //RecyclerView适配器
    private BaseQuickAdapter adapter;
    /**
     * Page sent to the server, counting from 1. regain resets it to 1, onLoadmore increments it,
     * and a failed load through the dialog callback steps it back.
     */
    private int PageNum = 1;
    /**
     * 是否多选
     */
    private boolean isMultiple = true;
    @BindView(R.id.refreshLy)
    SmartRefreshLayout refreshLy;
    @BindView(R.id.workChain_Rv)
    RecyclerView workChainRv;
    @BindView(R.id.edt_market_search)
    ClearEditText edtSearch;
    @BindView(R.id.market_search_delete)
    ImageButton searchRight;
    /**
     * Runs the debounced search on the thread that created the activity, reloading page 1 with
     * regain(0).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                regain(0);
            }
        }
    };
    /**
     * True only while convert binds a row, so a checked change raised during binding does not call
     * notifyDataSetChanged, which RecyclerView forbids while it lays out rows.
     */
    private boolean onBind = false;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_workchainselect;
    }

    @Override
    protected void initData() {
        // Replaces the field with whatever list the caller put under checkChainList, so the caller
        // is expected to supply that extra.
        checkChainList = (List<WorkChainBean.WorkChainBeans>) getIntent().getSerializableExtra("checkChainList");
        // Multiple selection is the default when the caller gives no flag.
        isMultiple = getIntent().getBooleanExtra("isMultiple", true);
        // The first load goes through the callback built with the fragment manager and the
        // activity.
        regain(1);
    }

    @Override
    protected void initView() {
        setTitle("选择工作链");
        setRightBg(R.drawable.selector_complete);
        searchRight.setVisibility(View.GONE);

        refreshLy.setOnLoadmoreListener(this);
        refreshLy.setOnRefreshListener(this);
        // Load-more fires on its own when the user scrolls to the bottom, until
        // setLoadmoreFinished(true) stops it.
        refreshLy.setEnableAutoLoadmore(true);
        (adapter = new BaseQuickAdapter<WorkChainBean.WorkChainBeans, BaseViewHolder>(R.layout.item_workchainselect) {
            @Override
            protected void convert(BaseViewHolder helper, WorkChainBean.WorkChainBeans item) {
                WorkChainSelectActivity.this.onBind = true;
                CheckBox chainCheckCbx = helper.getView(R.id.chainCheck_Cbx);
                // Detaches the listener of the row's previous item before setChecked, so restoring
                // a recycled row's state does not edit checkChainList.
                chainCheckCbx.setOnCheckedChangeListener(null);
                helper.setText(R.id.chainName_Txt, item.getChainSubject());
                // Matches by chain ID, not object identity, so rows from a fresh page show
                // selections the caller passed in.
                chainCheckCbx.setChecked(isContains(item));
                chainCheckCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isMultiple) {
                            if (isChecked) {
                                checkChainList.add(item);
                            } else {
                                delCheckWorkChain(item);
                            }
                        } else {
                            // Single mode: checking clears the list first, so it holds at most one
                            // chain. The redraw then unchecks the other rows; for example, with A
                            // selected, checking B leaves [B] and A's box is cleared on rebind.
                            if (isChecked) {
                                checkChainList.clear();
                                checkChainList.add(item);
                            } else {
                                delCheckWorkChain(item);
                            }
                            // Skipped while a row is being bound, following the onBind rule.
                            if (!onBind) {
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                WorkChainSelectActivity.this.onBind = false;
            }
        }).setOnItemClickListener((adapter, view, position) -> {
            CheckBox chainCheckCbx = view.findViewById(R.id.chainCheck_Cbx);
            chainCheckCbx.setChecked(!chainCheckCbx.isChecked());
        });
        workChainRv.setLayoutManager(new LinearLayoutManager(this));
        workChainRv.setAdapter(adapter);

        edtSearch.setHint("请输入工作链标题查找");
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending search and schedules a new one 500 ms later.
                // Typing "abc" quickly therefore sends a single request for "abc", 500 ms after
                // the last key.
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns to page 1 and re-enables load-more, which an empty page may have turned off. Isload
     * 0 uses the plain callback and any other value uses the dialog callback.
     */
    private void regain(int Isload) {
        PageNum = 1;
        refreshLy.setLoadmoreFinished(false);
        searchData(Isload);
    }

    private void searchData(int isload) {
        JsonObject object = new JsonObject();
        object.addProperty("PageNum", PageNum);// 页码
        object.addProperty("PageSize", 30);//  一页条目数量
        // The keyword is read from the search box at request time, so refresh and load-more keep
        // the current filter.
        object.addProperty("SearchKeyWord", edtSearch.getText().toString());//  查询关键词
        object.addProperty("SearchType", 0);// 查询类型
        object.addProperty("TimeRange", 6);// 时间范围
        object.addProperty("CityID", 0);// 城市ID
        // Only regain(0) reaches this branch, so PageNum is always 1 here.
        if (isload == 0) {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "SearchWorkChain", object, new FreeUI_EntityCallBack<BaseResponseBean<WorkChainBean>>(new TypeToken<BaseResponseBean<WorkChainBean>>() {
            }.getType()) {
                @Override
                public void onSuccess(Response<BaseResponseBean<WorkChainBean>> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            // Page 1 replaces the rows outright, and later pages add to the same
                            // list object.
                            if (PageNum == 1) {
                                workChainList = response.body().getResponse().getBody().getWorkChains();
                                adapter.replaceData(workChainList);
                            } else {
                                // An empty later page turns load-more off until the next regain
                                // and tells the user. Otherwise the rows are appended; with 30 per
                                // page, page 3 follows 60 rows already shown.
                                if (response.body().getResponse().getBody().WorkChains.size() == 0) {
                                    refreshLy.setLoadmoreFinished(true);
                                    showToast("没有更多数据了！", false);
                                } else {
                                    workChainList.addAll(response.body().getResponse().getBody().getWorkChains());
                                    adapter.replaceData(workChainList);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<BaseResponseBean<WorkChainBean>> response) {
                    super.onError(response);
                    loadError(response.getException(),"SearchWorkChain");
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Both indicators are closed whether the request succeeded or failed, since
                    // either a refresh or a load-more may have started it.
                    refreshLy.finishLoadmore(true);
                    refreshLy.finishRefresh(true);
                }
            });
        } else {
            NetUtils.getInstance().requestPostNet(this, "WorkChainHandler.ashx", "SearchWorkChain", object, new FreeUI_DialogEntityCallBack<BaseResponseBean<WorkChainBean>>(new TypeToken<BaseResponseBean<WorkChainBean>>() {
            }.getType(), getSupportFragmentManager(), this) {
                @Override
                public void onSuccess(Response<BaseResponseBean<WorkChainBean>> response) {
                    if (response.body() != null) {
                        if (response.body().isSuccess(true, getSupportFragmentManager())) {
                            if (PageNum == 1) {
                                workChainList = response.body().getResponse().getBody().getWorkChains();
                                adapter.replaceData(workChainList);
                            } else {
                                if (response.body().getResponse().getBody().WorkChains.size() == 0) {
                                    refreshLy.setLoadmoreFinished(true);
                                    showToast("没有更多数据了！", false);
                                } else {
                                    workChainList.addAll(response.body().getResponse().getBody().getWorkChains());
                                    adapter.replaceData(workChainList);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<BaseResponseBean<WorkChainBean>> response) {
                    super.onError(response);
                    // A failed load-more moves the page back. For example, PageNum 3 fails and
                    // becomes 2, so the next onLoadmore asks for page 3 again.
                    if (PageNum > 1) {
                        PageNum = PageNum - 1;
                    }
                    loadError(response.getException(),"SearchWorkChain");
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
     * Returns true when any selected entry has the same chain ID as item. Android N and later use
     * List.forEach and older versions use a plain loop; the flag is an AtomicBoolean so the lambda
     * can set it.
     */
    private boolean isContains(WorkChainBean.WorkChainBeans item) {
        AtomicBoolean bol = new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            checkChainList.forEach(beans -> {
                if (beans.getChainID() == item.getChainID()) {
                    bol.set(true);
                };
            });
        }else {
            for (WorkChainBean.WorkChainBeans beans:checkChainList) {
                if (beans.getChainID() == item.getChainID()) {
                    bol.set(true);
                };
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            checkChainList.forEach(beans -> {
                if (beans.getChainID() == item.getChainID()) {
                    bol.set(true);
                };
            });
        }else {
            for (WorkChainBean.WorkChainBeans beans:checkChainList) {
                if (beans.getChainID() == item.getChainID()) {
                    bol.set(true);
                };
            }
        }
        return bol.get();
    }

    /**
     * 删除选择的工作链
     */
    private void delCheckWorkChain(WorkChainBean.WorkChainBeans item) {
        for (Iterator<WorkChainBean.WorkChainBeans> iterator = checkChainList.iterator(); iterator.hasNext(); ) {
            WorkChainBean.WorkChainBeans next = iterator.next();
            if (next.getChainID() == item.getChainID()) {
                iterator.remove();
            }
        }
    }

    @OnClick({R.id.basey1_top_right})
    public void onClick() {
        Bundle note = new Bundle();
        // The selection goes back under the same key the caller used to pass it in, inside this
        // activity's own intent, which becomes the result.
        note.putSerializable("checkChainList", (Serializable) checkChainList);
        getIntent().putExtras(note);
        this.setResult(RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        regain(1);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; the dialog callback's onError undoes this if
        // the load fails.
        PageNum = PageNum + 1;
        searchData(1);
    }

    @Override
    protected void onDestroy() {
        // Drops any queued search so a delayed regain cannot run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
