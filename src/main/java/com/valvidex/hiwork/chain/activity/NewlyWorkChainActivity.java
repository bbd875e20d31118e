/*
 * Collects the fields for a new work chain and posts them as CreateWorkChain. Each picker row
 * starts another activity for a result: a single city, several departments, several visible users
 * or one internal customer. onActivityResult stores each choice and folds the lists into
 * comma-joined ID strings plus matching labels. The confirm icon checks the title, customer label
 * and city label in that order. submit then rejects a customer equal to Constant.MACHINE_ID and
 * sends the title, customer ID, visible IDs, department IDs and city ID. On a successful response
 * it shows a toast and closes the screen two seconds later.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.CitiesBean;
import com.valvidex.hiwork.bean.DepartmentsBean;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.HiWorkSelectCityActivity;
import com.valvidex.hiwork.utils.NetUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewlyWorkChainActivity extends BaseActivity {
    /**
     * Request codes that tell the two SelectUserExpandableListActivity launches apart in
     * onActivityResult; they must differ from each other and from CITY_SELECT and DEPTSELECTCODE.
     */
    public final static int VISIBLE_USER_CODE = 13;
    public final static int INSIDE_USER_CODE = 14;
    private List<CitiesBean.CityInfo> citysList;
    /**
     * Assigned only from the city picker result, together with tvCity's text; submit reads its
     * CityID.
     */
    private CitiesBean.CityInfo checkCity;
    private List<DeptsAndUsersBean.Depts.Users> checkVisibleUserList;
    /**
     * MachineID of the single internal customer, or empty; it is sent as CustomerID.
     */
    private String checkUserId = "";
    /**
     * Comma-joined MachineIDs of the visible users; it stays empty if none are chosen and is sent
     * as VisibleIDs either way.
     */
    private String checkVisibleUserId = "";

    @BindView(R.id.department_Txt)
    TextView department_Txt;
    @BindView(R.id.title_Ext)
    EditText titleExt;
    @BindView(R.id.remake_Ext)
    EditText remakeExt;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.describe_Ext)
    EditText describeExt;
    @BindView(R.id.flCityLayout)
    FrameLayout flCityLayout;
    @BindView(R.id.ivCityArrow)
    ImageView ivCityArrow;
    @BindView(R.id.back)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.flDeptLayout)
    FrameLayout flDeptLayout;
    @BindView(R.id.ivDeptArrow)
    ImageView ivDeptArrow;
    @BindView(R.id.flVisibleUserLayout)
    FrameLayout flVisibleUserLayout;
    @BindView(R.id.ivVisibleUserArrow)
    ImageView ivVisibleUserArrow;
    @BindView(R.id.tvVisibleUser)
    TextView tvVisibleUser;
    @BindView(R.id.flUserLayout)
    FrameLayout flUserLayout;
    @BindView(R.id.ivUserArrow)
    ImageView ivUserArrow;
    @BindView(R.id.user_Txt)
    TextView userTxt;
    private List<DepartmentsBean.DepartmentInfo> selectDepartmentList;
    /**
     * Comma-joined department IDs, rebuilt on each department result; empty when no department has
     * been chosen.
     */
    private String DeptIDs = "";

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newlyworkchain;
    }

    @Override
    protected void initView() {
        setTitle("新建工作链");
        ivRight.setImageResource(R.drawable.selector_complete);
        // The first entry of the passed city list is removed whenever the list is present.
        citysList = (List<CitiesBean.CityInfo>) getIntent().getSerializableExtra("Citys");
        if (citysList != null) citysList.remove(0);
        // Starts empty, so the first department picker launch receives an empty list rather than
        // null.
        selectDepartmentList = new ArrayList<>();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.back, R.id.ivRight, R.id.flCityLayout, R.id.flDeptLayout, R.id.flUserLayout, R.id.flVisibleUserLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivRight:
                // Checks stop at the first gap: title, then customer label, then city label;
                // submit runs only when all three are filled.
                if (titleExt.getText().toString().isEmpty()) {
                    showToast("请输入标题", false);
                    return;
                }
                if (userTxt.getText().toString().isEmpty()) {
                    showToast("请选择内部客户", false);
                    return;
                }
                if (tvCity.getText().toString().isEmpty()) {
                    showToast("请选择工作链地点", false);
                    return;
                }
                submit();
                break;
            case R.id.flCityLayout:
                Intent cityIt = new Intent(this, HiWorkSelectCityActivity.class);
                Bundle cityBundle = new Bundle();
                // The city choice is single, matching the single CityInfo read back in
                // onActivityResult.
                cityBundle.putBoolean("isMultiple", false);
                cityIt.putExtras(cityBundle);
                startActivityForResult(cityIt, HiWorkSelectCityActivity.CITY_SELECT);
                break;
            case R.id.flDeptLayout:
                Intent pedIt = new Intent(this, DeptSelectActivity.class);
                Bundle bundle = new Bundle();
                // The current department selection goes to the picker, and the list it returns
                // replaces this one.
                bundle.putSerializable("checkDeptList", (Serializable) selectDepartmentList);
                bundle.putBoolean("isMultiple", true);
                pedIt.putExtras(bundle);
                startActivityForResult(pedIt, DeptSelectActivity.DEPTSELECTCODE);
                break;
            case R.id.flVisibleUserLayout:
                Bundle visibleUserBundle = new Bundle();
                visibleUserBundle.putSerializable("data", (Serializable) checkVisibleUserList);
                visibleUserBundle.putBoolean("isMultiple", true);
                startActivityForResult(SelectUserExpandableListActivity.class, VISIBLE_USER_CODE, visibleUserBundle);
                break;
            case R.id.flUserLayout:
                Bundle insideUserBundle = new Bundle();
                // Single mode, so the result comes back as one Users object instead of a list.
                insideUserBundle.putBoolean("isMultiple", false);
                startActivityForResult(SelectUserExpandableListActivity.class, INSIDE_USER_CODE, insideUserBundle);
                break;
        }
    }

    private void submit() {
        // Runs after the UI checks. A customer whose MachineID equals Constant.MACHINE_ID is
        // refused with a dialog saying the customer cannot be oneself, and nothing is sent.
        if (checkUserId.equals(Constant.MACHINE_ID)) {
            showFileDialog("内部客户不能是自己，请您重新选择！");
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("ChainSubject", titleExt.getText().toString());//获取输入的标题
        object.addProperty("CustomerID", checkUserId);//获取选择的人员
        object.addProperty("VisibleIDs", checkVisibleUserId);
        object.addProperty("DeptIDs", DeptIDs);
        // checkCity is set in the same step that fills tvCity's label, which onClick requires to
        // be non-empty before calling submit.
        object.addProperty("CityID", checkCity.getCityID());

        NetUtils.getInstance().requestPostNet(
                this,
                "WorkChainHandler.ashx",
                "CreateWorkChain",
                object,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        // Only a non-null body that passes isSuccess counts; any other outcome
                        // keeps the form open.
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {

                            showToast("您的工作链已创建成功，正在审批中，请耐心等待", true);
                            // The no-argument Handler posts to the current thread's looper, so
                            // finish runs 2000 ms after the toast is shown.
                            new Handler().postDelayed(() -> {
                                finish();
                            }, 2000);

                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetGroupChainNode");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing and keeps the earlier selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case HiWorkSelectCityActivity.CITY_SELECT:
                    CitiesBean.CityInfo info = (CitiesBean.CityInfo) data.getExtras().getSerializable("checkCityInfo");
                    checkCity = info;
                    // The label is updated only when a city came back under "checkCityInfo".
                    if (checkCity != null) {
                        tvCity.setText(info.getCityName());
                    }
                    break;
                case VISIBLE_USER_CODE:
                    checkVisibleUserList = (List<DeptsAndUsersBean.Depts.Users>) data.getExtras().getSerializable("data");
                    // Label and ID string are cleared first, so the new list replaces the old
                    // selection.
                    tvVisibleUser.setText("");
                    checkVisibleUserId = "";
                    // With no scheduler the chain runs synchronously: for each user, map appends
                    // the MachineID and then the consumer appends the name. IDs m1, m2 with names
                    // X, Y give "m1,m2" and "X,Y".
                    Observable.fromIterable(checkVisibleUserList).map(new Function<DeptsAndUsersBean.Depts.Users, String>() {
                        @Override
                        public String apply(DeptsAndUsersBean.Depts.Users users) throws Exception {

                            if (checkVisibleUserId.isEmpty()) {
                                checkVisibleUserId = users.getMachineID();
                            } else {
                                checkVisibleUserId = checkVisibleUserId + "," + users.getMachineID();
                            }

                            return users.getEmployeeName();
                        }
                    }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            if (tvVisibleUser.getText().toString().isEmpty()) {
                                tvVisibleUser.setText(s);
                            } else {
                                tvVisibleUser.setText(tvVisibleUser.getText().toString() + "," + s);
                            }
                        }
                    });
                    break;
                case INSIDE_USER_CODE:
                    DeptsAndUsersBean.Depts.Users userInfo = (DeptsAndUsersBean.Depts.Users) data.getExtras().getSerializable("data");
                    // An empty single-pick result clears both the label and the ID, which then
                    // fails the customer check on confirm.
                    if (userInfo != null) {
                        userTxt.setText(userInfo.getEmployeeName());
                        checkUserId = userInfo.getMachineID();
                    } else {
                        userTxt.setText("");
                        checkUserId = "";
                    }
                    break;
                case DeptSelectActivity.DEPTSELECTCODE:
                    selectDepartmentList = (List<DepartmentsBean.DepartmentInfo>) data.getExtras().getSerializable("checkDeptList");
                    String deptName = "";
                    DeptIDs = "";
                    // Index 0 starts both strings and later indexes add a comma first. Departments
                    // 3 "A" and 7 "B" give DeptIDs "3,7" and the label "A,B"; an empty list leaves
                    // both empty.
                    for (int i = 0; i < selectDepartmentList.size(); i++) {
                        if (i == 0) {
                            DeptIDs = "" + selectDepartmentList.get(i).getDeptID();
                            deptName = selectDepartmentList.get(i).getDeptName();
                        } else {
                            DeptIDs = DeptIDs + "," + selectDepartmentList.get(i).getDeptID();
                            deptName = deptName + "," + selectDepartmentList.get(i).getDeptName();
                        }
                    }
                    department_Txt.setText(deptName);
                    break;
            }
        }
    }

    /**
     * 获得多选框所有选中的值
     *
     * @param list 需要遍历的多选框的集合
     * @return string
     */
    public String getMany(List<CheckBox> list) {
        // Joins the tag text of every checked box that has a tag, separated by ", ", and skips
        // unchecked or untagged boxes. Tags "a" and "c" on checked boxes give "a, c"; a list with
        // nothing checked gives an empty string.
        StringBuffer sb = new StringBuffer();
        for (CheckBox box : list) {
            if (box.getTag() != null && box.isChecked()) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(box.getTag().toString());
            }
        }
        return sb.toString();
    }

}
