/*
 * Shows the week-report project codes from the server in a searchable list, with a separate list
 * of up to six recently picked codes read from shared preferences. initView builds both adapters,
 * their click handlers and the search watcher. initData then fills the recent list and requests
 * the full list. The full list is kept in mProjCodes, and searchCodes filters it into
 * mSearchCodes. Clicking a row in the full list adds its code to the stored recent string. A click
 * in either list puts the chosen bean on the launching intent under "checkProjCodes", sets
 * RESULT_OK and finishes.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.OaProjectCodeBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_SharePreferencesUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SelectOaProjectCodeActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    @BindView(R.id.rcy_project_code)
    RecyclerView mRcyProjectCode;
    @BindView(R.id.rvAlwaysUse)
    RecyclerView rvAlwaysUse;
    @BindView(R.id.llAlwaysUse)
    LinearLayout llAlwaysUse;

    /**
     * Passed to getProjectCode, where any value other than 0 selects the dialog callback branch.
     */
    private final int RC_SEARCH = 1;
    /**
     * The recent codes are stored as one comma-joined string in this file under spKeyName.
     */
    private final String spFileName = "sp_always_use_file"; // 常用缓存文件
    private final String spKeyName = "sp_always_use_code";
    /**
     * Read once in initData. The full-list click handler compares the clicked code against this
     * snapshot and does not reread preferences.
     */
    private String alwaysCode;
    /**
     * Replaced wholesale by the server's list on success. searchCodes always filters from this
     * list and restores it when the query is empty.
     */
    private List<OaProjectCodeBean.ProjectCodeBean> mProjCodes;
    /**
     * A reused buffer that is cleared on each non-empty search and then shown by mAdapter.
     */
    private List<OaProjectCodeBean.ProjectCodeBean> mSearchCodes;
    /**
     * The checked items. In single-choice mode a check clears it first, so it holds at most one
     * entry after a check.
     */
    private List<OaProjectCodeBean.ProjectCodeBean> mCheckProjCodes;

    /**
     * True only while a row is being bound in convert. The single-choice listeners skip
     * notifyDataSetChanged while it is set.
     */
    private boolean onBind;

    public SelectOaProjectCodeActivity() {
        this.mProjCodes = new ArrayList<>();
        this.mSearchCodes = new ArrayList<>();
        this.mCheckProjCodes = new ArrayList<>();
    }

    /**
     * Selects multi-choice behaviour (a complete button on the title bar, and checks add or remove
     * entries) versus single-choice behaviour (a check replaces the selection).
     */
    private boolean isMultiple = false;
    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter alwaysUseAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_select_project_code;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("选择项目代码");
        if (isMultiple) {
            setRightBg(R.drawable.selector_complete);
        }else {
            setRightGone();
        }
        mSearchRight.setVisibility(View.GONE);
        mEdtSearch.setHint("请输入项目代码查找");
        // Each row shows the item's code and a checkbox whose state is taken from mCheckProjCodes
        // through isContains.
        mAdapter = new BaseQuickAdapter<OaProjectCodeBean.ProjectCodeBean, BaseViewHolder>(R.layout.item_project_code) {
            @Override
            protected void convert(BaseViewHolder helper, OaProjectCodeBean.ProjectCodeBean item) {
                onBind = true;
                CheckBox mCbxTask = helper.getView(R.id.chainCheck_Cbx);
                // The listener is detached before setChecked, so restoring a recycled row's state
                // is not treated as a user change to the selection.
                mCbxTask.setOnCheckedChangeListener(null);
                helper.setText(R.id.chainName_Txt, item.getCode());
                mCbxTask.setVisibility(View.GONE);
                mCbxTask.setChecked(isContains(item));
                if (!isMultiple) {
                    mCbxTask.setVisibility(View.GONE);
                }
                mCbxTask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isMultiple) {
                            if (isChecked){
                                mCheckProjCodes.add(item);
                            } else{
                                delCheckProjTasks(item);
                            }
                        } else {
                            // A single-choice check replaces the whole selection. The list is then
                            // redrawn so the previously checked row shows unchecked.
                            if (isChecked) {
                                mCheckProjCodes.clear();
                                mCheckProjCodes.add(item);
                            } else {
                                delCheckProjTasks(item);
                            }
                            if (!onBind) {
                                notifyDataSetChanged();
                            }

                        }
                    }
                });
                onBind = false;

            }
        };

        mAdapter.setOnItemClickListener((quickAdapter, view, i) -> {
            OaProjectCodeBean.ProjectCodeBean projectCodeBean = (OaProjectCodeBean.ProjectCodeBean) quickAdapter.getItem(i);
            if (alwaysCode.length() != 0) {   //已存在常用项目代码
                // split drops trailing empty strings, so a stored "A,B," yields [A, B].
                String[] projectCodes  = alwaysCode.split(",");
                List <String> listCodes = Arrays.asList(projectCodes);
                boolean isLast = false; //是否之前已经存在
                // Arrays.asList returns a fixed-size list, so it is copied here to allow the
                // remove and add below.
                List <String> listCheckedsTemp = new ArrayList<>(listCodes);
                for(String check : listCheckedsTemp){
                    if(projectCodeBean.getCode().equals(check)){
                        isLast = true;
                        break;
                    }
                }

                if(!isLast) {
                    // With six stored codes A to F and a new code G, A is dropped and the stored
                    // value becomes "B,C,D,E,F,G,".
                    if(listCheckedsTemp.size() == 6){
                        listCheckedsTemp.remove(0);
                    }
                    listCheckedsTemp.add(projectCodeBean.getCode());
                    // Every code is followed by a comma, including the last one.
                    StringBuffer sbfChecked = new StringBuffer();
                    for (String checkId : listCheckedsTemp) {
                        sbfChecked.append(checkId).append(",");
                    }
                    FreeApi_SharePreferencesUtils.setSharePre(spFileName, spKeyName, sbfChecked.toString(),getApplicationContext());
                }
            }else {
                // The first code ever stored has no comma. On a later click with code B, "A"
                // becomes "A,B,".
                FreeApi_SharePreferencesUtils.setSharePre(spFileName, spKeyName, projectCodeBean.getCode(),getApplicationContext());
            }
            Bundle mExtras = new Bundle();
            mExtras.putSerializable("checkProjCodes", projectCodeBean);
            // The result goes on the activity's own launching intent, which is then handed back
            // through setResult.
            getIntent().putExtras(mExtras);
            setResult(RESULT_OK, getIntent());
            finish();
        });

        mRcyProjectCode.setLayoutManager(new LinearLayoutManager(this));
        mRcyProjectCode.setAdapter(mAdapter);

        // Binds rows exactly like mAdapter but lists the recent codes.
        alwaysUseAdapter = new BaseQuickAdapter<OaProjectCodeBean.ProjectCodeBean, BaseViewHolder>(R.layout.item_project_code) {
            @Override
            protected void convert( BaseViewHolder helper, OaProjectCodeBean.ProjectCodeBean item) {
                onBind = true;
                CheckBox mCbxTask = helper.getView(R.id.chainCheck_Cbx);
                mCbxTask.setOnCheckedChangeListener(null);
                helper.setText(R.id.chainName_Txt, item.getCode());
                mCbxTask.setVisibility(View.GONE);
                mCbxTask.setChecked(isContains(item));
                if (!isMultiple) {
                    mCbxTask.setVisibility(View.GONE);
                }
                mCbxTask.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isMultiple) {
                            if (isChecked){
                                mCheckProjCodes.add(item);
                            } else{
                                delCheckProjTasks(item);
                            }
                        } else {
                            if (isChecked) {
                                mCheckProjCodes.clear();
                                mCheckProjCodes.add(item);
                            } else {
                                delCheckProjTasks(item);
                            }
                            if (!onBind) {
                                notifyDataSetChanged();
                            }

                        }
                    }
                });
                onBind = false;

            }
        };

        // Picking a recent code returns it without changing the stored string. Beans built from
        // stored codes carry only the code.
        alwaysUseAdapter.setOnItemClickListener((quickAdapter, view, i) -> {
            OaProjectCodeBean.ProjectCodeBean item = (OaProjectCodeBean.ProjectCodeBean) quickAdapter.getItem(i);
            Bundle mExtras = new Bundle();
            mExtras.putSerializable("checkProjCodes", item);
            getIntent().putExtras(mExtras);
            setResult(RESULT_OK, getIntent());
            finish();
        });

        rvAlwaysUse.setLayoutManager(new LinearLayoutManager(this));
        rvAlwaysUse.setAdapter(alwaysUseAdapter);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again after every edit, using the box's full current text.
                String searchStr = mEdtSearch.getText().toString();
                searchCodes(searchStr);
            }
        });

    }

    @Override
    protected void initData() {
        // getAlwaysUseCode uses alwaysUseAdapter and llAlwaysUse, so initView must already have
        // run.
        getAlwaysUseCode();
        mCheckProjCodes = new ArrayList<>();
        getProjectCode(RC_SEARCH);
    }

    private void getAlwaysUseCode(){
        alwaysCode = FreeApi_SharePreferencesUtils.getSharePre(spFileName, spKeyName,getApplicationContext());
        // An empty stored value hides the recent-codes section. Otherwise each comma-separated
        // code becomes a bean holding only that code.
        if(alwaysCode.length() == 0){
            llAlwaysUse.setVisibility(View.GONE);
        }else {
            llAlwaysUse.setVisibility(View.VISIBLE);
            String[] projectCodes  = alwaysCode.split(",");

            List<OaProjectCodeBean.ProjectCodeBean> alwaysCodeBean = new ArrayList<>();
            for(String codeString : projectCodes){
                OaProjectCodeBean.ProjectCodeBean projectCodeBean = new OaProjectCodeBean.ProjectCodeBean();
                projectCodeBean.setCode(codeString);
                alwaysCodeBean.add(projectCodeBean);
            }
            alwaysUseAdapter.replaceData(alwaysCodeBean);
        }
    }

    private void getProjectCode(int loadType) {
        JsonObject params = new JsonObject();
        // Both branches post GetWeekProjectCode to hiworkweek.ashx with empty params. A loadType
        // of 0 uses the plain entity callback, and any other value uses the dialog callback built
        // with the fragment manager and this activity.
        if (loadType == 0) {
            NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx",
                    "GetWeekProjectCode", params, new FreeUI_EntityCallBack<BaseResponseBean<OaProjectCodeBean>>(new TypeToken<BaseResponseBean<OaProjectCodeBean>>() {
                    }.getType()) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<OaProjectCodeBean>> response) {
                            // The list is replaced only when a body exists and isSuccess passes.
                            // Otherwise mProjCodes keeps its current contents.
                            if (response.body() != null && response.body().isSuccess(true, SelectOaProjectCodeActivity.this.getSupportFragmentManager())) {
                                OaProjectCodeBean projectCodeBean = response.body().getResponse().getBody();
                                mProjCodes = projectCodeBean.getProjectCode();
                                mAdapter.replaceData(mProjCodes);
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<OaProjectCodeBean>> response) {
                            super.onError(response);
                            loadError(response.getException(), "GetWeekProjectCode");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        } else {
            NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx",
                    "GetWeekProjectCode", params, new FreeUI_DialogEntityCallBack<BaseResponseBean<OaProjectCodeBean>>(new TypeToken<BaseResponseBean<OaProjectCodeBean>>() {
                    }.getType(), getSupportFragmentManager(), this) {
                        @Override
                        public void onSuccess(Response<BaseResponseBean<OaProjectCodeBean>> response) {
                            // In this branch the dialog callback's own onSuccess runs before the
                            // list is updated.
                            super.onSuccess(response);
                            if (response.body() != null && response.body().isSuccess(true, SelectOaProjectCodeActivity.this.getSupportFragmentManager())) {
                                OaProjectCodeBean projectCodeBean = response.body().getResponse().getBody();
                                mProjCodes = projectCodeBean.getProjectCode();
                                mAdapter.replaceData(mProjCodes);
                            }
                        }

                        @Override
                        public void onError(Response<BaseResponseBean<OaProjectCodeBean>> response) {
                            super.onError(response);
                            // Failures are passed to loadError, tagged with the method name.
                            loadError(response.getException(), "GetWeekProjectCode");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }

    }

    private boolean isContains(OaProjectCodeBean.ProjectCodeBean projCheckItem) {
        // An AtomicBoolean serves as a flag the lambda can set, because locals it captures must be
        // effectively final. API 24 and above use forEach, and older versions use a plain loop.
        // Neither stops at the first match.
        AtomicBoolean isContains = new AtomicBoolean(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mCheckProjCodes.forEach(code -> {
                if (code.getCode()==projCheckItem.getCode())
                    isContains.set(true);
            });
        } else {
            for (OaProjectCodeBean.ProjectCodeBean code : mCheckProjCodes) {
                if (code.getCode()==(projCheckItem.getCode()))
                    isContains.set(true);
            }
        }
        return isContains.get();
    }

    private void delCheckProjTasks(OaProjectCodeBean.ProjectCodeBean projCheckItem) {
        // Removing through the iterator avoids a ConcurrentModificationException, and every
        // matching entry is removed, not just the first.
        Iterator<OaProjectCodeBean.ProjectCodeBean> iterator = mCheckProjCodes.iterator();
        while (iterator.hasNext()) {
            OaProjectCodeBean.ProjectCodeBean code = iterator.next();
            if (code.getCode()==(projCheckItem.getCode()))
                iterator.remove();
        }
    }

    private void searchCodes(String searchStr){
        // The query is uppercased and then matched as a substring of each code as stored. For
        // example, "ab1" becomes "AB1" and matches "XAB12".
        if (searchStr.length() == 0) {
            mAdapter.replaceData(mProjCodes);
        } else {
            mSearchCodes.clear();
            for (int i = 0; i < mProjCodes.size(); i++){
                OaProjectCodeBean.ProjectCodeBean projectCodeBean = mProjCodes.get(i);
                if(projectCodeBean.getCode().contains(searchStr.toUpperCase())){
                    mSearchCodes.add(mProjCodes.get(i));
                }
            }
            mAdapter.replaceData(mSearchCodes);
        }
    }
}
