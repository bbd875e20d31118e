package com.valvidex.hiwork.user.department;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.model.Response;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.databinding.ActivityDepartmentLevelBinding;
import com.valvidex.hiwork.user.bean.DepartmentTreeBean;
import com.valvidex.hiwork.utils.NetUtils;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_SimpleDialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * One department of the department list (DepartmentListActivity passes its "id"). The header of
 * activity_department_level (data binding, variable departmentData) shows the department's name,
 * level, leader and number of employees. The data is the company's department tree
 * (cmp/department/tree {companyId}, the request of the list screen); the entry with the passed id
 * is shown, and pull-to-refresh reloads it. The layout's member part (search, sort and the two
 * lists, also used by StaffInfoListActivity) stays hidden here: no request in the app returns a
 * department's sub-departments or members.
 */
public class DepartmentLevelActivity extends BaseActivity implements OnRefreshListener {

    private ActivityDepartmentLevelBinding mBinding;
    private String mDepartmentId;

    /**
     * The layout is inflated through data binding in initView, so no resource id is given here.
     */
    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_department_level);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.act_department_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.iv_right)).setVisibility(View.GONE);
        mDepartmentId = getIntent().getStringExtra("id");

        mBinding.etSearch.setVisibility(View.GONE);
        // The sort row (lytDate / lytName) is hidden as a whole.
        ((View) mBinding.lytDate.getParent()).setVisibility(View.GONE);
        mBinding.rvDepartmentList.setVisibility(View.GONE);
        mBinding.rvEmployeeDataList.setVisibility(View.GONE);
        mBinding.smart.setEnableLoadmore(false);
        mBinding.smart.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("companyId", Constant.USERINFOBEAN2.getEmployeeInfo().getCompanyId());
        NetUtils.getInstance().requestPostNetWithUrl(this, Constant.DEPARTMENT + "tree", jsonObject,
                new FreeUI_SimpleDialogEntityCallBack<BaseResponseBean<Object>>((AppCompatActivity) this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<Object>> response) {
                        super.onSuccess(response);
                        if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                            showDepartment(findDepartment(response.body().getResponse().getBody()));
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<Object>> response) {
                        super.onError(response);
                        loadError(response.getException(), Constant.DEPARTMENT + "tree");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mBinding.smart.finishRefresh();
                    }
                });
    }

    /**
     * The body is a JSON array of departments; the one whose id is the passed id, or null.
     */
    private DepartmentTreeBean findDepartment(Object body) {
        if (body == null || mDepartmentId == null) return null;
        Gson gson = new Gson();
        JsonElement tree = gson.toJsonTree(body);
        if (!tree.isJsonArray()) return null;
        for (JsonElement element : tree.getAsJsonArray()) {
            DepartmentTreeBean department = gson.fromJson(element, DepartmentTreeBean.class);
            if (mDepartmentId.equals(department.getId())) return department;
        }
        return null;
    }

    private void showDepartment(DepartmentTreeBean department) {
        if (department == null) {
            mBinding.llDepartmentLayout.setVisibility(View.GONE);
            mBinding.errorView.setVisibility(View.VISIBLE);
            return;
        }
        mBinding.errorView.setVisibility(View.GONE);
        mBinding.llDepartmentLayout.setVisibility(View.VISIBLE);
        mBinding.setDepartmentData(department);
        mBinding.executePendingBindings();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData();
    }
}
