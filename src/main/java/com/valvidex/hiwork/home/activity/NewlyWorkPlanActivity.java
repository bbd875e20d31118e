/*
 * Runs a screen that creates a project plan when started without a "workPlanBean" extra, and
 * updates that plan when one is given. Child screens return project codes, a work chain and
 * collaborating users through onActivityResult, which stores them in fields and on-screen text.
 * One shared date picker writes to whichever time field the last click chose through type. The
 * check button calls submit() or update(); each validates the form, builds a JSON body and posts
 * it through NetUtils, and a successful reply sets RESULT_OK and closes the screen.
 */
package com.valvidex.hiwork.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.ProjectCodeBean;
import com.valvidex.hiwork.bean.WorkChainBean;
import com.valvidex.hiwork.bean.WorkPlansBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.SelectUserExpandableListActivity;
import com.valvidex.hiwork.chain.activity.WorkChainSelectActivity;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewlyWorkPlanActivity extends BaseActivity {

    public static final int NEWLYWORKPLANCODE = 17;
    public static final int REQUEST_PROJECT_CODE = 101;
    public static final int REQUEST_SELECT_USER = 1001;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.startTime_Txt)
    TextView startTimeTxt;
    @BindView(R.id.endTime_Txt)
    TextView endTimeTxt;
    @BindView(R.id.workChain_Txt)
    TextView workChainTxt;
    @BindView(R.id.content_Ext)
    ClearEditText contentExt;
    @BindView(R.id.synergetic_Txt)
    TextView synergeticTxt;
    @BindView(R.id.tv_project_code)
    TextView mTvProjectCode;
    /**
     * Which time field the next picked date goes to: 1 is the start time and 2 is the end time.
     * With 0, the initial value, the picker callback writes nowhere.
     */
    private int type = 0;

    /**
     * The chain chosen in the selector. While it is empty, update() sends ChainID -1.
     */
    private List<WorkChainBean.WorkChainBeans> checkChainList;
    /**
     * Users returned by the selector, handed back to it as its "data" extra the next time it
     * opens.
     */
    private List<DeptsAndUsersBean.Depts.Users> checkUserList;
    /**
     * Comma-joined machine IDs of checkUserList, rebuilt on each user selection and sent as
     * Delegators by submit(). It stays empty until users are chosen.
     */
    private String checkUserId = "";
    /**
     * Project codes last returned by the selector; only the first one is shown. The list becomes
     * null if the result holds no "checkProjCodes" extra.
     */
    private List<ProjectCodeBean.ProjCodes> mProjCodes = new ArrayList<>();

    CustomDatePicker mDatePicker;
    /**
     * The plan being edited, read from the intent in initData. Null means create mode, which sets
     * both the title and whether the check button calls submit() or update().
     */
    private WorkPlansBean.WorkPlanInfo workPlanBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newlyworkplan;
    }

    @Override
    protected void initView() {
        ivRight.setImageResource(R.drawable.selector_complete);
        // 日期选择范围
        long beginTimestamp = FreeApi_DateUtils.str2Long("1992-03-20", false);
        long endTimestamp = FreeApi_DateUtils.str2Long("2222-02-22", false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                String selectDate = FreeApi_DateUtils.long2Str(timestamp, true);
                // The target field comes from type, which onClick sets just before show().
                if (type == 1) {
                    startTimeTxt.setText(selectDate);
                } else if (type == 2) {
                    endTimeTxt.setText(selectDate);
                }
            }
        }, beginTimestamp, endTimestamp); // 初始化
        mDatePicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mDatePicker.setCanShowPreciseTime(true);// 显示时和分
        mDatePicker.setScrollLoop(false);// 不允许循环滚动
        mDatePicker.setCanShowAnim(false);// 不允许动画
    }

    @Override
    protected void initData() {
        // Both lists start empty rather than null, so update() can call size() and the selectors
        // get a list before any result arrives.
        checkChainList = new ArrayList<>();
        checkUserList = new ArrayList<>();
        workPlanBean = (WorkPlansBean.WorkPlanInfo) getIntent().getSerializableExtra("workPlanBean");
        if (workPlanBean != null) {
            tvTitle.setText("更新项目");
        } else {
            tvTitle.setText("新建项目");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves every selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PROJECT_CODE:
                    List<ProjectCodeBean.ProjCodes> projCodes = (List<ProjectCodeBean.ProjCodes>) data.getExtras().getSerializable("checkProjCodes");
                    // The list is replaced wholesale. An empty result leaves the previously shown
                    // code text in place even though mProjCodes is now empty.
                    this.mProjCodes = projCodes;
                    if (projCodes != null && projCodes.size() > 0) {
                        mTvProjectCode.setText(mProjCodes.get(0).getProjectCode());
                    }
                    break;
                case WorkChainSelectActivity.WORKCHAINSELECTCODE:
                    // Only the list is stored here and workChainTxt is not updated; update() sends
                    // the first entry's ChainID.
                    checkChainList = (List<WorkChainBean.WorkChainBeans>) data.getExtras().getSerializable("checkChainList");
                    break;
                case REQUEST_SELECT_USER:
                    checkUserList = (List<DeptsAndUsersBean.Depts.Users>) data.getExtras().getSerializable("data");
                    // Text and ID string are reset first, so a new selection replaces the previous
                    // one instead of appending to it.
                    synergeticTxt.setText("");
                    checkUserId = "";
                    // With no scheduler the stream runs synchronously inside this call, so
                    // checkUserId and the text are complete before break. Example: users with
                    // machine IDs "7" and "9" and names Ann and Bo give checkUserId "7,9" and the
                    // text "Ann,Bo".
                    Observable.fromIterable(checkUserList)
                            .map(new Function<DeptsAndUsersBean.Depts.Users, String>() {
                                @Override
                                public String apply(DeptsAndUsersBean.Depts.Users users) throws Exception {
                                    // The first element starts the string and each later one adds
                                    // a comma first.
                                    if (checkUserId.isEmpty()) {
                                        checkUserId = users.getMachineID();
                                    } else {
                                        checkUserId = checkUserId + "," + users.getMachineID();
                                    }
                                    return users.getEmployeeName();
                                }
                            }).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // Names are joined the same way as the IDs, building on the text
                            // already shown.
                            if (synergeticTxt.getText().toString().isEmpty()) {
                                synergeticTxt.setText(s);
                            } else {
                                synergeticTxt.setText(synergeticTxt.getText().toString() + "," + s);
                            }
                        }
                    });
                    break;
            }

        }

    }


    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    /**
     * One handler serves every clickable view listed here; the binding class connects each id to
     * it.
     */
    @OnClick({R.id.back_Btn, R.id.iv_right, R.id.startTime_Lay, R.id.workChain_Lay, R.id.endTime_Lay, R.id.synergetic_Lay, R.id.fly_project_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_Btn:
                finish();
                break;
            case R.id.iv_right:
                if (workPlanBean == null) {
                    submit();
                } else {
                    update();
                }
                break;
            case R.id.startTime_Lay:
                // type is set before show() so the callback knows which field to fill. The picker
                // opens at the current time.
                type = 1;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.endTime_Lay:
                type = 2;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.workChain_Lay:
                Bundle bundle = new Bundle();
                // The current chain is passed in, and isMultiple false asks for a single choice.
                bundle.putSerializable("checkChainList", (Serializable) checkChainList);
                bundle.putBoolean("isMultiple", false);
                startActivityForResult(WorkChainSelectActivity.class, WorkChainSelectActivity.WORKCHAINSELECTCODE, bundle);

                break;
            case R.id.synergetic_Lay:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("data", (Serializable) checkUserList);
                bundle1.putBoolean("isMultiple", true);
                startActivityForResult(SelectUserExpandableListActivity.class, REQUEST_SELECT_USER, bundle1);
                break;
            case R.id.fly_project_code:
                // No extras are sent; the returned "checkProjCodes" list is read in
                // onActivityResult.
                startActivityForResult(SelectProjectCodeActivity.class, REQUEST_PROJECT_CODE);
                break;
        }
    }

    private void submit() {
        // Checks run in order: project code, collaborators, then content. The first empty one
        // shows a toast and stops. Start and end times are neither checked nor sent here.
        if (mTvProjectCode.getText().toString().isEmpty()) {
            showToast("请选择项目代码", false);
            return;
        }
        if (synergeticTxt.getText().toString().isEmpty()) {
            showToast("请选择协同人", false);
            return;
        }
        if (contentExt.getText().toString().isEmpty()) {
            showToast("请输入计划内容", false);
            return;
        }

        JsonObject jsonObject = new JsonObject();

        // The project code text fills both PlanSubject and ProjCode.
        jsonObject.addProperty("PlanSubject", mTvProjectCode.getText().toString());
        jsonObject.addProperty("PlanContent", contentExt.getText().toString());
        jsonObject.addProperty("ProjCode", mTvProjectCode.getText().toString());
        jsonObject.addProperty("Delegators", checkUserId);

        NetUtils.getInstance().requestPostNet(this, "ProjPlanHandler.ashx", "CreateProjPlan", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        // Success needs a non-null body whose isSuccess check passes; otherwise
                        // the screen stays open.
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("创建成功", true);
                            // RESULT_OK is set before finish(), so the starting screen receives
                            // it.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        // The callback's own error handling runs first, then loadError gets the
                        // exception tagged with the action name.
                        super.onError(response);
                        loadError(response.getException(), "CreateProjPlan");
                    }
                });
    }

    private void update() {
        // Update mode requires start time, end time and content; project code and collaborators
        // are not sent.
        if (startTimeTxt.getText().toString().isEmpty()) {
            showToast("请选择开始时间", false);
            return;
        }
        if (endTimeTxt.getText().toString().isEmpty()) {
            showToast("请选择结束时间", false);
            return;
        }

        if (contentExt.getText().toString().isEmpty()) {
            showToast("请输入计划内容", false);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PlanID", workPlanBean.getPlanID());
        // Only the first chain is sent, which matches the single-choice mode requested in onClick.
        if (checkChainList.size() == 0) {
            jsonObject.addProperty("ChainID", -1);
        } else {
            jsonObject.addProperty("ChainID", checkChainList.get(0).getChainID());
        }
        jsonObject.addProperty("StartTime", startTimeTxt.getText().toString());
        jsonObject.addProperty("EndTime", endTimeTxt.getText().toString());
        jsonObject.addProperty("PlanContent", contentExt.getText().toString());

        // Posts to a different handler than submit(), with PlanID naming the plan read from the
        // intent.
        NetUtils.getInstance().requestPostNet(this, "WorkPlanHandler.ashx", "UpdateWorkPlan", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        if (response.body() != null && response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("更新成功", true);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        loadError(response.getException(), "UpdateWorkPlan");
                    }
                });
    }

}
