/*
 * Lets the user create, edit or view one next-week plan entry of a week report, and submits it to
 * the OA service. initView reads the launch intent into mActivityTypeBean, wrId and weekPlanBean.
 * showView then picks the visible section and the title and, unless creating, fills the form from
 * weekPlanBean. Clicks on the picker frames open selection screens under request codes, and
 * onActivityResult copies each returned choice into a text view or, for the scene and task ids,
 * into weekPlanBean. The title-bar button checks the form and posts it as JSON, built from the
 * views' text plus the ids held in weekPlanBean.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.ActivityTypeBean;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.CitiesBean;
import com.valvidex.hiwork.bean.OaProjectCodeBean;
import com.valvidex.hiwork.bean.OpportunityCustomerBean;
import com.valvidex.hiwork.bean.ReportorPersonBean;
import com.valvidex.hiwork.bean.SceneBean;
import com.valvidex.hiwork.bean.WeekPlanListBean;
import com.valvidex.hiwork.bean.ZentaoTaskBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.SelectCityActivity;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.widget.ClearEditText;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;

public class NewlyWeekPlanActivity extends BaseActivity {
    @BindView(R.id.tvTask)
    TextView tvTask;
    @BindView(R.id.ivTask)
    ImageView ivTask;
    @BindView(R.id.flTask)
    FrameLayout flTask;
    @BindView(R.id.llTask)
    LinearLayout llTask;
    @BindView(R.id.tvScene)
    TextView tvScene;
    @BindView(R.id.ivScene)
    ImageView ivScene;
    @BindView(R.id.flScene)
    FrameLayout flScene;
    @BindView(R.id.llScene)
    LinearLayout llScene;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.tvOpportunity)
    TextView tvOpportunity;
    @BindView(R.id.ivCustomer)
    ImageView ivCustomer;
    @BindView(R.id.flCustomer)
    FrameLayout flCustomer;
    @BindView(R.id.flOpportunity)
    FrameLayout flOpportunity;
    @BindView(R.id.tv_proj_code)
    TextView tvProjCode;
    @BindView(R.id.fly_proj_code)
    FrameLayout flyProjCode;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivCity)
    ImageView ivCity;
    @BindView(R.id.flCity)
    FrameLayout flCity;
    @BindView(R.id.describeExt)
    ClearEditText describeExt;
    @BindView(R.id.etTime)
    ClearEditText etTime;
    @BindView(R.id.llSale)
    LinearLayout llSale;
    @BindView(R.id.llMain)
    LinearLayout llMain;

    /**
     * Mode of the screen: getWhere picks the plan category, and getHow picks create (1001), edit
     * (1002) or view (1003). Both showView and the submit branch read it.
     */
    private ActivityTypeBean mActivityTypeBean;
    /**
     * Category code sent as Mold: 1, 2 or 3 as set by showView, or the default 0 when getWhere
     * matches none of its cases.
     */
    private int where;
    /**
     * Holds the ids that have no view of their own (scene and RedmineID) between picker results
     * and submission; its text fields prefill the form in edit and view modes.
     */
    private WeekPlanListBean.WeekPlanBean weekPlanBean;
    private SceneBean.Scene mSelectScene;
    private OpportunityCustomerBean.WrmodelBean mWrmodelBean;
    private ZentaoTaskBean.TaskBean mSelectProjTask;
    private OaProjectCodeBean.ProjectCodeBean mProjCodes;
    private CitiesBean.CityInfo mCityInfo;
    /**
     * Week report id from the intent; it is sent as Wrid only when creating, while edits send the
     * plan's own ID instead.
     */
    private String wrId;

    /**
     * Passed to startActivityForResult and matched in onActivityResult to tell which picker
     * returned; the six codes only need to differ from each other.
     */
    public static final int REQUEST_SELECT_TASK = 1001;//选择任务
    public static final int REQUEST_SELECT_SCENE = 1002;//选择模块
    public static final int REQUEST_SELECT_CUSTOMER = 1003;
    public static final int REQUEST_SELECT_PROJ_CODE = 1004;
    public static final int REQUEST_SELECT_CITY = 1005;
    public static final int REQUEST_SELECT_OPPORTUNITY = 1006;

    protected int getLayoutResId() {
        return R.layout.activity_newly_week_plan;
    }

    @Override
    protected void initView() {
        // The intent must carry activityType, because showView reads mActivityTypeBean without a
        // null check.
        mActivityTypeBean = (ActivityTypeBean) getIntent().getSerializableExtra("activityType");
        wrId = getIntent().getStringExtra("wrId");
        weekPlanBean = (WeekPlanListBean.WeekPlanBean) getIntent().getSerializableExtra("bean");
        // A missing bean extra falls back to an empty plan, so the setters in onActivityResult and
        // the getters at submit always have an object.
        if (weekPlanBean == null) {
            weekPlanBean = new WeekPlanListBean.WeekPlanBean();
        }
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {
        // Relies on initView having already read the intent, since showView starts from
        // mActivityTypeBean.
        showView();
    }

    private void showView() {
        // Example: code 10009 reveals the scene row and sets where to 3, which submit sends as
        // Mold; 10007 instead reveals the sales row and sets 1.
        switch (mActivityTypeBean.getWhere()) {
            case 10007:
                llSale.setVisibility(View.VISIBLE);
                where = 1;
                break;
            case 10008:
                where = 2;
                break;
            case 10009:
                llScene.setVisibility(View.VISIBLE);
                where = 3;
                break;
        }
        // getHow sets only the title and the right title-bar button here: 1001 and 1002 get the
        // completion background, and 1003 calls setRightGone instead.
        switch (mActivityTypeBean.getHow()) {
            case 1001:
                setTitle("新建下周计划");
                setRightBg(R.drawable.selector_complete);
                break;
            case 1002:
                setTitle("编辑下周计划");
                setRightBg(R.drawable.selector_complete);
                break;
            case 1003:
                setTitle("查看下周计划");
                setRightGone();
                break;
        }
        // Edit and view both prefill the fields from weekPlanBean, except the task name; only view
        // also disables the pickers and both edit texts, so nothing can be changed.
        if (mActivityTypeBean.getHow() != 1001) {
            if(mActivityTypeBean.getHow() == 1003) {
                flyProjCode.setEnabled(false);
                flCustomer.setEnabled(false);
                flOpportunity.setEnabled(false);
                flScene.setEnabled(false);
                flTask.setEnabled(false);
                etTime.setEnabled(false);
                flCity.setEnabled(false);
                describeExt.setEnabled(false);
            }
            tvProjCode.setText(weekPlanBean.getProjectcode());
            tvCustomer.setText(weekPlanBean.getCustomer());
            tvOpportunity.setText(weekPlanBean.getOpportunity());
            tvScene.setText(weekPlanBean.getScName());
            etTime.setText(weekPlanBean.getActualtime());
            tvCity.setText(weekPlanBean.getCity());
            describeExt.setText(weekPlanBean.getJobdesp());
        }
    }

    @OnClick({R.id.flTask, R.id.flScene, R.id.flCity, R.id.flCustomer, R.id.flOpportunity, R.id.fly_proj_code, R.id.rlytCommonTitleRight})
    public void onViewClicked(View view) {
        Bundle bundle;
        // Each picker click opens a selection screen, whose choice comes back later in
        // onActivityResult under the matching request code.
        switch (view.getId()) {
            case R.id.flCity:
                bundle = new Bundle();
                // The city picker is asked for a single choice, returned under the checkCityInfo
                // extra.
                bundle.putBoolean("isMultiple", false);
                startActivityForResult(SelectCityActivity.class, REQUEST_SELECT_CITY, bundle);
                break;
            case R.id.flScene:
                startActivityForResult(SelectSceneActivity.class, REQUEST_SELECT_SCENE);
                break;
            case R.id.flTask:
                // Tasks are chosen per project, so the shown project code is passed as data, and
                // an empty code stops the click with a toast.
                if (TextUtils.isEmpty(tvProjCode.getText().toString())) {
                    showToast("请先选择项目代码!", false);
                    return;
                }
                bundle = new Bundle();
                bundle.putString("data", tvProjCode.getText().toString());
                startActivityForResult(SelectRedmineTaskActivity.class, REQUEST_SELECT_TASK, bundle);
                break;
            case R.id.flCustomer:
                bundle = new Bundle();
                // One screen serves both lists: type 0 lists customers, and type 1 lists the
                // opportunities of the customer named in data.
                bundle.putInt("type", 0);
                startActivityForResult(SelectCustomerActivity.class, REQUEST_SELECT_CUSTOMER, bundle);
                break;
            case R.id.flOpportunity://选择商机
                // Opportunities belong to a customer, so the click is refused until a customer
                // name is shown.
                if (TextUtils.isEmpty(tvCustomer.getText().toString())) {
                    showToast("请先选择客户!", false);
                    return;
                }
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("data", tvCustomer.getText().toString());
                startActivityForResult(SelectCustomerActivity.class, REQUEST_SELECT_OPPORTUNITY, bundle);
                break;
            case R.id.fly_proj_code:
                startActivityForResult(SelectOaProjectCodeActivity.class, REQUEST_SELECT_PROJ_CODE);
                break;
            case R.id.rlytCommonTitleRight:
                final String methodName;
                // Required fields are checked in screen order, and the first empty one stops
                // submission with its own toast; customer, opportunity, scene and task may stay
                // empty.
                if (TextUtils.isEmpty(tvProjCode.getText().toString())) {
                    showToast("请选择项目代码!", false);
                    return;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    showToast("请输入预计工时!", false);
                    return;
                }
                if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    showToast("请选择城市!", false);
                    return;
                }
                if (TextUtils.isEmpty(describeExt.getText().toString())) {
                    showToast("请填写工作内容!", false);
                    return;
                }
                // Create calls AddWRSummary keyed by the week report id, and edit calls
                // UpdateWRSummary keyed by the plan's ID. methodName is final so the error
                // callback below can pass it to loadError.
                if (mActivityTypeBean.getHow() == 1001) {
                    methodName = "AddWRSummary";
                } else {
                    methodName = "UpdateWRSummary";
                }

                JsonObject jsonObject = new JsonObject();
                if (mActivityTypeBean.getHow() == 1001) {
                    jsonObject.addProperty("Wrid", wrId);
                } else {
                    jsonObject.addProperty("ID", weekPlanBean.getId());
                }
                jsonObject.addProperty("Mold", where);
                jsonObject.addProperty("ProjectCode", tvProjCode.getText().toString());
                // Type is sent as the constant 2 on every submission from this screen.
                jsonObject.addProperty("Type", 2);
                jsonObject.addProperty("Actualtime", etTime.getText().toString());
                jsonObject.addProperty("City", tvCity.getText().toString());
                jsonObject.addProperty("JobDesp", describeExt.getText().toString());
                jsonObject.addProperty("Opportunity", tvOpportunity.getText().toString());
                jsonObject.addProperty("Customer", tvCustomer.getText().toString());
                // Scene and RedmineID come from weekPlanBean, not from views, so they carry the
                // ids the pickers stored there, or in edit mode the values the intent's bean
                // brought.
                jsonObject.addProperty("Scene", weekPlanBean.getScene());
                jsonObject.addProperty("RedmineID", weekPlanBean.getRedmineID());

                // The response type is passed through a TypeToken so Gson can rebuild the generic
                // BaseResponseBean<ReportorPersonBean>.
                NetUtils.getInstance().requestPostNetOA(this,"hiworkweek.ashx", methodName, jsonObject, new FreeUI_DialogEntityCallBack<BaseResponseBean<ReportorPersonBean>>(new TypeToken<BaseResponseBean<ReportorPersonBean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<ReportorPersonBean>> response) {
                        // A missing body or an unsuccessful result leaves the screen open with the
                        // form intact; only success returns RESULT_OK to the caller and closes.
                        if (response.body() == null || !response.body().isSuccess(false, getSupportFragmentManager())) {
                            return;
                        }
                        showToast("提交成功", true);
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<ReportorPersonBean>> response) {
                        // The base error handling runs first, then loadError reports the failure
                        // under the method name that was called.
                        super.onError(response);
                        loadError(response.getException(), methodName);
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the form keeps its earlier values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_TASK://选择任务
                    // A returned task fills tvTask at once, but the description and RedmineID
                    // change only together. If text is already present the user must confirm the
                    // overwrite, and declining keeps both the old description and the old
                    // RedmineID.
                    mSelectProjTask = (ZentaoTaskBean.TaskBean) data.getExtras().getSerializable("data");
                    if (mSelectProjTask != null) {
                        tvTask.setText(mSelectProjTask.getName());
                        if (describeExt.getText().toString().length() > 0) {
                            DialogUtils.getDialogWithMyConfirmCallBack("要将任务内容覆盖掉已经填写的内容吗？", new FreeUI_CommonCallback() {
                                @Override
                                public void onSuccess() {
                                    describeExt.setText(mSelectProjTask.getName());
                                    // Puts the cursor at the end of the inserted task name.
                                    describeExt.setSelection(describeExt.getText().length());
                                    weekPlanBean.setRedmineID(mSelectProjTask.getId());
                                }
                            }).show(getSupportFragmentManager(), "dialog");
                        } else {
                            describeExt.setText(mSelectProjTask.getName());
                            describeExt.setSelection(describeExt.getText().length());
                            weekPlanBean.setRedmineID(mSelectProjTask.getId());
                        }
                    }
                    break;
                case REQUEST_SELECT_SCENE://选择模块
                    mSelectScene = (SceneBean.Scene) data.getExtras().getSerializable("data");
                    if (mSelectScene != null) {
                        tvScene.setText(mSelectScene.getName());
                        // The scene id is stored only in weekPlanBean, which submit reads; tvScene
                        // just shows the name.
                        weekPlanBean.setScene(mSelectScene.getId());
                    }
                    break;
                case REQUEST_SELECT_CUSTOMER://选择客户
                    mWrmodelBean = (OpportunityCustomerBean.WrmodelBean) data.getExtras().getSerializable("data");
                    if (mWrmodelBean != null) {
                        // A customer named 无 clears both customer and opportunity, because
                        // opportunities are picked per customer; any other name replaces only the
                        // customer text.
                        if (mWrmodelBean.getClientName().equals("无")) {
                            tvCustomer.setText("");
                            tvOpportunity.setText("");
                        } else {
                            tvCustomer.setText(mWrmodelBean.getClientName());
                        }
                    }
                    break;
                case REQUEST_SELECT_OPPORTUNITY://选中商机
                    mWrmodelBean = (OpportunityCustomerBean.WrmodelBean) data.getExtras().getSerializable("data");
                    if (mWrmodelBean != null) {
                        // Choosing 无 clears only the opportunity and keeps the customer.
                        if (mWrmodelBean.getOpportunityName().equals("无")) {
                            tvOpportunity.setText("");
                        } else {
                            tvOpportunity.setText(mWrmodelBean.getOpportunityName());
                        }
                    }
                    break;
                case REQUEST_SELECT_PROJ_CODE://选择项目代码
                    // The project code picker returns its choice under checkProjCodes, not under
                    // data like the task, scene and customer pickers.
                    mProjCodes = (OaProjectCodeBean.ProjectCodeBean) data.getExtras().getSerializable("checkProjCodes");
                    if (mProjCodes != null) {
                        tvProjCode.setText(mProjCodes.getCode());
                        // A new project code resets the task name, the task id and the description
                        // filled from it.
                        tvTask.setText("");
                        describeExt.setText("");
                        // RedmineID becomes the string "0", the value submitted until another task
                        // is picked.
                        weekPlanBean.setRedmineID("0");
                    }
                    break;
                case REQUEST_SELECT_CITY://选择城市
                    mCityInfo = (CitiesBean.CityInfo) data.getExtras().getSerializable("checkCityInfo");
                    if (mCityInfo != null) {
                        // Only the city name is kept, since submit sends tvCity's text.
                        tvCity.setText(mCityInfo.getCityName());
                    }
                    break;
            }
        }
    }

}
