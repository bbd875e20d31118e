/*
 * Lets the user pick a task for a project code passed in the "data" extra. initView sets up the
 * list, a click handler that returns the chosen task under "data" with RESULT_OK, and a watcher
 * that filters as the user types. initData posts the project code and the current employee id to
 * getZentaoTasksByEmpid. A returned list gets a "无任务" placeholder at its head, is kept in
 * mRedmineListBeans, and is shown. searchCodes filters that list into mSearchCodes, and an empty
 * query shows the whole list again.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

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
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.ZentaoTaskBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.oa.weekreport.adapter.SelectRedmineTaskdapter;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectRedmineTaskActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.ib_search_right)
    ImageButton mSearchRight;
    @BindView(R.id.rcy_select_plan_task)
    RecyclerView mRcySelectPlanTask;
    private SelectRedmineTaskdapter mAdapter;

    /**
     * Replaced by the server's list on success, with the placeholder inserted at index 0.
     */
    private List<ZentaoTaskBean.TaskBean> mRedmineListBeans = new ArrayList<>();
    /**
     * A reused buffer that is cleared on each non-empty search.
     */
    private List<ZentaoTaskBean.TaskBean> mSearchCodes = new ArrayList<>();

    private String code; //项目代码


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
        setTitle("选择任务");
        mEdtSearch.setHint("请输入任务名称查找");
        mSearchRight.setVisibility(View.GONE);
        setRightGone();

        // getRedmineTask sends this value as "projectcode", so initView must run before initData.
        code = getIntent().getStringExtra("data");
        mAdapter = new SelectRedmineTaskdapter(null);
        mRcySelectPlanTask.setLayoutManager(new LinearLayoutManager(this));
        mRcySelectPlanTask.setAdapter(mAdapter);
        // Shown whenever the adapter has no rows, including before the first response.
        mAdapter.setEmptyView(R.layout.view_load_error);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list currently shown, so after filtering it maps into
                // mSearchCodes rather than the full list.
                ZentaoTaskBean.TaskBean bean = mAdapter.getData().get(position);
                Bundle mExtras = new Bundle();
                mExtras.putSerializable("data", bean);
                getIntent().putExtras(mExtras);
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change with the text as it stands at that point.
                searchCodes(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void searchCodes(String searchStr) {
        if (searchStr.length() == 0) {
            mAdapter.replaceData(mRedmineListBeans);
        } else {
            mSearchCodes.clear();
            for (int i = 0; i < mRedmineListBeans.size(); i++) {
                ZentaoTaskBean.TaskBean bean = mRedmineListBeans.get(i);
                // The query and the task name are uppercased and matched as a substring. The
                // "无任务" entry stays in the results only if its name contains the query.
                if (bean.getName().toUpperCase().contains(searchStr.toUpperCase())) {
                    mSearchCodes.add(mRedmineListBeans.get(i));
                }
            }
            mAdapter.replaceData(mSearchCodes);
        }
    }

    @Override
    protected void initData() {
        getRedmineTask();
    }


    /**
     * 获取任务列表
     */
    private void getRedmineTask() {
        // The request carries the project code and the logged-in employee's id taken from
        // Constant.USERINFOBEAN2.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("projectcode", code);
        jsonObject.addProperty("empid", Constant.USERINFOBEAN2.getEmployeeInfo().getEmpId());
        NetUtils.getInstance().requestPostNetWithURL(this, Constant.REQUEST_INFORMATION + "/getZentaoTasksByEmpid",
                jsonObject, new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<ZentaoTaskBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<ZentaoTaskBean>> response) {
                        super.onSuccess(response);
                        if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                            ZentaoTaskBean beans = response.body().getResponse().getBody();
                            mRedmineListBeans = beans.getTasks();
                            // When the body has no task list, the adapter keeps whatever it showed
                            // before.
                            if (mRedmineListBeans != null) {
                                // The placeholder has id "0" and is always first, so the user can
                                // pick "no task" even when the server returns an empty list.
                                ZentaoTaskBean.TaskBean nullTaskBean = new ZentaoTaskBean.TaskBean();
                                nullTaskBean.setId("0");
                                nullTaskBean.setName("无任务");
                                mRedmineListBeans.add(0, nullTaskBean);
                                mAdapter.replaceData(mRedmineListBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<ZentaoTaskBean>> response) {
                        super.onError(response);
                        // Failures are passed to loadError, tagged with the endpoint name.
                        loadError(response.getException(), "getZentaoTasksByEmpid");
                    }
                });
    }
}
