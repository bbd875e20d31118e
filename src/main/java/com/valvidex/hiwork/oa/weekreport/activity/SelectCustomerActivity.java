/*
 * Lets the user pick either a business opportunity (type extra 1) or a customer (any other type)
 * from a server-loaded list, filters it live by name, and returns the choice as activity result
 * extras. initView reads the type and builds the list with a leading 无 placeholder entry. initData
 * then fetches either the opportunities for the customer name passed in the data extra or all
 * customers. In customer mode (type 2), tapping a real customer triggers a second request for that
 * customer's opportunities, and the activity finishes only when that request succeeds.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.OpportunityCustomerBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.oa.weekreport.adapter.SelectOpportunityCustomerAdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectCustomerActivity extends BaseActivity {
    @BindView(R.id.rcy_select_plan_task)
    RecyclerView mRcySelectPlanTask;
    @BindView(R.id.mEdtSearch)
    ClearEditText mEdtSearch;
    @BindView(R.id.search_right)
    ImageButton mSearchRight;
    /**
     * 1 选商机   2 选客户
     */
    private int mType;
    /**
     * Full list: the placeholder plus every item appended by the requests. Searches build filtered
     * copies and never remove anything from it.
     */
    private List<OpportunityCustomerBean.WrmodelBean> mWrmodelBeans;
    private SelectOpportunityCustomerAdapter mSelectOpportunityCustomerAdapter;
    /**
     * Last tapped item. It is kept in a field because in customer mode it is returned only after
     * the opportunity request completes.
     */
    private OpportunityCustomerBean.WrmodelBean mWrmodelBean;
    /**
     * Customer name from the caller's data extra; only opportunity mode reads it, as the filter
     * for its request.
     */
    private String mCustomerName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_oa_select_customer;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        // The type is -1 when the caller passed none. That value takes the customer branch here,
        // but it is excluded by the mType == 2 checks.
        mType = getIntent().getIntExtra("type", -1);
        mWrmodelBeans = new ArrayList<>();
        if (mType == 1) {
            setTitle("选择商机");
            mCustomerName = getIntent().getStringExtra("data");
            mEdtSearch.setHint("请输入商机名称查找");
        } else {
            setTitle("选择客户");
            mEdtSearch.setHint("请输入客户名称查找");
        }
        setRightGone();
        mSearchRight.setVisibility(View.GONE);
        // The placeholder is added before any data so that it stays first and lets the user choose
        // none; the requests append after it.
        mWrmodelBeans.add(new OpportunityCustomerBean.WrmodelBean("无", "无"));
        mSelectOpportunityCustomerAdapter = new SelectOpportunityCustomerAdapter(mWrmodelBeans, mType);
        mRcySelectPlanTask.setLayoutManager(new LinearLayoutManager(this));
        mRcySelectPlanTask.setAdapter(mSelectOpportunityCustomerAdapter);
        // The placeholder is never removed from the full list, so this view can appear only when a
        // search matches nothing.
        mSelectOpportunityCustomerAdapter.setEmptyView(R.layout.view_load_error);
        mSelectOpportunityCustomerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from adapter.getData(), which holds the filtered list after a
                // search, so the position matches what is shown.
                mWrmodelBean = (OpportunityCustomerBean.WrmodelBean) adapter.getData().get(position);
                // Customer mode with a real customer needs that customer's opportunities first.
                // The placeholder, and any tap in other modes, returns the item at once.
                if (mType == 2 && !mWrmodelBean.getClientName().equals("无")) {
                    getOpportunity(mWrmodelBean.getClientName());
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", mWrmodelBean);
                    // The result reuses the launching intent, so the caller's extras come back
                    // too, with data replaced by the chosen item.
                    getIntent().putExtras(bundle);
                    setResult(Activity.RESULT_OK, getIntent());
                    finish();
                }
            }
        });
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering reruns on every edit, always against the full list.
                searchCodes(s.toString());
            }
        });
    }

    @Override
    protected void initData() {
        // Depends on mType and mCustomerName, both of which initView sets.
        if (mType == 1) {
            getOpportunity(mCustomerName);

        } else {
            getCustomer();
        }
    }

    private void getCustomer() {
        JsonObject object = new JsonObject();
        // Sends an empty JSON body; the endpoint name alone selects the customer list.
        NetUtils.getInstance().requestPostNetHiWork(this, "getClientNameById", object,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<OpportunityCustomerBean>>(new TypeToken<BaseResponseBean<OpportunityCustomerBean>>() {
                }.getType(), getSupportFragmentManager(), SelectCustomerActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<OpportunityCustomerBean>> response) {
                        super.onSuccess(response);
                        // The list is updated only when the body is present and isSuccess accepts
                        // it; otherwise it stays as it was.
                        if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                            // Appends rather than replaces, so the placeholder stays at the front.
                            mWrmodelBeans.addAll(response.body().getResponse().getBody().getWrmodel());
                            mSelectOpportunityCustomerAdapter.replaceData(mWrmodelBeans);
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<OpportunityCustomerBean>> response) {
                        super.onError(response);
                        // The endpoint name is passed so the failure can be reported against this
                        // request.
                        loadError(response.getException(), "getClientNameById");
                    }
                });
    }

    private void getOpportunity(String clientName) {
        JsonObject object = new JsonObject();
        // clientName is the caller's customer in opportunity mode, or the tapped customer's name
        // in customer mode.
        object.addProperty("clientName", clientName);
        NetUtils.getInstance().requestPostNetHiWork(this, "getOpportunityByClientOnService", object,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<OpportunityCustomerBean>>(new TypeToken<BaseResponseBean<OpportunityCustomerBean>>() {
                }.getType(), getSupportFragmentManager(), SelectCustomerActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<OpportunityCustomerBean>> response) {
                        super.onSuccess(response);
                        if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                            List<OpportunityCustomerBean.WrmodelBean> wrmodel = response.body().getResponse().getBody().getWrmodel();
                            // In customer mode the opportunities are not displayed. They are
                            // returned under content next to the tapped customer, and the activity
                            // closes.
                            if (mType == 2) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("data", mWrmodelBean);
                                bundle.putSerializable("content", (Serializable) wrmodel);
                                getIntent().putExtras(bundle);
                                setResult(Activity.RESULT_OK, getIntent());
                                finish();
                            } else {
                                mWrmodelBeans.addAll(wrmodel);
                                mSelectOpportunityCustomerAdapter.replaceData(mWrmodelBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<OpportunityCustomerBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "getOpportunityByClientOnService");
                    }
                });
    }

    /****
     * 搜索关键字
     *
     * @param content 搜索的内容
     */
    private void searchCodes(String content) {
        // A blank or whitespace-only query restores the full list.
        if (content.trim().length() == 0) {
            mSelectOpportunityCustomerAdapter.setNewData(mWrmodelBeans);
        } else {
            List<OpportunityCustomerBean.WrmodelBean> orgBeans = new ArrayList<>();
            for (int i = 0; i < mWrmodelBeans.size(); i++) {
                // Opportunity mode matches on the opportunity name; every other mode matches on
                // the client name.
                if (mType == 1) {
                    // Both the name and the query are upper-cased, so "ab" matches "XABY" and
                    // "xaby".
                    if (mWrmodelBeans.get(i).getOpportunityName().toUpperCase().contains(content.toUpperCase())) {
                        orgBeans.add(mWrmodelBeans.get(i));
                    }
                } else {
                    if (mWrmodelBeans.get(i).getClientName().toUpperCase().contains(content.toUpperCase())) {
                        orgBeans.add(mWrmodelBeans.get(i));
                    }
                }

            }
            // The filtered result is a new list, so mWrmodelBeans keeps every item for the next
            // search.
            mSelectOpportunityCustomerAdapter.setNewData(orgBeans);
        }
    }
}
