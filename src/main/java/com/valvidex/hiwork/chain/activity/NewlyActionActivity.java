/*
 * Android screen that creates or edits one work action under a chain node. The action is either
 * tied to a project task or is a free action tied to a project code. The intent extra "type" sets
 * the mode through setMessage, and modes 2 and 3 prefill the form from a passed bean for editing.
 * Node, task and project code come back from child pickers through onActivityResult, and photos or
 * a single video are held in mFiles and shown through mIconPathList. Saving validates the form,
 * checks the report date against the task's plan window, then posts in two phases: Type 0 first,
 * then Type 1 after the server's hours check, which finishes the screen with RESULT_OK.
 */
package com.valvidex.hiwork.chain.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.bean.ActionAndCommentBean;
import com.valvidex.hiwork.bean.ChainNodeVer2Bean;
import com.valvidex.hiwork.bean.CreateActionBean;
import com.valvidex.hiwork.bean.ProjTaskVer2Bean;
import com.valvidex.hiwork.bean.ProjectCodeBean;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.bean.TaskActionsBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.SelectProjectCodeActivity;
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity;
import com.valvidex.hiwork.home.adapter.SelectIconAdapter;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
import com.valvidex.hiwork.utils.CameraUtils;
import com.valvidex.hiwork.utils.DateUtils;
import com.valvidex.hiwork.utils.DialogUtils;
import com.valvidex.hiwork.utils.NetUtils;
import com.valvidex.hiwork.utils.PopUtils;
import com.valvidex.hiwork.widget.BottomMenuDialog;
import com.valvidex.hiwork.widget.ClearEditText;
import com.valvidex.hiwork.widget.SelcectPictureDialog;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lanletix.platform.ui.ui_pdaplatform.activity_public.FreeUI_CameraActivity;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_CommonCallback;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.datepicker.CustomDatePicker;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_DateUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements BottomDialogClick to receive the preview, replace and delete choices for an existing
 * attachment. Implements CameraAndAlbumListener to receive the source picked in the photo/video
 * dialog, or a permission failure.
 */
public class NewlyActionActivity extends BaseActivity implements BottomMenuDialog.BottomDialogClick
        , SelcectPictureDialog.CameraAndAlbumListener {
    /**
     * Request codes for the node, project-code and task pickers, matched in onActivityResult. They
     * must stay distinct from each other, from CAMERA_WITH_DATA and RESULT_CAMERA, and from
     * SelcectPictureDialog.REQUEST_CODE_LOCAL, because all of them share one switch.
     */
    public final static int REQUEST_SELECT_NODE = 0x66;
    public final static int REQUEST_SELECT_PROJ_CODE = 0x67;
    public final static int REQUEST_SELECT_TASK = 0x3E9;
    @BindView(R.id.tv_plan_node)
    TextView mTvPlanNode;
    @BindView(R.id.iv_plan_node)
    ImageView mIvPlanNode;
    @BindView(R.id.fly_plan_task)
    FrameLayout mFlyPlanTask;
    @BindView(R.id.tv_plan_task)
    TextView mTvPlanTask;
    @BindView(R.id.iv_plan_task)
    ImageView mIvPlanTask;
    /**
     * Set only from the node picker's result; its subject fills mTvPlanNode and its ID replaces
     * NodeID.
     */
    private ChainNodeVer2Bean.WorkChains.Nodes mSelectNodes;
    @BindView(R.id.tv_report_time)
    TextView mTvReportTime;
    @BindView(R.id.describe_ext)
    EditText describeExt;
    /**
     * Bean passed as "data" in mode 2; it prefills every field and supplies NodeID, TaskId and
     * ActionId.
     */
    TaskActionsBean.TaskActionInfo mTaskActionInfo;
    private ProjTaskVer2Bean.ProjPlans.ProjTasks mSelectProjTask;//选中项目任务数据
    @BindView(R.id.iv_select_picture)
    ImageView mIvSelectPicture;
    SelcectPictureDialog mSelcectPictureDialog;
    @BindView(R.id.ivResultArrow)
    ImageView ivResultArrow;
    @BindView(R.id.tvResult)
    TextView tvResult;
    @BindView(R.id.flResult)
    FrameLayout flResult;
    private FreeUI_GeneralPop resultPop;
    /**
     * Sent with every create and update. It comes from the "NodeID" extra in modes 0, 1 and 3,
     * from the bean in mode 2, and is overwritten when a node is picked.
     */
    private String NodeID;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    private int type;
    @BindView(R.id.edt_task_time)
    ClearEditText mEdtTaskTime;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private SelectIconAdapter mAdapter;
    @BindView(R.id.rcy_icon)
    RecyclerView mRcyIcon;
    /**
     * Grid model: photo entries in order, then one empty-path placeholder while fewer than three
     * photos exist. Because the placeholder is always last, index i of a photo entry matches index
     * i of mFiles.
     */
    private ArrayList<SelectIconBean> mIconPathList;
    /**
     * Files uploaded under the "AttachedFile" part of each request: either the photos in grid
     * order or exactly one video, never both.
     */
    private List<File> mFiles;
    private List<String> stateList;
    private int statePosition = 0;
    /**
     * Task of the action. In loaded beans, -1 means a free action with no task; in project-task
     * mode it is sent as TaskID.
     */
    private int TaskId = 0;
    /**
     * Filled only when editing, and sent only by updateAction.
     */
    private int ActionId;
    @BindView(R.id.lyt_video)
    RelativeLayout mLytVideo;
    BottomMenuDialog mBottomMenuDialog;
    CustomDatePicker mDatePicker;
    @BindView(R.id.rgroup_action_type)
    RadioGroup mRgroupActionType;
    @BindView(R.id.rbutton_yes)
    RadioButton mRbuttonYes;
    @BindView(R.id.rbutton_no)
    RadioButton mRbuttonNo;

    @BindView(R.id.lyt_node_title)
    LinearLayout mLytNodeTitle;
    @BindView(R.id.lyt_node_content)
    LinearLayout mLytNodeContent;
    @BindView(R.id.lyt_proj_task_title)
    LinearLayout mLytProjTaskTitle;
    @BindView(R.id.lyt_proj_task)
    LinearLayout mLytProjTask;
    @BindView(R.id.lyt_proj_code_title)
    LinearLayout mLytProjCodeTitle;
    @BindView(R.id.lyt_proj_code)
    LinearLayout mLytProjCode;
    @BindView(R.id.tv_task_type)
    TextView mTvTaskType;
    @BindView(R.id.tv_proj_code_type)
    TextView mTvProjCodeType;
    @BindView(R.id.fly_proj_code)
    FrameLayout mFlyProjCode;
    @BindView(R.id.tv_proj_code)
    TextView mTvProjCode;
    /**
     * Picker result. Only the first code is shown in mTvProjCode, and that text is what gets sent
     * as ProjCode.
     */
    private List<ProjectCodeBean.ProjCodes> mProjCodes = new ArrayList<>();
    /**
     * Besides the visible rows, this decides whether the payload carries TaskID or ProjCode, and
     * whether save validation checks the task or the code.
     */
    private int mActionType = 0;//0为项目计划动作类型，1为自由动作类型

    @Override
    protected void initView() {
        // ivRight serves as the save button; its click runs validation and submit in onClick.
        ivRight.setImageResource(R.drawable.selector_complete);
        setTitle("新建动作");
        // Must be read before setMessage, which switches on it. A missing extra gives -1 and falls
        // to the default branch, leaving a plain new-action form.
        mType = getIntent().getIntExtra("type", -1);
        setMessage();

        // Registered after setMessage, so the setChecked calls made there do not reach this
        // listener; setTaskModel sets row visibility itself for that reason. The isChecked guard
        // makes only the newly checked button switch the rows.
        mRgroupActionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rbutton_yes:
                        if (mRbuttonYes.isChecked()) {
                            mActionType = 0;
                            mLytProjTaskTitle.setVisibility(View.VISIBLE);
                            mLytProjTask.setVisibility(View.VISIBLE);
                            mLytProjCodeTitle.setVisibility(View.GONE);
                            mLytProjCode.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.rbutton_no:
                        if (mRbuttonNo.isChecked()) {
                            mActionType = 1;
                            mLytProjTaskTitle.setVisibility(View.GONE);
                            mLytProjTask.setVisibility(View.GONE);
                            mLytProjCodeTitle.setVisibility(View.VISIBLE);
                            mLytProjCode.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
        // All three callbacks are empty, so typing in the hours field triggers nothing; the value
        // is read only on save.
        mEdtTaskTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //选择照片的弹框
        initSelectPictureDialog();
        //选择底部菜单弹框
        initBottomMenuDialog();
        //初始化使用的icon适配器
        initSelectIcon();
    }

    //初始化使用的icon
    private void initSelectIcon() {
        // Three columns fit the three photo slots that HandleIconOrVideo allows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRcyIcon.setLayoutManager(manager);
        // The adapter starts empty and is filled through replaceData once the first photo arrives.
        mAdapter = new SelectIconAdapter(null);
        mRcyIcon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty path marks the trailing placeholder, so a tap there adds a photo with
                // mPosition -1. A tap on a real photo stores its index, so the menu's preview,
                // replace and delete act on that slot.
                if (TextUtils.isEmpty(mIconPathList.get(position).getPath())) {
                    mPosition = -1;
                    mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
                }
                //icon已有图片，可以选择预览、更换或删除
                else {
                    mPosition = position;
                    mBottomMenuDialog.show(getSupportFragmentManager(), "bottom_dialog");
                }
            }
        });
    }

    //初始化选择照片的弹框
    private void initSelectPictureDialog() {
        // Video picking and recording are both enabled, so the album and "video" sources in
        // OnSuccess can return .mp4 files, which HandleIconOrVideo treats separately.
        mSelcectPictureDialog = new SelcectPictureDialog();
        mSelcectPictureDialog.setTitle("选择照片或者视频");
        mSelcectPictureDialog.setSelectVideo(true);
        mSelcectPictureDialog.setRecordVideo(true);
        mSelcectPictureDialog.setOnCameraAndAlbumListener(this);
    }

    //初始化底部菜单的弹框
    private void initBottomMenuDialog() {
        // The three options map in order to oneClick (preview), twoClick (replace) and threeClick
        // (delete).
        mBottomMenuDialog = new BottomMenuDialog();
        mBottomMenuDialog.setTitle("请选择你要做的操作");
        mBottomMenuDialog.setOneText("预览");
        mBottomMenuDialog.setTwoText("更换");
        mBottomMenuDialog.setThreeText("删除");
        mBottomMenuDialog.setOnBottomDialogClickListener(this);
    }

    /**
     * Mode 0 only takes NodeID. Mode 1 also shows the node row and marks task and code as
     * required. Mode 2 prefills from a TaskActionInfo and shows the node row. Mode 3 prefills from
     * an Actions bean but takes NodeID from the intent and leaves the node row as laid out.
     */
    private void setMessage() {
        switch (mType) {
            case 0:
                NodeID = getIntent().getStringExtra("NodeID");
                // The change listener is not attached yet, so checking here toggles no rows.
                mRbuttonYes.setChecked(true);
                break;
            case 1:
                NodeID = getIntent().getStringExtra("NodeID");
                mRbuttonYes.setChecked(true);
                mLytNodeContent.setVisibility(View.VISIBLE);
                mLytNodeTitle.setVisibility(View.VISIBLE);
                mTvTaskType.setText("(必填)");
                mTvProjCodeType.setText("必填");
                break;
            case 2:
                mTaskActionInfo = (TaskActionsBean.TaskActionInfo) getIntent().getSerializableExtra("data");
                setTitle("修改动作");
                mLytNodeContent.setVisibility(View.VISIBLE);
                mLytNodeTitle.setVisibility(View.VISIBLE);
                mTvTaskType.setText("(必填)");
                mTvProjCodeType.setText("必填");
                if (mTaskActionInfo != null) {
                    mTvPlanNode.setText(mTaskActionInfo.getNodeSubject());
                    NodeID = mTaskActionInfo.getNodeID();
                    mTvPlanTask.setText(mTaskActionInfo.getTaskSubject());
                    TaskId = mTaskActionInfo.getTaskID();
                    ActionId = mTaskActionInfo.getActionID();


                    // A task of -1 has no plan window, so startTime and endTime stay unset; the
                    // window is needed later by compareDate when a task subject is shown.
                    if (TaskId != -1) {
                        startTime = mTaskActionInfo.getTaskPlanStartTime();
                        endTime = mTaskActionInfo.getTaskPlanEndTime();
                    }
                    // Chooses the radio button, the mActionType and the visible rows from TaskId,
                    // so an edited free action opens in project-code mode.
                    setTaskModel(TaskId, mTaskActionInfo.getProjCode(), mTaskActionInfo.getTaskSubject());


                    // An empty finish time leaves the report date blank, which save validation
                    // then requires. Otherwise the value is parsed and reformatted with the same
                    // yyyy-MM-dd pattern that compareDate parses.
                    if (!mTaskActionInfo.getActualFinishDttm().isEmpty()) {
                        Date date = FreeApi_DateUtils.stringToDate(mTaskActionInfo.getActualFinishDttm(), "yyyy-MM-dd");
                        String sDate = FreeApi_DateUtils.dateToString(date, "yyyy-MM-dd");
                        mTvReportTime.setText(sDate);
                    }
                    tvResult.setText(mTaskActionInfo.getActionResult());
                    // Concatenating with an empty string turns the numeric hours into text for the
                    // field.
                    mEdtTaskTime.setText(mTaskActionInfo.getActionExpendHours() + "");


                    describeExt.setText(mTaskActionInfo.getActionSubject());
                }
                break;
            // Unlike mode 2, this mode does not fill mTvPlanNode. Mode 3 is also skipped by the
            // node check on save, so an empty node field does not block saving.
            case 3:
                setTitle("修改动作");
                NodeID = getIntent().getStringExtra("NodeID");
                ActionAndCommentBean.Actions serializableExtra = (ActionAndCommentBean.Actions) getIntent().getSerializableExtra("data");
                // Kept in mActions so the getters below read the same bean as the null check
                // above.
                mActions = serializableExtra;
                if (serializableExtra != null) {
                    mTvPlanTask.setText(serializableExtra.getTaskSubject());
                    TaskId = mActions.getTaskID();
                    if (TaskId != -1) {
                        startTime = mActions.getTaskPlanStartTime();
                        endTime = mActions.getTaskPlanEndTime();
                    }
                    ActionId = mActions.getActionID();
                    setTaskModel(TaskId, mActions.getProjCode(), mActions.getTaskSubject());
                    if (!mActions.getActualFinishDttm().isEmpty()) {
                        Date date = FreeApi_DateUtils.stringToDate(mActions.getActualFinishDttm(), "yyyy-MM-dd");
                        String sDate = FreeApi_DateUtils.dateToString(date, "yyyy-MM-dd");
                        mTvReportTime.setText(sDate);
                    }
                    tvResult.setText(mActions.getActionResult());

                    mEdtTaskTime.setText(mActions.getActionExpendHours() + "");

                    describeExt.setText(mActions.getActionSubject());
                }
                break;
            default:
                break;
        }
    }

    /**
     * For taskId -1, shows the project code and switches to free-action mode. For any other ID,
     * shows the task subject and switches to project-task mode, hiding the other group of rows.
     */
    private void setTaskModel(int taskId, String projCode, String taskSubject) {
        //自由动作
        if (taskId == -1) {
            mTvProjCode.setText(projCode);
            mActionType = 1;

            mRbuttonNo.setChecked(true);
            mLytProjTaskTitle.setVisibility(View.GONE);
            mLytProjTask.setVisibility(View.GONE);
            mLytProjCodeTitle.setVisibility(View.VISIBLE);
            mLytProjCode.setVisibility(View.VISIBLE);
        } else {//项目任务动作
            mActionType = 0;
            mTvPlanTask.setText(taskSubject);
            mRbuttonYes.setChecked(true);
            mLytProjTaskTitle.setVisibility(View.VISIBLE);
            mLytProjTask.setVisibility(View.VISIBLE);
            mLytProjCodeTitle.setVisibility(View.GONE);
            mLytProjCode.setVisibility(View.GONE);
        }
    }

    /**
     * 选择时间的时间轴
     */
    private void initDatePicker(String time) {


        // The picker's range runs from this fixed earliest day to the given time. The caller
        // passes today's date, so future report dates cannot be chosen.
        long beginTimestamp = FreeApi_DateUtils.str2Long("1992-03-20", false);
        long endTimestamp = FreeApi_DateUtils.str2Long(time, false);


        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                // The chosen timestamp is formatted as date only, matching the yyyy-MM-dd pattern
                // that compareDate parses.
                String date = FreeApi_DateUtils.long2Str(timestamp, false);
                mTvReportTime.setText(date);
            }
        }, beginTimestamp, endTimestamp);
        // 允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(true);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 不允许循环滚动
        mDatePicker.setScrollLoop(false);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);

        // Opens positioned on the current moment.
        mDatePicker.show(System.currentTimeMillis());

    }

    @Override
    protected void initData() {
        // These lists are read by HandleIconOrVideo, the menu callbacks and both requests, so they
        // must exist before any attachment or save.
        mFiles = new ArrayList<>();
        mIconPathList = new ArrayList<>();
    }

    /**
     * Builds the create payload from the passed field values. Type 0 marks the first, checking
     * submission; Type 1 is the follow-up that the success handler sends. NodeID and TaskId come
     * from fields rather than parameters.
     */
    private void createAction(String subject, String time, String result, String TaskTime, String ProjCode, int Type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("NodeID", NodeID);
        jsonObject.addProperty("ActionSubject", subject);
        jsonObject.addProperty("ActionResult", result);
        jsonObject.addProperty("ExpendHours", TaskTime);
        jsonObject.addProperty("ActualFinishDttm", time);

        //项目任务动作
        if (mActionType == 0) {
            jsonObject.addProperty("TaskID", TaskId);
        }//自由动作
        else {
            jsonObject.addProperty("ProjCode", ProjCode);
        }

        jsonObject.addProperty("Type", Type);
        // Posts a multipart request to the "CreateNodeAction" method with the JSON and every file
        // in mFiles. The generic TypeToken tells the callback how to parse the body into
        // BaseResponseBean<CreateActionBean>.
        NetUtils.getInstance().requestPostNetFiles(this, "NodeActionHandler.ashx", "CreateNodeAction", jsonObject, "AttachedFile", mFiles, new FreeUI_DialogEntityCallBack<BaseResponseBean<CreateActionBean>>(new TypeToken<BaseResponseBean<CreateActionBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<CreateActionBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getSupportFragmentManager())) {

                    // After a Type 0 call, expendHoursType selects the next step. 0 resubmits at
                    // once with Type 1. 1 asks the user to confirm before resubmitting. 2 shows a
                    // dialog whose confirm does nothing, so no Type 1 request is sent and the
                    // screen stays open. Any other value does nothing.
                    if (Type == 0) {
                        int expendHoursType = response.body().getResponse().getBody().getExpendHoursType();
                        switch (expendHoursType) {
                            case 0:
                                // The resubmission rereads every field instead of reusing the
                                // parameters, so edits made while a dialog was open are what get
                                // sent.
                                createAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 1);
                                break;
                            case 1:
                                DialogUtils.getDialogWithMyConfirmCallBack("您今天的任务耗时超过了12小时，确定要继续提交吗？", new FreeUI_CommonCallback() {
                                    @Override
                                    public void onSuccess() {
                                        createAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 1);
                                    }
                                }).show(getSupportFragmentManager(), "compare");
                                break;
                            case 2:
                                DialogUtils.getDialogWithMyConfirmCallBack("您今天的任务耗时已经超过了24小时，无法继续提交！", new FreeUI_CommonCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }
                                }).show(getSupportFragmentManager(), "compare");
                                break;
                        }
                    } else {
                        // Only the Type 1 response ends the flow. It returns the launching intent
                        // with RESULT_OK so the caller can refresh.
                        showToast("新建动作成功！", true);
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<CreateActionBean>> response) {
                super.onError(response);
                // Passes the method name along with the exception so the failure can be attributed
                // to this call.
                loadError(response.getException(), "CreateNodeAction");
            }
        });
    }

    /**
     * Same two-phase flow as createAction, against "UpdateNodeAction", with ActionID added so the
     * server updates the existing action.
     */
    private void updateAction(String subject, String time, String result, String TaskTime, String ProjCode, int Type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ActionID", ActionId);
        jsonObject.addProperty("NodeID", NodeID);
        jsonObject.addProperty("ActionSubject", subject);
        jsonObject.addProperty("ActionResult", result);
        jsonObject.addProperty("ExpendHours", TaskTime);
        jsonObject.addProperty("ActualFinishDttm", time);

        //项目任务动作
        if (mActionType == 0) {
            jsonObject.addProperty("TaskID", TaskId);
        }//自由动作
        else {
            jsonObject.addProperty("ProjCode", ProjCode);
        }

        jsonObject.addProperty("Type", Type);
        NetUtils.getInstance().requestPostNetFiles(this, "NodeActionHandler.ashx", "UpdateNodeAction", jsonObject, "AttachedFile", mFiles, new FreeUI_DialogEntityCallBack<BaseResponseBean<CreateActionBean>>(new TypeToken<BaseResponseBean<CreateActionBean>>() {
        }.getType(), getSupportFragmentManager(), this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<CreateActionBean>> response) {
                super.onSuccess(response);
                if (response.body().isSuccess(true, getSupportFragmentManager())) {
                    // Mirrors createAction: 0 resubmits as Type 1, 1 asks first, 2 blocks, and
                    // only a Type 1 success finishes the screen.
                    if (Type == 0) {
                        int expendHoursType = response.body().getResponse().getBody().getExpendHoursType();
                        switch (expendHoursType) {
                            case 0:
                                updateAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 1);
                                break;
                            case 1:
                                DialogUtils.getDialogWithMyConfirmCallBack("您今天的任务耗时超过了12小时，确定要继续提交吗？", new FreeUI_CommonCallback() {
                                    @Override
                                    public void onSuccess() {
                                        updateAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 1);
                                    }
                                }).show(getSupportFragmentManager(), "compare");
                                break;
                            case 2:
                                DialogUtils.getDialogWithMyConfirmCallBack("您今天的任务耗时已经超过了24小时，无法继续提交！", new FreeUI_CommonCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }
                                }).show(getSupportFragmentManager(), "compare");
                                break;
                        }
                    } else {
                        showToast("修改动作成功！", true);
                        Intent intent = getIntent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }

            @Override
            public void onError(Response<BaseResponseBean<CreateActionBean>> response) {
                super.onError(response);
                loadError(response.getException(), "UpdateNodeAction");
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newlyaction;
    }

    @OnClick({R.id.ivRight, R.id.fly_report_time, R.id.flResult, R.id.fly_plan_node
            , R.id.fly_plan_task, R.id.iv_select_picture, R.id.lyt_video, R.id.fly_proj_code})
    public void onClick(View v) {
        // One ButterKnife click handler covers every clickable row; each case either opens a
        // picker or dialog, or saves.
        switch (v.getId()) {
            case R.id.fly_proj_code:
                // The result arrives in onActivityResult under REQUEST_SELECT_PROJ_CODE.
                startActivityForResult(SelectProjectCodeActivity.class, REQUEST_SELECT_PROJ_CODE);
                break;
            case R.id.flResult:
                //动作完成结果
                if (null == resultPop) {
                    stateList = new ArrayList<>();
                    stateList.add("0%");
                    stateList.add("10%");
                    stateList.add("20%");
                    stateList.add("30%");
                    stateList.add("40%");
                    stateList.add("50%");
                    stateList.add("60%");
                    stateList.add("70%");
                    stateList.add("80%");
                    stateList.add("90%");
                    stateList.add("100%");
                    resultPop = PopUtils.getOneChoosePop(getApplicationContext(), flResult.getWidth(), stateList, ivResultArrow,
                            (text, position) -> {
                                statePosition = position;
                                tvResult.setText(text);
                            });
                }

                // A second tap while the popup is open closes it instead of opening it again.
                if (resultPop.isShowing()) {
                    resultPop.dismiss();
                } else {
                    FreeApi_PopUtils.setArrowShow(ivResultArrow);
                    resultPop.showAsDropDown(flResult, 0, 0);
                }
                break;
            case R.id.fly_plan_node:
                //选择节点
                startActivityForResult(SelectChainNodeExpandableListActivity.class, REQUEST_SELECT_NODE);
                break;
            case R.id.fly_plan_task:
                //选择任务
                startActivityForResult(SelectPlanTaskExpandableListActivity.class, REQUEST_SELECT_TASK);
                break;
            case R.id.fly_report_time:
                //选择汇报时间
                initDatePicker(DateUtils.getNowDate());
                break;
            case R.id.ivRight:
                //保存
                //类型1和2需要校验节点，以及项目任务或项目代码
                if (mType == 1 || mType == 2) {
                    //判断节点
                    if (mTvPlanNode.getText().toString().isEmpty()) {
                        showToast("请选择工作节点", false);
                        return;
                    }
                    //判断任务
                    if (mActionType == 0) {
                        if (mTvPlanTask.getText().toString().isEmpty()) {
                            showToast("请选择关联本人的项目任务", false);
                            return;
                        }
                    } else {
                        if (mTvProjCode.getText().toString().isEmpty()) {
                            showToast("请选择项目代码", false);
                            return;
                        }
                    }
                }
                //判断汇报时间
                if (mTvReportTime.getText().toString().isEmpty()) {
                    showToast("请选择汇报时间时间", false);
                    return;
                }
                //判断动作完成结果
                if (tvResult.getText().toString().isEmpty()) {
                    showToast("请选择动作完成结果", false);
                    return;
                }
                //判断动作时长
                if (TextUtils.isEmpty(mEdtTaskTime.getText().toString())) {
                    showToast("请输入动作时长", false);
                    return;
                }


                //判断动作内容
                if (TextUtils.isEmpty(describeExt.getText().toString())) {
                    showToast("请输入动作内容", false);
                    return;
                }
                submit();


                break;
            case R.id.iv_select_picture:
                //选择照片
                mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
                // Setting -1 makes the next photo append to the grid instead of replacing a slot.
                mPosition = -1;
                break;
            case R.id.lyt_video:
                //选择底部菜单
                mBottomMenuDialog.show(getSupportFragmentManager(), "bottom_dialog");
                break;
        }
    }

    /**
     * When a task subject is shown, the report date must fall inside the task's plan window, or
     * the user must confirm first. With no task text the window check is skipped. Both paths send
     * Type 0 first, so the server's hours check always runs.
     */
    private void submit() {
        //已选任务时判断汇报时间是否在开始时间和结束时间之内
        if (!mTvPlanTask.getText().toString().isEmpty()) {
            if (compareDate(startTime, endTime)) {
                //类型2、3为修改动作，其余为新建动作
                if (mType == 2 || mType == 3) {
                    updateAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 0);
                } else {
                    createAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 0);

                }
            } else {
                reportOvertimeDialog();
            }
        } else {
            //类型2、3为修改动作，其余为新建动作
            if (mType == 2 || mType == 3) {
                updateAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 0);
            } else {
                createAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 0);

            }
        }
    }

    /**
     * On confirm, sends the same Type 0 request that submit would have sent, so going past the
     * window still passes through the hours check.
     */
    private void reportOvertimeDialog() {
        DialogUtils.getDialogWithMyConfirmCallBack("汇报时间超出了任务的时间范围，确定要继续提交吗？", new FreeUI_CommonCallback() {
            @Override
            public void onSuccess() {
                //类型2、3为修改动作，其余为新建动作
                if (mType == 2 || mType == 3) {
                    updateAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 0);
                } else {
                    createAction(describeExt.getText().toString(), mTvReportTime.getText().toString(), tvResult.getText().toString(), mEdtTaskTime.getText().toString(), mTvProjCode.getText().toString(), 0);

                }
            }
        }).show(getSupportFragmentManager(), "compare");
    }

    /**
     * Task plan window in yyyy-MM-dd form, set from the edited bean or the task picker and read
     * only by compareDate.
     */
    private String startTime;
    private String endTime;
    private float TaskExpendHours;
    private float TaskPlanHours;
    ActionAndCommentBean.Actions mActions;

    //汇报时间是否在开始时间和结束时间之内
    private boolean compareDate(String startTime, String endTime) {
        // Both bounds are inclusive, so a report date equal to the start or end passes. A report
        // date one day after the end fails, and submit then shows the overtime confirmation.
        long report = FreeApi_DateUtils.dateToLong(FreeApi_DateUtils.stringToDate(mTvReportTime.getText().toString(), "yyyy-MM-dd"));
        long start = FreeApi_DateUtils.dateToLong(FreeApi_DateUtils.stringToDate(startTime, "yyyy-MM-dd"));
        long end = FreeApi_DateUtils.dateToLong(FreeApi_DateUtils.stringToDate(endTime, "yyyy-MM-dd"));
        if (report >= start && report <= end) {
            return true;
        }
        return false;
    }

    /**
     * 用来标识请求照相功能的activity
     */
    private static final int CAMERA_WITH_DATA = 0x64;

    /**
     * 调用系统相机返回的值
     */
    private static final int RESULT_CAMERA = 0x65;

    /**
     * Most results are handled only with RESULT_OK, so a cancelled picker leaves the form
     * unchanged. RESULT_CAMERA is checked outside that branch, for any result code, as long as
     * data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_NODE://选择节点
                    // A null bean leaves the previous node and NodeID in place.
                    mSelectNodes = (ChainNodeVer2Bean.WorkChains.Nodes) data.getExtras().getSerializable("data");
                    if (mSelectNodes != null) {
                        mTvPlanNode.setText(mSelectNodes.getNodeSubject());
                        NodeID = mSelectNodes.getNodeID();
                    }
                    break;
                case REQUEST_SELECT_TASK://选择任务
                    mSelectProjTask = (ProjTaskVer2Bean.ProjPlans.ProjTasks) data.getExtras().getSerializable("data");
                    if (mSelectProjTask != null) {
                        mTvPlanTask.setText(mSelectProjTask.getTaskSubject());
                        // Choosing a task also loads its plan window, replacing any window taken
                        // from the edited bean.
                        TaskId = mSelectProjTask.getTaskID();
                        startTime = mSelectProjTask.getPlanStartTime();
                        endTime = mSelectProjTask.getPlanEndTime();
                    }
                    break;
                case REQUEST_SELECT_PROJ_CODE://选择项目代码
                    // The list is cast from the Serializable extra. Only its first code is
                    // displayed, and therefore only that code is sent as ProjCode.
                    mProjCodes = (List<ProjectCodeBean.ProjCodes>) data.getExtras().getSerializable("checkProjCodes");
                    //如果选择了，显示第一个项目代码
                    if (mProjCodes != null && mProjCodes.size() > 0) {
                        mTvProjCode.setText(mProjCodes.get(0).getProjectCode());
                    }


                    break;
                case SelcectPictureDialog.REQUEST_CODE_LOCAL:
                    if (data != null) {
                        // The gallery is opened with a limit of one, so only the first returned
                        // path is used.
                        List<String> imageList = Matisse.obtainPathResult(data);
                        HandleIconOrVideo(imageList.get(0), SelcectPictureDialog.REQUEST_CODE_LOCAL);
                    }
                    break;
                case CAMERA_WITH_DATA:
                    // The photo was written to the file CameraUtils.file points to, so its path is
                    // taken from there rather than from the intent.
                    HandleIconOrVideo(CameraUtils.file.getAbsolutePath(), CAMERA_WITH_DATA);
                    break;

            }
        } else if (requestCode == RESULT_CAMERA) {
            if (data != null) {
                // The recording activity returns the saved file's path in the "path" extra.
                HandleIconOrVideo(data.getStringExtra("path"), RESULT_CAMERA);

            }
        }
    }

    private int mType;//activity类型，2、3为修改动作，其余为新建动作

    private int mSelectType = -1;//选择图片或者视频类型，0为照片，1为视频
    private int mPosition = -1;//当前操作的图片位置，-1表示新增图片


    /**
     * A path containing ".mp4" is treated as video, anything else as a photo. Photos and video
     * exclude each other through mSelectType, and a rejected pick changes nothing.
     */
    private void HandleIconOrVideo(String path, int requestCode) {
        if (path.contains(".mp4")) {
            if (mSelectType == 0) {
                showFileDialog("当前已选择照片，所以不能选择视频，请重新选择！");
            } else {
                mSelectType = 1;
                if (requestCode == SelcectPictureDialog.REQUEST_CODE_LOCAL) {
                    //相册选择的视频需要校验大小
                    try {
                        File file1 = new File(path);
                        long fileSize = CameraUtils.getFileSizes(file1);
                        // Bytes are converted to megabytes. For example, 10485760 bytes gives
                        // exactly 10.0, which is rejected because the check is >= 10.
                        double fileSizeMB = fileSize / (1024 * 1024.0);
                        if (fileSizeMB >= 10) {
                            // If nothing is attached yet, the type is reset so the user may still
                            // pick photos. If a video is already attached, the type stays 1 and
                            // that video is kept.
                            if (mFiles.isEmpty()) {
                                mSelectType = -1;
                            }
                            showFileDialog("上传视频超过10M，无法上传！");
                        } else {
                            // Only one video is kept, so a new one replaces any earlier file.
                            mFiles.clear();
                            mFiles.add(new File(path));
                            mIvSelectPicture.setVisibility(View.GONE);
                            mLytVideo.setVisibility(View.VISIBLE);
                            mRcyIcon.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Videos recorded in the app skip the size check and are attached directly.
                    mFiles.clear();
                    mFiles.add(new File(path));
                    mIvSelectPicture.setVisibility(View.GONE);
                    mLytVideo.setVisibility(View.VISIBLE);
                    mRcyIcon.setVisibility(View.GONE);
                }

            }
        } else {
            if (mSelectType == 1) {
                showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！");
            } else {
                mSelectType = 0;
                mIvSelectPicture.setVisibility(View.GONE);
                mLytVideo.setVisibility(View.GONE);
                mRcyIcon.setVisibility(View.VISIBLE);
                // Appending drops the placeholder, adds the photo and its file, and restores the
                // placeholder while fewer than three entries exist. For example, [] becomes [p1,
                // ph], then [p1, p2, ph], then [p1, p2, p3] with no placeholder, so a fourth photo
                // cannot be added.
                if (mPosition == -1) {
                    if (mIconPathList.size() > 0) {
                        mIconPathList.remove(mIconPathList.size() - 1);
                    }
                    mIconPathList.add(new SelectIconBean(1, path));
                    mFiles.add(new File(path));
                    if (mIconPathList.size() < 3) {
                        mIconPathList.add(new SelectIconBean(1, ""));
                    }
                } else {
                    // Replacing reuses the stored index in both lists. This is valid because the
                    // placeholder is last and a tapped photo's index always exists in mFiles.
                    mIconPathList.set(mPosition, new SelectIconBean(1, path));
                    mFiles.set(mPosition, new File(path));
                }
                mAdapter.replaceData(mIconPathList);

            }
        }
    }

    @Override
    public void oneClick() {
        // Photo preview sends the tapped slot's path as a one-item list. Video preview sends the
        // single file in mFiles as a file URI string.
        if (mSelectType == 0) {
            ArrayList<String> mSelectPicture = new ArrayList<>();
            mSelectPicture.add(mIconPathList.get(mPosition).getPath());
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putStringArrayList("data", mSelectPicture);
            startActivity(ShowBigPictureActivity.class, bundle);
        } else if (mSelectType == 1) {
            Bundle bundle = new Bundle();
            File file = mFiles.get(0);
            Uri uri = Uri.fromFile(file);
            bundle.putString("data", uri.toString());
            startActivity(ShowBigVideoActivity.class, bundle);
        }

    }

    @Override
    public void twoClick() {
        // mPosition is not reset here, so a newly picked photo replaces the tapped slot. In video
        // mode a photo is rejected and a new video replaces the old one.
        mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");

    }

    @Override
    public void threeClick() {
        if (mSelectType == 0) {
            // A size of 2 here means one photo plus the placeholder, so deleting it empties
            // everything, resets the type and brings back the add button.
            if (mIconPathList.size() == 2) {
                mSelectType = -1;
                mIconPathList.clear();
                mFiles.clear();

                mAdapter.replaceData(mIconPathList);
                mIvSelectPicture.setVisibility(View.VISIBLE);
                mRcyIcon.setVisibility(View.GONE);
            } else {
                // After removal, a second entry with a path means the list had three photos and no
                // placeholder, so one is restored. For example, [p1, p2, p3] minus p2 becomes [p1,
                // p3, ph], while [p1, p2, ph] minus p1 becomes [p2, ph]. The file at the same
                // index is removed too, keeping both lists aligned.
                mIconPathList.remove(mPosition);
                if (mIconPathList.size() == 2 && !mIconPathList.get(1).getPath().isEmpty()) {
                    SelectIconBean selectIconBean = new SelectIconBean(1, "");
                    mIconPathList.add(selectIconBean);
                }
                mFiles.remove(mPosition);
                mAdapter.replaceData(mIconPathList);
            }
        } else if (mSelectType == 1) {
            // Deleting the video clears the single file and shows the add button again, allowing
            // either kind of attachment.
            mSelectType = -1;
            mFiles.clear();
            mIvSelectPicture.setVisibility(View.VISIBLE);
            mLytVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnSuccess(String source) {
        // "video" records with the in-app camera, whose result returns as RESULT_CAMERA. "album"
        // opens the gallery for one item, including videos when the dialog's video flag is set.
        // "camera" takes a photo returned as CAMERA_WITH_DATA.
        switch (source) {
            case "video":
                FreeUI_CameraActivity.goCameraActivity(this, SelcectPictureDialog.fileFolderPath);
                break;
            case "album":
                if (SelcectPictureDialog.mSelectVideo) {
                    CameraUtils.selectPicAndTakePic(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                } else {
                    CameraUtils.selectPicFromLocal(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                }
                break;
            case "camera":
                CameraUtils.takePicture(this, CAMERA_WITH_DATA);
                break;
        }
    }

    @Override
    public void OnFailed(String source) {
        // Called when a permission is denied; the source is ignored and the user is told to try
        // again.
        showFileDialog("当前权限开启失败，请重试！");
    }

    @Override
    public void OnFailedNotAsking(String source) {
        // Called when a permission is denied with no further prompts allowed, so the message
        // points the user to the system settings.
        showFileDialog("当前权限开启失败，并且设置为不在询问，请去设置界面重新开启！");
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }


}
