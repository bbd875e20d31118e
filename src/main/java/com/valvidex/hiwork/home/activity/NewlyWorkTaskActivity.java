/*
 * Collects the fields of a new project task, validates them and posts them as a CreateProjTask
 * request, finishing with RESULT_OK once the server reports success. An int extra named "data"
 * picks the mode: with 1 the user must pick a work plan through SelectPlanActivity and the
 * executor is the current user; otherwise the plan comes from the "workPlanBean" extra and the
 * executor is chosen from that plan's delegators. Clicks reach onClick, which opens the shared
 * date picker (with the type field saying which date to fill), starts a picker activity, or
 * submits. Picker results come back through onActivityResult, keyed by the request codes.
 */
package com.valvidex.hiwork.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.DeptsAndUsersBean;
import com.valvidex.hiwork.bean.WorkPlansBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.chain.activity.SelectPlanActivity;
import com.valvidex.hiwork.chain.activity.SelectUserExpandableListActivity;
import com.valvidex.hiwork.utils.DateUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;

import java.io.Serializable;

public class NewlyWorkTaskActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * picker returned, so they must stay distinct.
     */
    public static final int REQUEST_SELECT_PALN=1001;
    public static final int REQUEST_SELECT_EXECUTE_USER=1002;
    public static final int REQUEST_SELECT_EVALUATE_USER=1003;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.title_Ext)
    ClearEditText titleExt;
    @BindView(R.id.startTime_Txt)
    TextView startTimeTxt;
    @BindView(R.id.endTime_Txt)
    TextView endTimeTxt;
    @BindView(R.id.workHours_Ext)
    ClearEditText workHoursExt;
    @BindView(R.id.execute_Txt)
    TextView executeTxt;
    @BindView(R.id.evaluate_Txt)
    TextView evaluateTxt;
    @BindView(R.id.content_Ext)
    ClearEditText contentExt;
    @BindView(R.id.lyt_plan_title)
    LinearLayout mLytPlanTitle;
    @BindView(R.id.txt_plan)
    TextView mTxtPlan;
    @BindView(R.id.lyt_plan_content)
    LinearLayout mLytPlanContent;
    @BindView(R.id.startTime_Lay)
    FrameLayout mStartTimeLay;
    @BindView(R.id.endTime_Lay)
    FrameLayout mEndTimeLay;
    @BindView(R.id.execute_Lay)
    FrameLayout mExecuteLay;
    @BindView(R.id.evaluate_Lay)
    FrameLayout mEvaluateLay;
    @BindView(R.id.iv_execute_arrow)
    ImageView mIvExecuteArrow;

    CustomDatePicker mDatePicker;//时间选择器
    /**
     * Tells the shared picker which date field to fill. The start layout sets it to 1 and the end
     * layout to 2 just before the picker opens, and the picker callback reads it. With 0, a
     * selection changes nothing.
     */
    private int type=0;
    /**
     * Machine ID of the executor picked from the user list, sent as ExecutorID outside mode 1. It
     * is reset to empty when the picker returns no user.
     */
    private String executeuser="";
    /**
     * Mode read from the "data" extra, defaulting to 0; only the value 1 turns on plan selection
     * and the fixed executor.
     */
    private int mType;

    /**
     * Plan passed in through the "workPlanBean" extra; it supplies the PlanID and the delegator
     * list when the mode is not 1.
     */
    private WorkPlansBean.WorkPlanInfo workPlanBean;
    /**
     * Plan returned by SelectPlanActivity; in mode 1 it supplies the delegator list and the PlanID
     * sent on submit.
     */
    private WorkPlansBean.WorkPlanInfo mSelectWorkPlan;

    @Override
    protected void initView() {
        setTitle("新建项目任务");
        mType = getIntent().getIntExtra("data", 0);
        if(mType == 1){//显示任务计划选择，执行人固定为当前用户
            mLytPlanTitle.setVisibility(View.VISIBLE);
            mLytPlanContent.setVisibility(View.VISIBLE);
            mIvExecuteArrow.setVisibility(View.GONE);
            // Disabling the executor row means a tap does not open the user list, so the current
            // user's name set on the next line stays as the executor.
            mExecuteLay.setEnabled(false);
            executeTxt.setText(Constant.USERINFOBEAN2.getEmployeeInfo().getEmpLoyeeName());
        }

        ivRight.setImageResource(R.drawable.selector_complete);
        // One CustomDatePicker serves both date fields, bounded by these two parsed dates.
        long beginTime = FreeApi_DateUtils.str2Long("1992-03-20", false);
        long endTime = FreeApi_DateUtils.str2Long("2222-02-22", false);
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override public void onTimeSelected(long timestamp) {
                // Formats the chosen timestamp and writes it to the field that type names. For
                // example, after a tap on the end layout type is 2, so the text goes into
                // endTimeTxt.
                String time =  FreeApi_DateUtils.long2Str(timestamp,false);
                if(type==1){
                    startTimeTxt.setText(time);
                } else if(type==2){
                    endTimeTxt.setText(time);
                }
            }
        }, beginTime, endTime);
        mDatePicker.setCancelable(true);
        mDatePicker.setCanShowPreciseTime(false);
        mDatePicker.setScrollLoop(false);
        mDatePicker.setCanShowAnim(false);
    }

    @Override protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }
    @Override protected int getLayoutResId() {
        return R.layout.activity_newlyworktask;
    }
    @Override protected void initData() {
        workPlanBean = (WorkPlansBean.WorkPlanInfo)getIntent().getSerializableExtra("workPlanBean");
    }

    @OnClick({R.id.iv_right,R.id.startTime_Lay,R.id.endTime_Lay,R.id.execute_Lay,R.id.evaluate_Lay,R.id.fly_plan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                submit();
                break;
            case R.id.startTime_Lay:
                type=1;
                // The picker opens at the current time, whatever date the field already shows.
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.endTime_Lay:
                type=2;
                mDatePicker.show(System.currentTimeMillis());
                break;
            case R.id.execute_Lay:
                Bundle bundleExecute = new Bundle();
                // In mode 1 the delegators of the chosen plan fill the user list, so a plan must
                // be picked first; in other modes the intent's plan supplies them.
                if(mType==1){
                    if(mSelectWorkPlan == null){
                        showToast("请先选择任务计划",false);
                        return;
                    }
                    bundleExecute.putSerializable("groupList", (Serializable)mSelectWorkPlan.getDelegators());
                }else {
                    bundleExecute.putSerializable("groupList", (Serializable)workPlanBean.getDelegators());
                }
                // Single selection, so onActivityResult reads one Users object back under "data".
                bundleExecute.putBoolean("isMultiple", false);
                startActivityForResult(SelectUserExpandableListActivity.class, REQUEST_SELECT_EXECUTE_USER,bundleExecute);
                break;
            case R.id.evaluate_Lay:
                Bundle bundleEvaluate = new Bundle();
                // The evaluator list is sent no groupList, so what it shows is left to
                // SelectUserExpandableListActivity.
                bundleEvaluate.putBoolean("isMultiple", false);
                startActivityForResult(SelectUserExpandableListActivity.class, REQUEST_SELECT_EVALUATE_USER,bundleEvaluate);
                break;
            case R.id.fly_plan://选任务计划
                startActivityForResult(SelectPlanActivity.class, REQUEST_SELECT_PALN);
                break;
            default:
                break;
        }
    }

    private void submit() {
        // Checks run in screen order, and the first failure shows its message and returns, so one
        // tap reports one missing field. The plan check applies only in mode 1, where the plan
        // text comes from the selected plan.
        if(mType == 1 && mTxtPlan.getText().toString().isEmpty()){
            showToast("请选择任务计划",false);
            return;
        }
        if (titleExt.getText().toString().isEmpty()) {
            showToast("请输入任务标题",false);
            return;
        }
        if (startTimeTxt.getText().toString().isEmpty()) {
            showToast("请选择开始时间",false);
            return;
        }
        if (endTimeTxt.getText().toString().isEmpty()) {
            showToast("请选择结束时间",false);
            return;
        }
        // Stops when compare_date returns 1 for the two yyyy-MM-dd strings, the same form the
        // picker writes into the fields.
        if (DateUtils.compare_date(startTimeTxt.getText().toString(),endTimeTxt.getText().toString(),"yyyy-MM-dd") == 1) {
            showToast("结束时间不能大于开始时间",false);
            return;
        }
        if (workHoursExt.getText().toString().isEmpty()) {
            showToast("请输入工时",false);
            return;
        }
        // Mode 1 skips this check because initView already filled in the current user's name as
        // executor.
        if(mType!=1 && executeTxt.getText().toString().isEmpty()){
            showToast("请选择任务执行人",false);
            return;
        }
        if (contentExt.getText().toString().isEmpty()) {
            showToast("请输入任务描述",false);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        // Mode 1 sends the selected plan and Constant.MACHINE_ID as executor; other modes send the
        // intent's plan and the picked executor's machine ID.
        if(mType == 1){
            jsonObject.addProperty("PlanID", mSelectWorkPlan.getPlanID());
            jsonObject.addProperty("ExecutorID", Constant.MACHINE_ID);
        }else {
            jsonObject.addProperty("PlanID", workPlanBean.getPlanID());
            jsonObject.addProperty("ExecutorID", executeuser);
        }

        jsonObject.addProperty("TaskSubject",titleExt.getText().toString());
        jsonObject.addProperty("TaskContent",contentExt.getText().toString());
        jsonObject.addProperty("PlanStartTime",startTimeTxt.getText().toString());
        jsonObject.addProperty("PlanEndTime",endTimeTxt.getText().toString());
        // Hours are sent as the raw entered text, with no number parsing here.
        jsonObject.addProperty("PlanHours",workHoursExt.getText().toString());
        // Posts to CreateProjTask on ProjTaskHandler.ashx. The TypeToken passes the full generic
        // BaseResponseBean type to the callback, which a plain class literal cannot carry.
        NetUtils.getInstance().requestPostNet(this, "ProjTaskHandler.ashx", "CreateProjTask",
                jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(
                        new TypeToken<BaseResponseBean<?>>() {
                        }.getType(), getSupportFragmentManager(), this) {
                    @Override public void onSuccess(Response<BaseResponseBean<?>> response) {
                        // The screen closes only when a body exists and isSuccess reports true;
                        // otherwise it stays open with the entered values.
                        if (response.body() != null) {
                            boolean isSuccess = response.body()
                                    .isSuccess(false, getSupportFragmentManager());
                            if (isSuccess) {
                                showToast("创建成功",true);
                                // RESULT_OK tells the caller that started this screen for a result
                                // that a task was created.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    }

                    @Override public void onError(Response<BaseResponseBean<?>> response) {
                        // Runs the base error handling first, then loadError with the exception
                        // and the method name.
                        super.onError(response);
                        loadError(response.getException(), "CreateProjTask");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, because data is read only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_PALN:
                    // The chosen plan arrives as a Serializable under "data" and is kept for the
                    // executor list and for submit.
                    WorkPlansBean.WorkPlanInfo mWorkPlan = (WorkPlansBean.WorkPlanInfo)data.getExtras().getSerializable("data");
                    mSelectWorkPlan = mWorkPlan;
                    if(mWorkPlan!=null){
                        mTxtPlan.setText(mWorkPlan.getPlanSubject());
                    }
                    break;

                case REQUEST_SELECT_EXECUTE_USER:
                    DeptsAndUsersBean.Depts.Users executeUser = (DeptsAndUsersBean.Depts.Users)data
                            .getExtras().getSerializable("data");

                    // A null user clears both the shown name and the ID, which keeps executeuser
                    // in step with the text that submit validates.
                    if (executeUser != null) {
                        executeTxt.setText(executeUser.getEmployeeName());
                        executeuser=executeUser.getMachineID();
                    } else {
                        executeTxt.setText("");
                        executeuser="";
                    }
                    break;

                case REQUEST_SELECT_EVALUATE_USER:
                    DeptsAndUsersBean.Depts.Users  evaluateUser = (DeptsAndUsersBean.Depts.Users)data
                            .getExtras().getSerializable("data");


                    if (evaluateUser != null) {
                        evaluateTxt.setText(evaluateUser.getEmployeeName());
                    } else {
                        evaluateTxt.setText("");
                    }
                    break;

                default:
                    break;
            }
        }
    }


}
