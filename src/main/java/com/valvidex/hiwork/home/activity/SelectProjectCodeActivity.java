/*
 * Lets the user pick project codes from a paged, searchable server list and returns the selection
 * to the caller. initView builds the list adapter and a 500 ms search debounce, and initData asks
 * for page 1. getProjectCode posts PageNum, PageSize and the search text, then either replaces or
 * appends rows. Pull-to-refresh, load-more and search each set PageNum before calling it. Checked
 * codes live in mCheckProjCodes and are matched by project code rather than by object, and the
 * confirm button sends that list back as the result.
 */
package com.valvidex.hiwork.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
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
import com.valvidex.hiwork.bean.ProjectCodeBean;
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

public class SelectProjectCodeActivity extends BaseActivity implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    @BindView(R.id.rcy_project_code)
    RecyclerView mRcyProjectCode;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    /**
     * True only while convert is binding a row; the checkbox listener reads it so that
     * notifyDataSetChanged is not called from inside a bind pass.
     */
    private boolean onBind;
    /**
     * Message code for the debounced search posted on mHandler.
     */
    private  final  int RC_SEARCH = 1;

    private BaseQuickAdapter mAdapter;  //适配器

    /**
     * PageNum is the 1-based page to request; PageSize asks for 20 rows per request.
     */
    private int PageNum , PageSize= 20;
    /**
     * Rows shown so far; page 1 replaces it with the response list and later pages append to it.
     */
    private List<ProjectCodeBean.ProjCodes> mProjCodes;
    /**
     * Never set to true in this class, so the single-choice branch of the checkbox listener is the
     * one taken.
     */
    private boolean isMultiple = false; // 是否可多选。
    /**
     * Current selection, compared by project code; created in initData and read by row binding,
     * the checkbox listener and the confirm button.
     */
    private List<ProjectCodeBean.ProjCodes> mCheckProjCodes;   //选择的项目代码

    @Override
    protected void initView() {
        setTitle("选择项目代码");
        setRightBg(R.drawable.selector_complete);
        mSearchRight.setVisibility(View.GONE);
        // The shared picker layout holds each picker's confirm; this one shows its own.
        findViewById(R.id.rightBtn_Txt).setVisibility(View.VISIBLE);
        mEdtSearch.setHint("请输入项目代码查找");
        mSmart.setOnRefreshListener(this);
        mSmart.setOnLoadmoreListener(this);
        // Each row shows its project code and a checkbox whose state is derived from
        // mCheckProjCodes rather than stored on the item, so recycled views show the right state.
        mAdapter = new BaseQuickAdapter<ProjectCodeBean.ProjCodes, BaseViewHolder>(R.layout.item_project_code) {
            @Override
            protected void convert(BaseViewHolder helper, ProjectCodeBean.ProjCodes item) {
                onBind = true;
                CheckBox chainCheck =  helper.getView(R.id.chainCheck_Cbx);
                // Detaching the old listener first stops the setChecked below from firing the
                // listener left by the item this recycled holder showed before.
                chainCheck.setOnCheckedChangeListener(null);
                helper.setText(R.id.chainName_Txt, item.getProjectCode());
                chainCheck.setChecked(isContains(item));
                chainCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isMultiple){
                            if (isChecked){
                                mCheckProjCodes.add(item);
                            }else{
                                delCheckProjTasks(item);
                            }
                        }
                        else {
                            // Single choice: checking a row empties the selection first, so
                            // afterwards the list holds just this item, and the refresh redraws
                            // the row that was checked before as unchecked.
                            if (isChecked){
                                mCheckProjCodes.clear();
                                mCheckProjCodes.add(item);
                            }else{
                                delCheckProjTasks(item);
                            }if (!onBind){
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                onBind =false;
            }

        };
        // A tap anywhere on the row toggles its checkbox, which runs the same listener as tapping
        // the box itself.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CheckBox chainCheck =  view.findViewById(R.id.chainCheck_Cbx);
            chainCheck.setChecked(!chainCheck.isChecked());
        });
        mRcyProjectCode.setLayoutManager(new LinearLayoutManager(this));
        mRcyProjectCode.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.view_load_error);
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restarting the 500 ms timer on each edit means only the last change in a burst
                // triggers a search; typing "ab" quickly sends one request for "ab".
                if (mHandler.hasMessages(RC_SEARCH)) {
                    mHandler.removeMessages(RC_SEARCH);
                }
                mHandler.sendEmptyMessageDelayed(RC_SEARCH, 500);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_project_code;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {
        mCheckProjCodes = new ArrayList<>();
        PageNum = 1;
        getProjectCode(1);
    }

    /**
     * type 0, used by the search, takes a FreeUI_EntityCallBack; any other value takes a
     * FreeUI_DialogEntityCallBack, which also gets the fragment manager and this activity and
     * steps PageNum back on failure.
     */
    private void getProjectCode(int type) {
        JsonObject mJsonObject = new JsonObject();
        mJsonObject.addProperty("PageNum", PageNum);
        mJsonObject.addProperty("PageSize", PageSize);
        mJsonObject.addProperty("SearchKeyWord", mEdtSearch.getText().toString());
        if (type == 0) {
            NetUtils.getInstance().requestPostNet(SelectProjectCodeActivity.this, "ProjCodeHandler.ashx", "GetProjCode",
                    mJsonObject, new FreeUI_EntityCallBack<BaseResponseBean<ProjectCodeBean>>
                            (new TypeToken<BaseResponseBean<ProjectCodeBean>>() {
                            }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<ProjectCodeBean>> response) {
                            if (null != response.body() && response.body().isSuccess(true, getSupportFragmentManager())) {
                                ProjectCodeBean mProjectCodeBean = response.body().getResponse().getBody();
                                // Page 1 swaps in the new list; a later page appends, and an empty
                                // later page only shows a toast, leaving the rows as they were.
                                if (PageNum == 1) {
                                    mProjCodes = mProjectCodeBean.getProjCodes();
                                    mAdapter.replaceData(mProjCodes);
                                } else {

                                    if (mProjectCodeBean.getProjCodes().size() == 0) {
                                        showToast("没有更多数据了！", false);
                                    } else {
                                        mProjCodes.addAll(mProjectCodeBean.getProjCodes());
                                        mAdapter.replaceData(mProjCodes);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<ProjectCodeBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "GetProjCode");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Both finish calls run after success or failure, so whichever of the
                            // refresh header or load-more footer started the request stops
                            // spinning.
                            mSmart.finishLoadmore();
                            mSmart.finishRefresh();
                        }
                    });
        } else {
            NetUtils.getInstance().requestPostNet(SelectProjectCodeActivity.this, "ProjCodeHandler.ashx", "GetProjCode",
                    mJsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<ProjectCodeBean>>
                            (new TypeToken<BaseResponseBean<ProjectCodeBean>>() {
                            }.getType(), getSupportFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<ProjectCodeBean>> response) {
                            super.onSuccess(response);
                            if (null != response.body() && response.body().isSuccess(true, getSupportFragmentManager())) {
                                ProjectCodeBean mProjectCodeBean = response.body().getResponse().getBody();
                                if (PageNum == 1) {
                                    mProjCodes = mProjectCodeBean.getProjCodes();
                                    mAdapter.replaceData(mProjCodes);
                                } else {
                                    if (mProjectCodeBean.getProjCodes().size() == 0) {
                                        showToast("没有更多数据了！", false);
                                    } else {
                                        mProjCodes.addAll(mProjectCodeBean.getProjCodes());
                                        mAdapter.replaceData(mProjCodes);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<ProjectCodeBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "GetProjCode");
                            // Undoes the increment made by onLoadmore: if page 3 fails, PageNum
                            // returns to 2, so the next pull asks for page 3 again.
                            if (PageNum > 1) {
                                PageNum -= 1;
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            mSmart.finishLoadmore();
                            mSmart.finishRefresh();
                        }
                    });
        }
    }

    //判断是否已经Check了该项目代码
    private boolean isContains(ProjectCodeBean.ProjCodes perBean){
        // Matches by project code with TextUtils.equals, so a row counts as checked even when a
        // response supplies a new object; the loop keeps going after a match. The AtomicBoolean
        // lets the lambda set a result a plain local could not, and forEach needs API 24, hence
        // the for-each branch on older devices.
        AtomicBoolean contains= new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCheckProjCodes.forEach(checkProjCodeTask -> {
                if (TextUtils.equals(checkProjCodeTask.getProjectCode(), perBean.getProjectCode())){
                    contains.set(true);
                }
            });
        }else{
            for (ProjectCodeBean.ProjCodes checkProjCodeTask: mCheckProjCodes ){
                if (TextUtils.equals(checkProjCodeTask.getProjectCode(), perBean.getProjectCode())){
                    contains.set(true);
                }
            }
        }
        return contains.get();
    }

    //删除已Check的项目代码
    private void delCheckProjTasks(ProjectCodeBean.ProjCodes task){
        // Removing through the iterator avoids a ConcurrentModificationException and drops every
        // entry with the same code, not just the first.
        Iterator<ProjectCodeBean.ProjCodes> iterator=   mCheckProjCodes.iterator();
        while (iterator.hasNext()){
            ProjectCodeBean.ProjCodes checkProjCodeTask = iterator.next();
            if (TextUtils.equals(checkProjCodeTask.getProjectCode(), task.getProjectCode())){
                iterator.remove();
            }
        }
    }

    /**
     * Runs the debounced search on the main thread: regain(0) restarts from page 1 with the
     * current search text.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == RC_SEARCH) {
                regain(0);
            }
        }
    };

    private void regain(int type) {
        PageNum =1;
        getProjectCode(type);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending search message so it cannot send a request after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.rightBtn_Txt)
    public void onViewClicked() {
        // Confirming with nothing checked only shows a toast and keeps the screen open.
        if (mCheckProjCodes.size() == 0){
            showToast("请选择项目代码", false);
            return;
        }
        Bundle bundle = new Bundle();
        // The list is stored as a Serializable under the key checkProjCodes in the launching
        // intent, which is then returned with RESULT_OK.
        bundle.putSerializable("checkProjCodes", (Serializable) mCheckProjCodes);
        getIntent().putExtras(bundle);
        setResult(RESULT_OK,getIntent());
        finish();
    }

    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Asks for the next page; if that request fails, the dialog callback's onError steps
        // PageNum back.
        PageNum += 1;
        getProjectCode(1);
    }

    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Goes back to page 1 with the current search text, so the reply replaces the list.
        PageNum = 1;
        getProjectCode(1);
    }

}
