/*
 * Lets a user create, edit or view one week-sheet entry of a weekly report. The entry covers
 * project code, task, customer, opportunity, scene, status, city, description, seven daily hours,
 * a progress percentage, and either up to three photos or one video. initView reads the intent
 * extras and builds the seven day rows. initData then wires the dialogs and photo grid, applies
 * the mode in showView and loads the status list. Picker screens report back through
 * onActivityResult into the text views and mTimeSheetBean, and the right title button validates
 * the form and hands it to createWeekSheet. The photo and video handlers share mSelectType,
 * mPosition, mIconPathList and mFiles, and these must change together.
 */
package com.valvidex.hiwork.oa.weekreport.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.ActivityTypeBean;
import com.valvidex.hiwork.base.BaseActivity;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.bean.CitiesBean;
import com.valvidex.hiwork.bean.OaProjectCodeBean;
import com.valvidex.hiwork.bean.OpportunityCustomerBean;
import com.valvidex.hiwork.bean.SceneBean;
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.bean.SheetStatusBean;
import com.valvidex.hiwork.bean.TimeSheetListBean;
import com.valvidex.hiwork.bean.WeekHourSeekBean;
import com.valvidex.hiwork.bean.WeeklyListBean;
import com.valvidex.hiwork.bean.ZentaoTaskBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.activity.SelectCityActivity;
import com.valvidex.hiwork.home.activity.ShowBigPictureActivity;
import com.valvidex.hiwork.home.adapter.SelectIconAdapter;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
import com.valvidex.hiwork.oa.weekreport.adapter.WeeklyHourSeekBarAdapter;
import com.valvidex.hiwork.utils.AnimationUtils;
import com.valvidex.hiwork.utils.CameraUtils;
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
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_EntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_TextAndPositionCallback;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as its own listener for both dialogs: BottomMenuDialog calls oneClick, twoClick and
 * threeClick for preview, replace and delete, and SelcectPictureDialog calls OnSuccess, OnFailed
 * and OnFailedNotAsking for camera, album or recording choices and permission failures.
 */
public class NewlyWeekSheetActivity extends BaseActivity implements BottomMenuDialog.BottomDialogClick, SelcectPictureDialog.CameraAndAlbumListener {

    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.fly_proj_code)
    FrameLayout flyProjCode;
    @BindView(R.id.tv_proj_code)
    TextView tvProjCode;
    @BindView(R.id.flTask)
    FrameLayout flTask;
    @BindView(R.id.tvTask)
    TextView tvTask;
    @BindView(R.id.ivTask)
    ImageView ivTask;
    @BindView(R.id.flCustomer)
    FrameLayout flCustomer;
    @BindView(R.id.tvCustomer)
    TextView tvCustomer;
    @BindView(R.id.ivCustomer)
    ImageView ivCustomer;
    @BindView(R.id.flOpportunity)
    FrameLayout flOpportunity;
    @BindView(R.id.tvOpportunity)
    TextView tvOpportunity;
    @BindView(R.id.flScene)
    FrameLayout flScene;
    @BindView(R.id.tvScene)
    TextView tvScene;
    @BindView(R.id.ivScene)
    ImageView ivScene;

    @BindView(R.id.rvSeekArea)
    RecyclerView rvSeekArea;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.rvModel)
    RecyclerView rvModel;
    @BindView(R.id.rcy_icon)
    RecyclerView mRcyIcon;
    @BindView(R.id.iv_select_picture)
    ImageView mIvSelectPicture;
    @BindView(R.id.lyt_video)
    RelativeLayout mLytVideo;

    @BindView(R.id.flCity)
    FrameLayout flCity;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.ivCity)
    ImageView ivCity;

    @BindView(R.id.describe_ext)
    ClearEditText describeExt;

    @BindView(R.id.llBasicTitle)
    LinearLayout llBasicTitle;
    @BindView(R.id.ivBasicArrow)
    ImageView ivBasicArrow;
    @BindView(R.id.llBasicContent)
    LinearLayout llBasicContent;

    @BindView(R.id.ivTimeArrow)
    ImageView ivTimeArrow;
    @BindView(R.id.llTimeContent)
    LinearLayout llTimeContent;

    @BindView(R.id.llProgress)
    LinearLayout llProgress;
    @BindView(R.id.llSale)
    LinearLayout llSale;
    @BindView(R.id.llScene)
    LinearLayout llScene;
    @BindView(R.id.llTask)
    LinearLayout llTask;

    @BindView(R.id.fly_weekly)
    FrameLayout mFlyWeekly;
    @BindView(R.id.ivWeekly)
    ImageView mIvWeekly;
    @BindView(R.id.tv_weekly)
    TextView mTvWeekly;
    @BindView(R.id.lyt_weekly_content)
    LinearLayout mLytWeeklyContent;
    @BindView(R.id.lyt_weekly_title)
    LinearLayout mLytWeeklyTitle;

    @BindView(R.id.flState)
    FrameLayout flState;
    @BindView(R.id.ivState)
    ImageView ivState;
    @BindView(R.id.tvState)
    TextView tvState;

    @BindView(R.id.fly_plan_node)
    FrameLayout flyPlanNode;
    @BindView(R.id.tv_plan_node)
    TextView tvPlanNode;
    @BindView(R.id.iv_plan_node)
    ImageView ivPlanNode;

    @BindView(R.id.lyt_node_title)
    LinearLayout lytNodeTitle;
    @BindView(R.id.lyt_node_content)
    LinearLayout lytNodeContent;

    @BindView(R.id.view_line)
    View viewLine;

    @BindView(R.id.lytWorkChain)
    LinearLayout mLytWorkChain;
    @BindView(R.id.tvWorkChain)
    TextView mTvWorkChain;

    @BindView(R.id.iv_advertisement)
    ImageView ivAdvertisement;
    @BindView(R.id.lyt_annex)
    LinearLayout lytAnnex;

    @BindView(R.id.lytState)
    LinearLayout lytState;

    /**
     * Request codes that onActivityResult uses to tell which picker screen returned; each is
     * passed to startActivityForResult in onViewClicked.
     */
    public static final int REQUEST_SELECT_TASK = 1001;
    public static final int REQUEST_SELECT_SCENE = 1002;

    public static final int REQUEST_SELECT_CUSTOMER = 1003;
    public static final int REQUEST_SELECT_PROJ_CODE = 1004;
    public static final int REQUEST_SELECT_CITY = 1005;
    public static final int REQUEST_SELECT_OPPORTUNITY = 1006;

    BottomMenuDialog mBottomMenuDialog;
    SelcectPictureDialog mSelcectPictureDialog;

    private SelectIconAdapter mAdapter;
    /**
     * Grid items for the photo area. A trailing item with an empty path is the "+" slot, so with n
     * photos (n < 3) the list holds n + 1 items.
     */
    private ArrayList<SelectIconBean> mIconPathList;
    private int mSelectType = -1;//选中的类型  1=视频 0=图片    为了不可以同时选图片和视频
    private int mPosition = -1;//点击的图片位置
    /**
     * Files uploaded as "AttachedFile" on submit: either exactly one video, or the photos in the
     * same order as the non-"+" items of mIconPathList, so one index serves both lists.
     */
    private List<File> mFiles;

    private ZentaoTaskBean.TaskBean mSelectProjTask;
    private SceneBean.Scene mSelectScene;
    private OaProjectCodeBean.ProjectCodeBean mProjCodes;
    private OpportunityCustomerBean.WrmodelBean mWrmodelBean;
    private CitiesBean.CityInfo mCityInfo;
    private String mVideoPath;
    /**
     * Holds the sheet being edited or viewed, or an empty one for a new entry. Pickers write
     * scene, task id and status here, and createWeekSheet reads those values back.
     */
    private TimeSheetListBean.TimeSheetBean mTimeSheetBean;
    private ActivityTypeBean mActivityTypeBean;
    private List<SheetStatusBean.StatusBean> mStatusBeans;
    private List<WeekHourSeekBean> weekHourSeekBeans;
    private WeeklyHourSeekBarAdapter weeklyHourSeekBarAdapter;
    private String wrId;
    /**
     * Sent as "Mold": 1, 2 or 3 depending on which section showView reveals; it stays 0 if the
     * where code matches no case.
     */
    private int where = 0;
    private FreeUI_GeneralPop statePop;
    private FreeUI_GeneralPop weeklyPop;
    /**
     * Status names in the same order as mStatusBeans, so a position chosen in the status popup
     * indexes straight into mStatusBeans.
     */
    private List<String> stateList = new ArrayList<>();
    private List<WeeklyListBean.WeekBean> weeklyList = new ArrayList<>();

    private double mTotalHour = 0;
    /**
     * Filled from the day rows only when the submit button is pressed, then sent as strings by
     * createWeekSheet.
     */
    private double MondayHour = 0;        //周一
    private double TuesdayHour = 0;        //周二
    private double WednesdayHour = 0;        //周三
    private double ThursdayHour = 0;        //周四
    private double FridayHour = 0;        //周五
    private double SaturdayHour = 0;        //周六
    private double SundayHour = 0;        //周日
    /**
     * Sent as "WorkChain"; this class assigns it only here.
     */
    private String TaskId = "0";

    /**
     * Cleared in view mode and when the sheet already carries server attachments. While false, the
     * picture button is ignored and tapping the video opens the remote player.
     */
    private boolean mCanEdit = true;    //   判断能能否编辑
    private int type;

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        // Returning null adds no extra view entity from the base class.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_newly_week_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // showView later reads getHow and getWhere from this without a null check, so callers must
        // pass the "activityType" extra.
        mActivityTypeBean = (ActivityTypeBean) getIntent().getSerializableExtra("activityType");
        mTimeSheetBean = (TimeSheetListBean.TimeSheetBean) getIntent().getSerializableExtra("bean");
        String projectCode = getIntent().getStringExtra("projectCode");
        // A new entry gets an empty bean so the setters used by the pickers and the getters in
        // createWeekSheet have an object to work on.
        if (mTimeSheetBean == null) {
            mTimeSheetBean = new TimeSheetListBean.TimeSheetBean();
        }
        // A project code passed in by the caller is fixed: the field is filled and its picker
        // disabled, so the task picker can use it straight away.
        if (!TextUtils.isEmpty(projectCode)) {
            tvProjCode.setText(projectCode);
            flyProjCode.setEnabled(false);
        }

        // Shows only the last colon-separated part of the work chain; for example "a:b:c" displays
        // "c". Values without a colon keep the row hidden.
        if (!TextUtils.isEmpty(mTimeSheetBean.getWorkChain()) && mTimeSheetBean.getWorkChain().contains(":")) {
            String[] workChainData = mTimeSheetBean.getWorkChain().split(":");
            mLytWorkChain.setVisibility(View.VISIBLE);
            mTvWorkChain.setText(workChainData[workChainData.length - 1]);
        }

        // Only the three report-bound modes show the weekly picker, so only they need the list of
        // weekly reports.
        if (mActivityTypeBean != null && (mActivityTypeBean.getWhere() == 10003 || mActivityTypeBean.getWhere() == 10002 || mActivityTypeBean.getWhere() == 10001)) {
            getWeekly();
        }

        // May be null here; in the report-bound modes submit then requires one to be chosen from
        // the weekly popup, which overwrites it.
        wrId = getIntent().getStringExtra("wrId");

        rvSeekArea.setLayoutManager(new LinearLayoutManager(this));
        weekHourSeekBeans = new ArrayList<>();
        // Builds seven zero-hour rows titled by weekday. The titles must match the strings
        // switched on at submit, which is why getChinese maps 7 to the Sunday character and not to
        // seven.
        for (int i = 1; i <= 7; i++) {
            WeekHourSeekBean weekHourSeekBean = new WeekHourSeekBean();
            weekHourSeekBean.setHour(0);
            weekHourSeekBean.setTitle("星期" + getChinese(i));
            weekHourSeekBeans.add(weekHourSeekBean);
        }
        weeklyHourSeekBarAdapter = new WeeklyHourSeekBarAdapter(weekHourSeekBeans);
        rvSeekArea.setAdapter(weeklyHourSeekBarAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvModel.setLayoutManager(linearLayoutManager);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Shows the bar's value as a percentage; the same raw progress is sent as
                // "TaskRate".
                tvProgress.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void initData() {
        // These lists must exist before showView, because setPictureAndVideo fills mIconPathList
        // and mAdapter, and submit reads mFiles.
        mFiles = new ArrayList<>();
        mIconPathList = new ArrayList<>();
        initSelectPictureDialog();
        initBottomMenuDialog();
        initSelectIcon();
        showView();
        // Runs after showView so the status list loads in every mode, but only the status popup
        // uses it.
        getState();
    }

    private void initSelectPictureDialog() {
        mSelcectPictureDialog = new SelcectPictureDialog();
        mSelcectPictureDialog.setTitle("选择照片或者视频");
        // Both flags allow video: the album may offer videos, and the recorder option is shown.
        mSelcectPictureDialog.setSelectVideo(true);
        mSelcectPictureDialog.setRecordVideo(true);
        mSelcectPictureDialog.setOnCameraAndAlbumListener(this);
    }

    private void initBottomMenuDialog() {
        mBottomMenuDialog = new BottomMenuDialog();
        mBottomMenuDialog.setTitle("请选择你要做的操作");
        mBottomMenuDialog.setOneText("预览");
        mBottomMenuDialog.setTwoText("更换");
        mBottomMenuDialog.setThreeText("删除");
        // The three buttons map in order to oneClick, twoClick and threeClick below.
        mBottomMenuDialog.setOnBottomDialogClickListener(this);
    }

    private void initSelectIcon() {
        // Three columns fit the three-photo limit on one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRcyIcon.setLayoutManager(gridLayoutManager);
        mAdapter = new SelectIconAdapter(null);
        mRcyIcon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Server attachments are marked noEdit and only open the viewer. Local items
                // either open the picker for the "+" slot or the action menu for a photo.
                if (!mAdapter.getData().get(position).isNoEdit()) {
                    if (TextUtils.isEmpty(mIconPathList.get(position).getPath())) {
                        // -1 tells HandleIconOrVideo to append instead of replacing a slot.
                        mPosition = -1;   //点击+号或者增加的时候
                        mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
                    } else {
                        // The index is kept for oneClick, twoClick and threeClick, and a
                        // replacement picked after twoClick lands in this same slot.
                        mPosition = position;  //剩下的情况就判断点击的是第几个图片
                        mBottomMenuDialog.show(getSupportFragmentManager(), "bottom_dialog");
                    }
                } else {
                    List<SelectIconBean> datas = mAdapter.getData();
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        strings.add(datas.get(i).getPath().replaceAll("\\\\", "/").replaceAll("(?<!:)//", "/"));
                    }
                    // Type 0 marks remote paths; oneClick passes type 1 for local files.
                    showPictures(strings, position, 0);
                }
            }
        });
    }

    /**
     * 显示页面
     */
    private void showView() {
        // How-codes: 1001 creates, 1002 edits, 1003 only views and hides the right button, so it
        // cannot be submitted.
        switch (mActivityTypeBean.getHow()) {
            case 1001:
                setTitle("新建周报");
                setRightBg(R.drawable.selector_complete);
                break;
            case 1002:
                setTitle("编辑周报");
                setRightBg(R.drawable.selector_complete);
                break;
            case 1003:
                setTitle("查看周报");
                setRightGone();
                break;
        }

        // Where-codes come in pairs that share a section and Mold value: 10001/10004 sale (1),
        // 10002/10005 progress (2), 10003/10006 scene (3). Only the first of each pair also shows
        // the weekly report picker.
        switch (mActivityTypeBean.getWhere()) {
            case 10002:
                mLytWeeklyContent.setVisibility(View.VISIBLE);
                mLytWeeklyTitle.setVisibility(View.VISIBLE);
                llProgress.setVisibility(View.VISIBLE);
                where = 2;
                break;
            case 10003:
                mLytWeeklyContent.setVisibility(View.VISIBLE);
                mLytWeeklyTitle.setVisibility(View.VISIBLE);
                llScene.setVisibility(View.VISIBLE);
                where = 3;
                break;
            case 10001:
                mLytWeeklyContent.setVisibility(View.VISIBLE);
                mLytWeeklyTitle.setVisibility(View.VISIBLE);
                llSale.setVisibility(View.VISIBLE);
                where = 1;
                break;
            case 10005:
                llProgress.setVisibility(View.VISIBLE);
                where = 2;
                break;
            case 10006:
                llScene.setVisibility(View.VISIBLE);
                where = 3;
                break;
            case 10004:
                llSale.setVisibility(View.VISIBLE);
                where = 1;
                break;
        }

        // Edit and view modes fill the form from mTimeSheetBean; view mode also disables every
        // picker and input first.
        if (mActivityTypeBean.getHow() != 1001) {
            if (mActivityTypeBean.getHow() == 1003) {
                flyProjCode.setEnabled(false);
                flCustomer.setEnabled(false);
                flOpportunity.setEnabled(false);
                flScene.setEnabled(false);
                flTask.setEnabled(false);
                weeklyHourSeekBarAdapter.setCanEdit(false);
                flCity.setEnabled(false);
                describeExt.setEnabled(false);
                flState.setEnabled(false);
                mCanEdit = false;
                mIvSelectPicture.setVisibility(View.GONE);
                mSeekBar.setEnabled(false);
                mFlyWeekly.setEnabled(false);
            }
            if (mActivityTypeBean.getWhere() != 10003) {
                if (mActivityTypeBean.getWhere() != 10002) {
                    mActivityTypeBean.getWhere();
                }
            }
            // Must run before the form fields are filled. Existing attachments turn mCanEdit off,
            // so in edit mode too they cannot be changed.
            setPictureAndVideo();

            tvProjCode.setText(mTimeSheetBean.getProjectCode());
            tvCustomer.setText(mTimeSheetBean.getCustomer());
            tvOpportunity.setText(mTimeSheetBean.getOpportunity());
            tvScene.setText(mTimeSheetBean.getScName());
            tvState.setText(mTimeSheetBean.getSheetsName());
            // TaskRate is parsed as an int, so an existing sheet must carry a numeric rate string,
            // or parseInt throws.
            mSeekBar.setProgress(Integer.parseInt(mTimeSheetBean.getTaskRate()));
            tvCity.setText(mTimeSheetBean.getCity());
            describeExt.setText(mTimeSheetBean.getJobDesp());

            // Rebuilt from the sheet's Mon..Sun values in the same order and titles as initView,
            // so the submit switch still finds each day.
            weekHourSeekBeans = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                WeekHourSeekBean weekHourSeekBean = new WeekHourSeekBean();
                switch (i) {
                    case 1:
                        weekHourSeekBean.setHour(mTimeSheetBean.getMon());
                        break;
                    case 2:
                        weekHourSeekBean.setHour(mTimeSheetBean.getTue());
                        break;
                    case 3:
                        weekHourSeekBean.setHour(mTimeSheetBean.getWed());
                        break;
                    case 4:
                        weekHourSeekBean.setHour(mTimeSheetBean.getThu());
                        break;
                    case 5:
                        weekHourSeekBean.setHour(mTimeSheetBean.getFri());
                        break;
                    case 6:
                        weekHourSeekBean.setHour(mTimeSheetBean.getSat());
                        break;
                    case 7:
                        weekHourSeekBean.setHour(mTimeSheetBean.getSun());
                        break;
                }
                weekHourSeekBean.setTitle("星期" + getChinese(i));
                weekHourSeekBeans.add(weekHourSeekBean);
                // Runs on every pass, so the adapter holds all seven rows once the loop ends.
                weeklyHourSeekBarAdapter.replaceData(weekHourSeekBeans);
            }
        }
    }

    /**
     * 获取状态列表
     */
    private void getState() {
        JsonObject jsonObject = new JsonObject();
        // Sends an empty JSON body to the weekly endpoint; the reply fills mStatusBeans and
        // stateList.
        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "GetSheetStatus", jsonObject,
                new FreeUI_EntityCallBack<BaseResponseBean<SheetStatusBean>>(new TypeToken<BaseResponseBean<SheetStatusBean>>() {
                }.getType()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<SheetStatusBean>> response) {
                        if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                            // Replaced only on success. On failure it stays empty, and the status
                            // field then refuses with a toast.
                            stateList = new ArrayList<>();
                            mStatusBeans = response.body().getResponse().getBody().getSheetStatus();
                            // Keeps names in reply order so the popup position maps back to the
                            // matching id.
                            for (int i = 0; i < mStatusBeans.size(); i++) {
                                stateList.add(mStatusBeans.get(i).getName());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<BaseResponseBean<SheetStatusBean>> response) {
                        super.onError(response);
                        // The failure is logged under the method name that was requested.
                        loadError(response.getException(), "GetSheetStatus");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    /**
     * 显示大图
     *
     * @param url
     * @param position
     * @param type
     */
    private void showPictures(ArrayList<String> url, int position, int type) {
        Bundle bundle = new Bundle();
        // Keys read by the big-picture screen: list of paths, starting index and a type flag
        // telling remote from local.
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        bundle.putStringArrayList("data", url);
        startActivity(ShowBigPictureActivity.class, bundle);
    }

    /**
     * 设置图片和视频
     */
    private void setPictureAndVideo() {
        // An existing sheet shows either one video or a list of images. Both are read-only here,
        // so the picture button is hidden and mCanEdit cleared.
        if (mTimeSheetBean.getUrl() != null && mTimeSheetBean.getUrl().size() != 0) {
            mCanEdit = false;
            mIvSelectPicture.setVisibility(View.GONE);
            // Only the first URL decides the kind: if it contains ".mp4" the sheet is treated as a
            // video and its relative path is kept for playback.
            if (mTimeSheetBean.getUrl().get(0).getUrl().contains(".mp4")) {
                mLytVideo.setVisibility(View.GONE);
                mLytVideo.setVisibility(View.VISIBLE);
                mVideoPath = mTimeSheetBean.getUrl().get(0).getUrl();
            } else {
                mLytVideo.setVisibility(View.GONE);
                mRcyIcon.setVisibility(View.VISIBLE);
                mIconPathList = new ArrayList<>();
                for (int i = 0; i < mTimeSheetBean.getUrl().size(); i++) {
                    // Server paths are relative, so the OA base URL is prepended. No "+" item is
                    // added, so every grid tap goes to the viewer.
                    SelectIconBean selectIconBean = new SelectIconBean(0, Constant.BASE_OA_URL + mTimeSheetBean.getUrl().get(i).getUrl());
                    selectIconBean.setNoEdit(true);
                    mIconPathList.add(selectIconBean);
                }
                mAdapter.setNewData(mIconPathList);
            }
        }
    }

    /**
     * 获取周报列表
     */
    private void getWeekly() {
        // Requests reports from the first day of last month to the last day of this month, as
        // yyyy-MM-dd strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        //上月
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DATE, 1);
        String mLastTime = simpleDateFormat.format(calendar.getTime());

        //获得当月最后一天
        calendar = Calendar.getInstance();
        // getActualMaximum gives this month's real length, 28 to 31 days, so the end date is this
        // month's last day.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String mThisTime = simpleDateFormat.format(calendar.getTime());

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Type", 1);
        jsonObject.addProperty("Page", 1);
        // Fetches only the first page of 30 reports; later reports in the range never reach the
        // popup.
        jsonObject.addProperty("Size", 30);
        jsonObject.addProperty("StartDate", mLastTime);
        jsonObject.addProperty("EndDate", mThisTime);
        jsonObject.addProperty("OrderBy", "");

        NetUtils.getInstance().requestPostNetOA(this, "hiworkweek.ashx", "GetWeekReportList", jsonObject,
                new FreeUI_DialogEntityCallBack<BaseResponseBean<WeeklyListBean>>(new TypeToken<BaseResponseBean<WeeklyListBean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<WeeklyListBean>> response) {
                        if (response.body() != null && response.body().isSuccess(true, getSupportFragmentManager())) {
                            weeklyList = new ArrayList<>();
                            // Replaced only on success; if it stays empty, the weekly field
                            // refuses with a toast.
                            weeklyList = response.body().getResponse().getBody().getWeek();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<WeeklyListBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetWeekReportList");
                    }
                });
    }

    @OnClick({R.id.iv_select_picture, R.id.llBasicTitle, R.id.llTimeTitle, R.id.flCustomer, R.id.flOpportunity,
            R.id.flTask, R.id.flScene, R.id.tvRight, R.id.fly_proj_code, R.id.lyt_video, R.id.flCity, R.id.flState, R.id.fly_weekly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking media is allowed only while mCanEdit. mPosition is reset so the new photo is
            // appended, not swapped in.
            case R.id.ivSelectPicture:  //选择照片
                if (mCanEdit) {
                    mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
                    mPosition = -1;
                }
                break;
            case R.id.mLytVideo:     //点击视频
                if (mCanEdit) {
                    mBottomMenuDialog.show(getSupportFragmentManager(), "bottom_dialog");
                } else {
                    Bundle bundle = new Bundle();
                    // Backslashes become slashes, then every double slash collapses, before the
                    // path is joined to the OA base URL for the remote player.
                    String src = mVideoPath.replaceAll("\\\\", "/");
                    String path = src.replaceAll("//", "/");
                    bundle.putString("data", Constant.BASE_OA_URL + path);
                    startActivity(ShowBigVideoActivity.class, bundle);
                }

                break;
            //基本信息折叠
            case R.id.llBasicTitle:
                // Each title toggles its section; arrowAnimation gets 1 when collapsing and 2 when
                // expanding.
                if (llBasicContent.getVisibility() == View.VISIBLE) {
                    llBasicContent.setVisibility(View.GONE);
                    AnimationUtils.arrowAnimation(ivBasicArrow, 1);
                } else {
                    llBasicContent.setVisibility(View.VISIBLE);
                    AnimationUtils.arrowAnimation(ivBasicArrow, 2);
                }
                break;
            //时间轴折叠
            case R.id.llTimeTitle:
                if (llTimeContent.getVisibility() == View.VISIBLE) {
                    llTimeContent.setVisibility(View.GONE);
                    AnimationUtils.arrowAnimation(ivTimeArrow, 1);
                } else {
                    llTimeContent.setVisibility(View.VISIBLE);
                    AnimationUtils.arrowAnimation(ivTimeArrow, 2);
                }
                break;
            //城市
            case R.id.flCity:
                Bundle bundle10 = new Bundle();
                // Only a single city can be chosen; the result comes back as "checkCityInfo".
                bundle10.putBoolean("isMultiple", false);
                startActivityForResult(SelectCityActivity.class, REQUEST_SELECT_CITY, bundle10);
                break;
            //客户
            case R.id.flCustomer:
                Bundle bundle8 = new Bundle();
                // The same picker serves customers (type 0) and opportunities (type 1).
                // Opportunities are filtered by the customer name in "data", which is why a
                // customer is required first.
                bundle8.putInt("type", 0);
                startActivityForResult(SelectCustomerActivity.class, REQUEST_SELECT_CUSTOMER, bundle8);
                break;
            //机会
            case R.id.flOpportunity:
                if (TextUtils.isEmpty(tvCustomer.getText().toString())) {
                    showToast("请先选择客户!", false);
                    return;
                }
                Bundle bundle9 = new Bundle();
                bundle9.putInt("type", 1);
                bundle9.putString("data", tvCustomer.getText().toString());
                startActivityForResult(SelectCustomerActivity.class, REQUEST_SELECT_OPPORTUNITY, bundle9);
                break;
            //项目代码
            case R.id.fly_proj_code:
                startActivityForResult(SelectOaProjectCodeActivity.class, REQUEST_SELECT_PROJ_CODE);
                break;
            case R.id.flTask:

                // Tasks are listed per project code, so a code must be chosen first; picking a new
                // code later clears the task.
                if (TextUtils.isEmpty(tvProjCode.getText().toString())) {
                    showToast("请先选择项目代码!", false);
                    return;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("data", tvProjCode.getText().toString());
                startActivityForResult(SelectRedmineTaskActivity.class, REQUEST_SELECT_TASK, bundle2);
                break;
            case R.id.flScene:
                startActivityForResult(SelectSceneActivity.class, REQUEST_SELECT_SCENE);
                break;
            case R.id.flState:
                if (stateList.size() == 0) {
                    showToast("获取状态失败!", false);
                    return;
                }
                // The popup is built once from stateList as it was on the first tap, and later
                // taps only toggle it.
                if (statePop == null) {
                    statePop = PopUtils.getOneChoosePop(getApplicationContext(), flState.getWidth(), stateList,
                            ivState, (msg, position) -> {
                                // Status ids come as strings and are stored as an int; the text
                                // view shows the name, and submit sends the stored id.
                                mTimeSheetBean.setStatus(Integer.parseInt(mStatusBeans.get(position).getId()));
                                tvState.setText(msg);
                            });
                }
                if (statePop.isShowing()) {
                    statePop.dismiss();
                } else {
                    FreeApi_PopUtils.setArrowShow(ivState);
                    statePop.showAsDropDown(flState, 0, 0);
                }

                break;
            case R.id.fly_weekly:
                if (weeklyList.size() == 0) {
                    showToast("获取周报失败!", false);
                    return;
                }
                if (weeklyPop == null) {
                    // The text of the chosen report is stored in wrId and is sent as "Wrid" when
                    // creating.
                    weeklyPop = PopUtils.getManyContentPop(getApplicationContext(), flState.getWidth(), weeklyList,
                            mIvWeekly, new FreeUI_TextAndPositionCallback() {
                                @Override
                                public void onSuccess(String msg, int position) {
                                    mTvWeekly.setText(msg);
                                    wrId = msg;
                                }
                            });
                }
                if (weeklyPop.isShowing()) {
                    weeklyPop.dismiss();
                } else {
                    FreeApi_PopUtils.setArrowShow(mIvWeekly);
                    weeklyPop.showAsDropDown(mFlyWeekly, 0, 0);
                }
                break;
            case R.id.tvRight:

                // Validation order: weekly report (report-bound modes only), project code, status,
                // city, description; the first empty one stops submit with a toast.
                if (mActivityTypeBean != null && (mActivityTypeBean.getWhere() == 10003 || mActivityTypeBean.getWhere() == 10002 || mActivityTypeBean.getWhere() == 10001) && TextUtils.isEmpty(wrId)) {
                    showToast("请选择周报!", false);
                    return;
                }
                if (TextUtils.isEmpty(tvProjCode.getText().toString())) {
                    showToast("请选择项目代码!", false);
                    return;
                }
                if (TextUtils.isEmpty(tvState.getText().toString())) {
                    showToast("请选择状态!", false);
                    return;
                }

                if (TextUtils.isEmpty(tvCity.getText().toString())) {
                    showToast("请选择城市!", false);
                    return;
                }

                if (TextUtils.isEmpty(describeExt.getText().toString())) {
                    showToast("请输入工作内容!", false);
                    return;
                }
                // Copies each row's hour into the weekday field whose title matches. Rows with
                // other titles fill nothing but still add to mTotalHour.
                for (int i = 0; i < weeklyHourSeekBarAdapter.getData().size(); i++) {

                    switch (weeklyHourSeekBarAdapter.getData().get(i).getTitle()) {
                        case "星期一":
                            MondayHour = weeklyHourSeekBarAdapter.getData().get(i).getHour();
                            break;
                        case "星期二":
                            TuesdayHour = weeklyHourSeekBarAdapter.getData().get(i).getHour();
                            break;
                        case "星期三":
                            WednesdayHour = weeklyHourSeekBarAdapter.getData().get(i).getHour();
                            break;
                        case "星期四":
                            ThursdayHour = weeklyHourSeekBarAdapter.getData().get(i).getHour();
                            break;
                        case "星期五":
                            FridayHour = weeklyHourSeekBarAdapter.getData().get(i).getHour();
                            break;
                        case "星期六":
                            SaturdayHour = weeklyHourSeekBarAdapter.getData().get(i).getHour();
                            break;
                        case "星期日":
                            SundayHour = weeklyHourSeekBarAdapter.getData().get(i).getHour();
                            break;
                    }

                    // mTotalHour is added to on every submit press and is not part of the request.
                    mTotalHour = mTotalHour + weeklyHourSeekBarAdapter.getData().get(i).getHour();
                }

                // The method name sent to the server follows the mode: create for 1001, update for
                // every other mode.
                if (mActivityTypeBean.getHow() == 1001) {
                    createWeekSheet("AddDaliy");
                } else {
                    createWeekSheet("UpdateDaliy");
                }

                break;
        }
    }

    /**
     * 新建或更新周报日程表
     *
     * @param method
     */
    private void createWeekSheet(String method) {
        JsonObject jsonObject = new JsonObject();
        // A new sheet is linked to its weekly report by Wrid; an existing one is found by SheetID.
        if (mActivityTypeBean.getHow() == 1001) {
            jsonObject.addProperty("Wrid", wrId);
        } else {
            jsonObject.addProperty("SheetID", mTimeSheetBean.getId());
        }
        jsonObject.addProperty("Mold", where);
        jsonObject.addProperty("ProjectCode", tvProjCode.getText().toString());
        // Hours are doubles turned into strings, so 8 is sent as "8.0" and 7.5 as "7.5".
        jsonObject.addProperty("Mon", MondayHour + "");
        jsonObject.addProperty("Tue", TuesdayHour + "");
        jsonObject.addProperty("Wed", WednesdayHour + "");
        jsonObject.addProperty("Thu", ThursdayHour + "");
        jsonObject.addProperty("Fri", FridayHour + "");
        jsonObject.addProperty("Sat", SaturdayHour + "");
        jsonObject.addProperty("Sun", SundayHour + "");
        jsonObject.addProperty("TaskRate", mSeekBar.getProgress());
        jsonObject.addProperty("City", tvCity.getText().toString());
        jsonObject.addProperty("JobDesp", describeExt.getText().toString());

        jsonObject.addProperty("WorkChain", TaskId);
        jsonObject.addProperty("Opportunity", tvOpportunity.getText().toString());
        jsonObject.addProperty("Customer", tvCustomer.getText().toString());
        // Scene, RedmineID and Status come from the bean, which the pickers update. Text fields
        // are read from the views, where the pickers put names.
        jsonObject.addProperty("Scene", mTimeSheetBean.getScene());
        jsonObject.addProperty("RedmineID", mTimeSheetBean.getRedmineID());
        jsonObject.addProperty("Status", mTimeSheetBean.getStatus());

        // The form goes in one request together with every file in mFiles under the "AttachedFile"
        // field; an empty list means no attachment.
        NetUtils.getInstance().requestPostNetOAFiles(this, "hiworkweek.ashx", method, jsonObject, "AttachedFile",
                mFiles, new FreeUI_DialogEntityCallBack<BaseResponseBean<WeeklyListBean>>(new TypeToken<BaseResponseBean<WeeklyListBean>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<WeeklyListBean>> response) {

                        // On success the caller receives RESULT_OK and this screen closes.
                        if (response.body().isSuccess(false, getSupportFragmentManager())) {
                            showToast("提交成功", true);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<WeeklyListBean>> response) {
                        super.onError(response);
                        loadError(response.getException(), "GetWeekReportList");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the recorder's result is accepted without RESULT_OK; the other picker results are
        // handled only when the picker returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_TASK:
                    Bundle bundle = data.getExtras();
                    mSelectProjTask = (ZentaoTaskBean.TaskBean) bundle.getSerializable("data");
                    if (mSelectProjTask != null) {
                        tvTask.setText(mSelectProjTask.getName());
                        // If a description is already typed, the task's name replaces it only
                        // after the user confirms. In that case the task id is stored only on
                        // confirm, although the task text view is already updated.
                        if (describeExt.getText().toString().length() > 0) {
                            DialogUtils.getDialogWithMyConfirmCallBack("要将任务内容覆盖掉已经填写的内容吗？", new FreeUI_CommonCallback() {
                                @Override
                                public void onSuccess() {
                                    describeExt.setText(mSelectProjTask.getName());
                                    // Moves the cursor to the end of the inserted text.
                                    describeExt.setSelection(describeExt.getText().length());
                                    mTimeSheetBean.setRedmineID(Integer.parseInt(mSelectProjTask.getId()));
                                }
                            }).show(getSupportFragmentManager(), "dialog");
                        } else {
                            mTimeSheetBean.setRedmineID(Integer.parseInt(mSelectProjTask.getId()));
                            describeExt.setText(mSelectProjTask.getName());
                            describeExt.setSelection(describeExt.getText().length());
                        }
                    }

                    break;
                //选择客户
                case REQUEST_SELECT_CUSTOMER:
                    Bundle bundle8 = data.getExtras();
                    mWrmodelBean = (OpportunityCustomerBean.WrmodelBean) bundle8.getSerializable("data");
                    if (mWrmodelBean != null) {
                        // The "无" entry means no customer: it clears both customer and
                        // opportunity, since an opportunity depends on a customer.
                        if (mWrmodelBean.getClientName().equals("无")) {
                            tvCustomer.setText("");
                            tvOpportunity.setText("");
                        } else {
                            tvCustomer.setText(mWrmodelBean.getClientName());
                        }
                    }
                    break;
                case REQUEST_SELECT_OPPORTUNITY:
                    Bundle bundle4 = data.getExtras();
                    mWrmodelBean = (OpportunityCustomerBean.WrmodelBean) bundle4.getSerializable("data");
                    if (mWrmodelBean != null) {
                        // The same "无" entry clears only the opportunity.
                        if (mWrmodelBean.getOpportunityName().equals("无")) {
                            tvOpportunity.setText("");
                        } else {
                            tvOpportunity.setText(mWrmodelBean.getOpportunityName());
                        }
                    }
                    break;
                //选择项目代码
                case REQUEST_SELECT_PROJ_CODE:
                    Bundle bundle7 = data.getExtras();
                    mProjCodes = (OaProjectCodeBean.ProjectCodeBean) bundle7.getSerializable("checkProjCodes");
                    if (mProjCodes != null) {
                        // A new code makes the old task invalid, so the task text, the task id
                        // (reset to 0) and the description taken from it are cleared together.
                        tvProjCode.setText(mProjCodes.getCode());
                        tvTask.setText("");
                        mTimeSheetBean.setRedmineID(0);
                        describeExt.setText("");
                    }
                    break;

                case REQUEST_SELECT_SCENE:
                    Bundle bundle1 = data.getExtras();
                    mSelectScene = (SceneBean.Scene) bundle1.getSerializable("data");
                    if (mSelectScene != null) {
                        tvScene.setText(mSelectScene.getName());
                        // Scene ids come as strings and are stored as an int for the "Scene"
                        // field.
                        mTimeSheetBean.setScene(Integer.parseInt(mSelectScene.getId()));
                    }
                    break;
                case REQUEST_SELECT_CITY:
                    Bundle bundle6 = data.getExtras();
                    mCityInfo = (CitiesBean.CityInfo) bundle6.getSerializable("checkCityInfo");
                    if (mCityInfo != null) {
                        tvCity.setText(mCityInfo.getCityName());
                    }
                    break;
                case SelcectPictureDialog.REQUEST_CODE_LOCAL:
                    if (null != data) {
                        // Only the first selected item is used, since the album is opened for a
                        // single pick.
                        String path1 = Matisse.obtainPathResult(data).get(0);
                        HandleIconOrVideo(path1, SelcectPictureDialog.REQUEST_CODE_LOCAL);
                    }
                    break;
                case SelcectPictureDialog.REQUEST_CAMEAR:
                    // The camera writes to a shared file held by CameraUtils; its path is read
                    // back here.
                    HandleIconOrVideo(CameraUtils.file.getAbsolutePath(), SelcectPictureDialog.REQUEST_CAMEAR);
                    break;
            }
        } else if (requestCode == SelcectPictureDialog.REQUEST_VIDEO && data != null) {
            // 录像页面返回的结果码不是 RESULT_OK
            String path = data.getStringExtra("path");
            HandleIconOrVideo(path, SelcectPictureDialog.REQUEST_VIDEO);
        }
    }

    /**
     * 视频或者图片的逻辑操作
     *
     * @param path
     * @param requestCode
     */
    private void HandleIconOrVideo(String path, int requestCode) {
        // A path containing ".mp4" counts as a video; anything else counts as a photo. Photos and
        // video exclude each other, so picking one kind while the other is held only shows a
        // message.
        if (path.contains(".mp4")) {     //选择视频
            if (mSelectType == 0) { //如果当前选中的上照片，那么就不能选择视频
                showFileDialog("当前已选择照片，所以不能选择视频，请重新选择！");
            } else {
                mSelectType = 1;
                // Only album videos are size-checked; camera and recorder videos are accepted as
                // they are.
                if (requestCode == SelcectPictureDialog.REQUEST_CODE_LOCAL) {
                    File mFile = new File(path);
                    try {
                        // Bytes divided by 1024×1024 give megabytes; for example 15,728,640 bytes
                        // is 15.0 MB and is rejected, while 5,242,880 bytes is 5.0 MB and
                        // accepted.
                        double fileSizes = CameraUtils.getFileSizes(mFile) / (1024.0 * 1024.0);
                        if (fileSizes >= 10) {
                            // mSelectType was set to 1 before the check. With no file held yet it
                            // goes back to -1; with an earlier video held, that video stays.
                            if (mFiles.isEmpty()) {
                                mSelectType = -1;
                            }
                            showFileDialog("上传视频超过10M，无法上传！");
                        } else {
                            // Only one video is kept, so a replacement clears the list first.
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
                    mFiles.clear();
                    mFiles.add(new File(path));
                    mIvSelectPicture.setVisibility(View.GONE);
                    mLytVideo.setVisibility(View.VISIBLE);
                    mRcyIcon.setVisibility(View.GONE);
                }

            }
        } else { //选择图片
            if (mSelectType == 1) { //如果当前选中的视频，那么就不能选择图片
                showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！");
            } else {
                mSelectType = 0;
                mIvSelectPicture.setVisibility(View.GONE);
                mLytVideo.setVisibility(View.GONE);
                mRcyIcon.setVisibility(View.VISIBLE);
                // Appending: the trailing "+" is removed, the photo added, and "+" put back while
                // fewer than three photos exist. Tracing from empty: [p1,+], then [p1,p2,+], then
                // [p1,p2,p3] with no "+" slot left.
                if (mPosition == -1) {
                    //点击+号或者没有照片的时候
                    if (mIconPathList.size() > 0) {
                        mIconPathList.remove(mIconPathList.size() - 1);
                    }
                    mIconPathList.add(new SelectIconBean(1, path));
                    mFiles.add(new File(path));
                    if (mIconPathList.size() < 3) {
                        //如果当前的照片数少于3张那么需要加一张图片为+号
                        mIconPathList.add(new SelectIconBean(1, ""));
                    }
                } else {
                    //剩下的情况就判断点击的是第几个图片，然后直接设置成选中的图片就可以
                    mIconPathList.set(mPosition, new SelectIconBean(1, path));
                    // Replacing: mPosition came from a tap on a photo, and photos sit at the same
                    // index in both lists, so the file at that index is swapped as well.
                    mFiles.set(mPosition, new File(path));
                }
                // The adapter receives the whole list again so the grid shows the new or replaced
                // photo.
                mAdapter.replaceData(mIconPathList);
            }
        }
    }


    /**
     * 底部菜单的预览操作，需要传入点击的是哪张图片或者视频
     */
    @Override
    public void oneClick() { //预览
        // Previews the photos starting at the tapped one, or plays the single local video through
        // a file Uri.
        if (mSelectType == 0) {//代表选择了照片
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < mIconPathList.size(); i++) {
                // The list includes the trailing "+" entry, whose empty path is added as an empty
                // string.
                strings.add(mIconPathList.get(i).getPath().replaceAll("\\\\", "/").replaceAll("//", "/"));
            }
            showPictures(strings, mPosition, 1);

        } else if (mSelectType == 1) { //代表选择了视频
            Bundle bundle = new Bundle();
            bundle.putString("data", Uri.fromFile(mFiles.get(0)).toString());
            startActivity(ShowBigVideoActivity.class, bundle);
        }
    }

    @Override
    public void twoClick() {//更换
        // mPosition keeps its tapped index, so the photo picked next replaces that slot in
        // HandleIconOrVideo.
        mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
    }

    @Override
    public void threeClick() {//删除
        if (mSelectType == 0) {//代表选择了照片
            // Size 2 means one photo plus "+". Deleting it empties everything, clears the type so
            // a video may be chosen again, and brings back the picture button.
            if (mIconPathList.size() == 2) {     //如果当前只有一张照片，删除之后就需要重置
                mSelectType = -1;
                mIconPathList.clear();
                mFiles.clear();
                mAdapter.replaceData(mIconPathList);
                mIvSelectPicture.setVisibility(View.VISIBLE);
                mRcyIcon.setVisibility(View.GONE);
            } else {  //此时的集合最少是有2张及以上
                // With three photos and no "+", removing one leaves two photos, so a "+" is
                // appended: [p1,p2,p3] minus p1 gives [p2,p3,+]. From [p1,p2,+] removing p2 gives
                // [p1,+] and nothing is added.
                mIconPathList.remove(mPosition);
                if (mIconPathList.size() == 2) {
                    if (!mIconPathList.get(1).getPath().isEmpty()) {   //第二个条目不是加号时，需要补上加号
                        SelectIconBean selectIconBean = new SelectIconBean(1, "");
                        mIconPathList.add(selectIconBean);
                    }
                }
                // Uses the same index as the grid removal, since photos keep matching positions in
                // both lists.
                mFiles.remove(mPosition);
                mAdapter.replaceData(mIconPathList);
            }

        } else if (mSelectType == 1) { //代表选择了视频
            // Deleting the video clears the type and the upload list, so either kind can be picked
            // next.
            mSelectType = -1;
            mFiles.clear();
            mIvSelectPicture.setVisibility(View.VISIBLE);
            mLytVideo.setVisibility(View.GONE);
        }
    }

    /**
     * 拍照、相册选择或者录像
     *
     * @param type
     */
    @Override
    public void OnSuccess(String type) {
        // The dialog reports which source was chosen; each result returns to onActivityResult with
        // the matching request code.
        switch (type) {
            case "camera":
                CameraUtils.takePicture(this, SelcectPictureDialog.REQUEST_CAMEAR);
                break;
            case "album":
                // The dialog's static flag, set to true in initSelectPictureDialog, decides
                // whether the album also offers videos; either way one item is picked.
                if (SelcectPictureDialog.mSelectVideo) {
                    CameraUtils.selectPicAndTakePic(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                } else {
                    CameraUtils.selectPicFromLocal(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                }
                break;
            case "video":
                // Recording saves into the dialog's folder; the recorder's result is taken by the
                // non-OK branch of onActivityResult.
                FreeUI_CameraActivity.goCameraActivity(this, SelcectPictureDialog.fileFolderPath);
                break;
        }
    }

    @Override
    public void OnFailed(String error) {
        // Called when a permission for the chosen source is refused; the user may try again.
        showFileDialog("当前权限开启失败，请重试！");
    }

    @Override
    public void OnFailedNotAsking(String authority) {
        // Called when a permission was refused with "don't ask again", so the message points the
        // user to system settings.
        showFileDialog("当前权限开启失败，并且设置为不在询问，请去设置界面重新开启！");
    }

    /**
     * 数字变成汉字
     *
     * @param i
     * @return
     */
    private String getChinese(int i) {
        // Maps 1–6 to Chinese numerals and 7 to the Sunday character, giving the weekday titles
        // the submit switch matches. Any other input returns an empty string.
        String chinese = "";
        switch (i) {
            case 1:
                chinese = "一";
                break;
            case 2:
                chinese = "二";
                break;
            case 3:
                chinese = "三";
                break;
            case 4:
                chinese = "四";
                break;
            case 5:
                chinese = "五";
                break;
            case 6:
                chinese = "六";
                break;
            case 7:
                chinese = "日";
                break;
        }
        return chinese;
    }
}
