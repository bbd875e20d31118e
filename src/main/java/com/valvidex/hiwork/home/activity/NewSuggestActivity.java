/*
 * Builds a suggestion from a type, a content text and optional attachments, and posts them to
 * SuggestHandler.ashx's CreateSuggest as fields plus files. Attachments are either up to three
 * photos shown in a three-column grid or a single video, never both. mSelectType holds the mode
 * (-1 none, 0 photos, 1 video), and mIconPathList and mFiles run in parallel with one row per
 * file, with an empty-path row at the end while more photos can be added. A pick goes
 * SelcectPictureDialog → OnSuccess (camera, album or video recorder) → onActivityResult →
 * HandleIconOrVideo. The BottomMenuDialog's preview, replace and delete actions work on the row
 * stored in mPosition.
 */
package com.valvidex.hiwork.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.valvidex.hiwork.bean.SelectIconBean;
import com.valvidex.hiwork.bean.net.BaseResponseBean;
import com.valvidex.hiwork.home.adapter.SelectIconAdapter;
import com.valvidex.hiwork.mine.activity.ShowBigVideoActivity;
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
import com.lanletix.platform.ui.ui_pdaplatform.callback.FreeUI_DialogEntityCallBack;
import com.lanletix.platform.ui.ui_pdaplatform.dialog.FreeUI_GeneralPop;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_AddViewEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_PopUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StringUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建建议
 */

public class NewSuggestActivity extends BaseActivity implements BottomMenuDialog.BottomDialogClick, SelcectPictureDialog.CameraAndAlbumListener {
    @BindView(R.id.ivTypeArrow)
    ImageView ivTypeArrow;
    @BindView(R.id.flTypeLayout)
    FrameLayout flTypeLayout;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etSuggestContent)
    ClearEditText etSuggestContent;
    @BindView(R.id.mLytVideo)
    RelativeLayout mLytVideo;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.mRcyIcon)
    RecyclerView mRcyIcon;
    @BindView(R.id.toolbar_right_image)
    ImageView ivRight;
    @BindView(R.id.mIvSelectPicture)
    ImageView mIvSelectPicture;
    /**
     * Created on the first type-field click and reused after that, so its width is taken from
     * flTypeLayout at that moment.
     */
    private FreeUI_GeneralPop typePop;
    /**
     * Files sent as "AttachedFile" on submit: either a single video, or the photos at the same
     * indexes as their grid rows.
     */
    private List<File> mFiles;
    /**
     * Intent extra "data"; 0 locks the type, and any other value, including the default -1, leaves
     * the drop-down open.
     */
    private int type;
    BottomMenuDialog mBottomMenuDialog;
    SelcectPictureDialog mSelcectPictureDialog;
    /**
     * -1 nothing picked, 0 photos, 1 video; a mode only changes back to -1 after the last
     * attachment is deleted.
     */
    private int mSelectType = -1;
    /**
     * Grid row that the next pick replaces, or -1 when the next picked photo should be appended.
     */
    private int mPosition = -1;
    private SelectIconAdapter mAdapter;
    /**
     * Grid rows: photo paths followed by an empty-path add row while fewer than three photos
     * exist, e.g. [p1, p2, add] or [p1, p2, p3].
     */
    private ArrayList<SelectIconBean> mIconPathList;
    /*选择照片请求*/
    public static final int REQUEST_SELECT_PICTURE = 1001;
    /*选择视频请求*/
    public static final int REQUEST_SELECT_VIDEO = 1002;

    @Override
    protected void initView() {
        ivRight.setImageResource(R.drawable.selector_complete);
        setTitle("新建建议");
        // A value of 0 fixes the type to the HiWork entry and disables the drop-down by disabling
        // its frame and hiding its arrow.
        type = getIntent().getIntExtra("data", -1);
        if (type == 0) {
            tvType.setText("HiWork相关");
            flTypeLayout.setEnabled(false);
            ivTypeArrow.setVisibility(View.GONE);
        }
        initSelectPictureDialog();
        initBottomMenuDialog();
        initSelectIcon();
    }

    private void initSelectIcon() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRcyIcon.setLayoutManager(layoutManager);
        // Starts with no data; rows appear only after the first photo goes through replaceData.
        mAdapter = new SelectIconAdapter(null);
        mRcyIcon.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty-path row is the add slot, so a click on it opens the picker in append
                // mode, while a click on a photo stores its row for the menu actions.
                if (TextUtils.isEmpty(mIconPathList.get(position).getPath())) {//没有添加图标 只有最后一个加号 所以点击的默认是加号 添加图标
                    mPosition = -1;
                    mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
                } else {//在后面点击 所以点击的默认是 操作图标
                    mPosition = position;
                    mBottomMenuDialog.show(getSupportFragmentManager(), "bottom_dialog");
                }
            }
        });
    }

    private void initSelectPictureDialog() {
        mSelcectPictureDialog = new SelcectPictureDialog();
        mSelcectPictureDialog.setTitle("选择照片或者视频");
        mSelcectPictureDialog.setOnCameraAndAlbumListener(this);
        // Both flags let the picker offer videos as well as photos, which is why HandleIconOrVideo
        // must sort the result by its path.
        mSelcectPictureDialog.setSelectVideo(true);
        mSelcectPictureDialog.setRecordVideo(true);
    }

    private void initBottomMenuDialog() {
        mBottomMenuDialog = new BottomMenuDialog();
        mBottomMenuDialog.setTitle("请选择你要做的操作");
        mBottomMenuDialog.setOneText("预览");
        mBottomMenuDialog.setTwoText("更换");
        mBottomMenuDialog.setThreeText("删除");
        mBottomMenuDialog.setOnBottomDialogClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_new_suggest;
    }

    @Override
    protected FreeUI_AddViewEntity getBaseEntity() {
        return null;
    }

    @Override
    protected void initData() {
        mFiles = new ArrayList<>();
        mIconPathList = new ArrayList<>();
    }


    @OnClick({R.id.toolbar_right_image, R.id.flTypeLayout, R.id.mIvSelectPicture, R.id.mLytVideo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flTypeLayout:
                if (typePop == null) {
                    List<String> one = new ArrayList<>();
                    one.add("HiWork相关");
                    one.add("企业相关");
                    // The selected text is written straight into tvType, which submit later reads
                    // as the suggestion subject.
                    typePop = PopUtils.getOneChoosePop(getApplicationContext(), flTypeLayout.getWidth(), one, ivTypeArrow,
                            (text, position) -> tvType.setText(text));
                }
                // The same click toggles the pop-up, dismissing it if it is open.
                if (typePop.isShowing()) {
                    typePop.dismiss();
                } else {
                    FreeApi_PopUtils.setArrowShow(ivTypeArrow);
                    typePop.showAsDropDown(flTypeLayout, 0, 0);
                }
                break;
            case R.id.toolbar_right_image:
                submit();
                break;
            case R.id.mIvSelectPicture:
                mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
                // The select-picture button is only visible while nothing is attached, so a pick
                // from here always appends.
                mPosition = -1;
                break;
            case R.id.mLytVideo:
                // Shown only while a video is attached; mPosition is not set, and the menu's video
                // actions use mFiles index 0.
                mBottomMenuDialog.show(getSupportFragmentManager(), "picture_dialog");
                break;
        }
    }

    private void submit() {
        // This local string shadows the int field type; validation and the request use the
        // displayed text.
        String type = tvType.getText().toString().trim();
        String content = etSuggestContent.getText().toString().trim();
        if (FreeApi_StringUtils.isEmpty(type)) {
            showToast("建议类型不能为空", false);
            return;
        }
        if (FreeApi_StringUtils.isEmpty(content)) {
            showToast("建议内容不能为空", false);
            etSuggestContent.requestFocus();
            return;
        }
        JsonObject object = new JsonObject();
        // Anonymous is always sent as 1, and mFiles, which may be empty, goes as the
        // "AttachedFile" parts.
        object.addProperty("Anonymous", 1);
        object.addProperty("SuggestSubject", type);
        object.addProperty("SuggestContent", content);
        NetUtils.getInstance().requestPostNetFiles(this, "SuggestHandler.ashx", "CreateSuggest", object, "AttachedFile",
                mFiles, new FreeUI_DialogEntityCallBack<BaseResponseBean<?>>(new TypeToken<BaseResponseBean<?>>() {
                }.getType(), getSupportFragmentManager(), this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean<?>> response) {
                        super.onSuccess(response);
                        BaseResponseBean<?> body = response.body();
                        // Only a body that isSuccess accepts sets RESULT_OK; the screen closes
                        // once the user confirms the success dialog.
                        if (body.isSuccess(false, getSupportFragmentManager())) {
                            setResult(RESULT_OK);
                            DialogUtils.getDialogWithMyConfirmCallBack("提交成功", () -> finish()).show(getSupportFragmentManager(), "SUBMIT");
                        }
                    }

                    @Override
                    public void onError(Response<BaseResponseBean<?>> response) {
                        super.onError(response);
                        LoadErrow(response.getException());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SelcectPictureDialog.REQUEST_CAMEAR:
                if (resultCode == RESULT_OK) {
                    // The photo location comes from CameraUtils.file, not from data, so only the
                    // result code is checked here.
                    HandleIconOrVideo(CameraUtils.file.getAbsolutePath(), requestCode);
                }
                break;
            case SelcectPictureDialog.REQUEST_VIDEO:
                //拍照回调
                if (data != null) {
                    String path = data.getStringExtra("path");
                    HandleIconOrVideo(path, requestCode);
                }
                break;
            case SelcectPictureDialog.REQUEST_CODE_LOCAL:
                //选择图片或者视频
                if (data != null) {
                    //选择图片或者视频回调
                    List<String> paths = Matisse.obtainPathResult(data);
                    // Only the first chosen path is handled; an empty result list would throw
                    // here.
                    String path = paths.get(0);
                    HandleIconOrVideo(path, requestCode);
                }
                break;
        }
    }

    private void HandleIconOrVideo(String path, int requestCode) {
        // A path counts as video if it contains ".mp4" anywhere, and any other path is treated as
        // a photo.
        if (path.contains(".mp4")) {//视频
            if (mSelectType == 0) {
                showFileDialog("当前已选择照片，所以不能选择视频，请重新选择！");
                return;
            }
            // Only album videos are size-checked; recorded videos skip the limit.
            if (requestCode == SelcectPictureDialog.REQUEST_CODE_LOCAL) {
                File file = new File(path);
                try {
                    // Bytes to megabytes: 15,728,640 bytes / 1,048,576 = 15.0, which is above 10
                    // and is rejected.
                    double filePath = CameraUtils.getFileSizes(file) / (1024.0 * 1024);
                    if (filePath > 10) {
                        showFileDialog("上传视频超过10M，无法上传！");
                        return;
                    }
                    // A new video replaces whatever file was held, so the replace action in video
                    // mode swaps the single video.
                    mFiles.clear();
                    mFiles.add(new File(path));
                    mSelectType = 1;
                    mIvSelectPicture.setVisibility(View.GONE);
                    mLytVideo.setVisibility(View.VISIBLE);
                    mRcyIcon.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mFiles.clear();
                mFiles.add(new File(path));
                mSelectType = 1;
                mIvSelectPicture.setVisibility(View.GONE);
                mLytVideo.setVisibility(View.VISIBLE);
                mRcyIcon.setVisibility(View.GONE);
            }
        } else {
            if (mSelectType == 1) {
                showFileDialog("当前已选择视频，所以不能选择照片，请重新选择！");
                return;
            }
            mSelectType = 0;
            mIvSelectPicture.setVisibility(View.GONE);
            mLytVideo.setVisibility(View.GONE);
            mRcyIcon.setVisibility(View.VISIBLE);
            // Append: drop the trailing add row, add the photo and its file, then restore the add
            // row only if fewer than three rows remain, e.g. [p1, add] → [p1, p2, add], and [p1,
            // p2, add] → [p1, p2, p3].
            if (mPosition == -1) {//无意义点击 目的在于添加图片
                if (mIconPathList.size() > 0)
                    mIconPathList.remove(mIconPathList.size() - 1);
                SelectIconBean selectIconBean = new SelectIconBean(1, path);
                mIconPathList.add(selectIconBean);
                mFiles.add(new File(path));
                if (mIconPathList.size() < 3) {
                    SelectIconBean bean = new SelectIconBean(1, "");
                    mIconPathList.add(bean);
                }
            } else {//证明操作图片 重新选择图标 即替换
                SelectIconBean selectIconBean = new SelectIconBean(1, path);
                // Replace keeps both lists aligned by writing the same index in each; the add row
                // is never at mPosition, because clicking it sets -1.
                mIconPathList.set(mPosition, selectIconBean);
                mFiles.set(mPosition, new File(path));
            }
            mAdapter.replaceData(mIconPathList);
        }
    }

    @Override
    public void oneClick() {
        // Preview of a photo sends a one-item path list with type 1; a video is passed as a file
        // URI string of its single file.
        if (mSelectType == 0) {
            ArrayList<String> stringList = new ArrayList<>();
            stringList.add(mIconPathList.get(mPosition).getPath());
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putStringArrayList("data", stringList);
            startActivity(ShowBigPictureActivity.class, bundle);
        } else if (mSelectType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("data", Uri.fromFile(mFiles.get(0)).toString());
            startActivity(ShowBigVideoActivity.class, bundle);
        }
    }

    @Override
    public void twoClick() {
        mSelcectPictureDialog.show(getSupportFragmentManager(), "picture_dialog");
    }

    @Override
    public void threeClick() {
        if (mSelectType == 0) {//照片
            // Two rows here means one photo plus the add row, so deleting it clears everything and
            // brings the select-picture button back.
            if (mIconPathList.size() == 2) {//只有加号和删除的图片
                mSelectType = -1;
                mIconPathList.clear();
                mFiles.clear();
                mAdapter.replaceData(mIconPathList);
                mIvSelectPicture.setVisibility(View.VISIBLE);
                mRcyIcon.setVisibility(View.GONE);
            } else {
                // Deleting from three full photos leaves two rows with a photo at index 1, so the
                // add row is restored, e.g. [p1, p2, p3] minus p2 → [p1, p3, add]; [p1, p2, add]
                // minus p1 stays [p2, add].
                mIconPathList.remove(mPosition);
                if (mIconPathList.size() == 2 && !mIconPathList.get(1).getPath().isEmpty()) {
                    SelectIconBean bean = new SelectIconBean(1, "");
                    mIconPathList.add(bean);
                }
                mFiles.remove(mPosition);
                mAdapter.replaceData(mIconPathList);
            }
        } else if (mSelectType == 1) {//视频
            // Video delete resets the mode and shows the select button again; the grid is not
            // touched because it was hidden in video mode.
            mSelectType = -1;
            mFiles.clear();
            mIvSelectPicture.setVisibility(View.VISIBLE);
            mLytVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnSuccess(String so) {
        // The key names the source the user chose in the picker dialog; each launch returns
        // through onActivityResult with the matching request code.
        switch (so) {
            case "video":
                FreeUI_CameraActivity.goCameraActivity(this, SelcectPictureDialog.fileFolderPath);
                break;
            case "album": {
                //相册选择或者选择照片的逻辑
                if (SelcectPictureDialog.mSelectVideo) {//允许同时选择视频和照片
                    CameraUtils.selectPicAndTakePic(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                } else {//不允许同时选择视频和照片
                    CameraUtils.selectPicFromLocal(this, SelcectPictureDialog.REQUEST_CODE_LOCAL, 1);
                }
                break;
            }
            case "camera": {
                //系统拍照逻辑
                CameraUtils.takePicture(this, SelcectPictureDialog.REQUEST_CAMEAR);
                break;
            }
        }
    }

    @Override
    public void OnFailed(String so) {
        // Called when the permission request for the chosen source is denied.
        showFileDialog( "当前权限开启失败，请重试！");
    }

    @Override
    public void OnFailedNotAsking(String so) {
        // Called when the permission was denied with no further asking, so the user is pointed to
        // the system settings.
        showFileDialog( "当前权限开启失败，并且设置为不在询问，请去设置界面重新开启！");
    }
}
