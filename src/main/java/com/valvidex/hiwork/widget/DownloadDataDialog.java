/*
 * Shows a centred, non-cancelable dialog for one attached file that either downloads it with
 * OkDownload into a local folder or, when its path ends in pdf, opens its server URL in
 * PdfViewActivity. An instance built with a Context needs setData and setView before show.
 * onSaveInstanceState and onCreate carry the folder, layout id and file bean across re-creation.
 * Pressing download deletes any old copy, flips the main panel with a 3D rotation to the progress
 * panel, and starts the task once the flip finishes. The registered DownloadListener drives the
 * progress bar, the retry button and the closing of the dialog, and onDestroyView unregisters and
 * removes the task.
 */
package com.valvidex.hiwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.base.Constant;
import com.valvidex.hiwork.saleTriangle.activity.PdfViewActivity;
import com.valvidex.hiwork.saleTriangle.bean.SaleChanceDetailsBean;
import com.valvidex.hiwork.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_FileUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;
import com.lanletix.platform.ui.ui_pdaplatform.view.FreeUI_Rotate3dAnimation;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 资料下载弹窗
 */

public class DownloadDataDialog extends AppCompatDialogFragment {

    private LinearLayout llMain;
    private int mViewId;
    private TextView tvProgress;
    private ProgressBar progressBar;
    /**
     * Built by initDownload on the first download press and null until then, which is why retry
     * and onDestroyView check it.
     */
    private DownloadTask task;
    /**
     * Full target path, made of the folder plus the last segment of the file name. The download
     * press deletes any existing file here first.
     */
    private String savePath;
    private LinearLayout lytControl;
    private LinearLayout lytDownload;
    /**
     * Set by onFinish; onDestroyView reads it to decide whether the downloaded file is kept.
     */
    private boolean isFinish = false;
    private TextView tvRetry;
    private String fileFolderPath;
    private SaleChanceDetailsBean.DataOneBean.ExtFilesBean fileData;
    private Context mContext;
    private TextView  tvLook;

    public DownloadDataDialog() {
    }

    /**
     * The download folder is resolved once here (kept in the saved state when the system
     * re-creates the dialog) and reused for both the save path and the OkDownload folder.
     */
    public DownloadDataDialog(Context context) {
       mContext=context;
        fileFolderPath = FileUtils.getDownloadDataPath(mContext);
    }

    public void setData(SaleChanceDetailsBean.DataOneBean.ExtFilesBean fileData){
        this.fileData=fileData;
    }


    /**
     * @param viewId 自定义dialog加载的view
     */
    public void setView(int viewId){
        mViewId=viewId;
    }

    /**
     * Adds the fragment only when it is not already added, so a second call while it is showing
     * does nothing. commitAllowingStateLoss avoids the exception a normal commit throws after the
     * host's state is saved.
     */
    public void show(FragmentManager manager, String tag){
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * When the system re-creates the dialog through the no-argument constructor, the context comes
     * from the fragment itself, and the folder, view and file from the state saved below.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mContext = requireContext();
            fileFolderPath = savedInstanceState.getString("fileFolderPath");
            mViewId = savedInstanceState.getInt("viewId");
            fileData = (SaleChanceDetailsBean.DataOneBean.ExtFilesBean) savedInstanceState.getSerializable("fileData");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileFolderPath", fileFolderPath);
        outState.putInt("viewId", mViewId);
        outState.putSerializable("fileData", fileData);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 80% of the stored screen width, so 1080 px becomes 864 px; height follows
            // the content.
            dialog.getWindow().setLayout((int) (FreeApi_StaticMembers.SCREEN_WIDTH * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters by the same tag used in initDownload, so the listener stops touching views
        // that are being destroyed.
        if(task!=null){
            task.unRegister("down_data");
            //如果下载完成，则只移除tag，如果没有完成，则需要移除和删除任务
            task.remove(!isFinish);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // mViewId must be a valid layout set through setView or restored in onCreate. The root is
        // inflated without a parent, and onStart sets the window size instead.
        View view = inflater.inflate(mViewId, null);

        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialog);
        //点击外部不消失
        getDialog().setCanceledOnTouchOutside(false);
        // setCancelable(false) also blocks the back key, so the dialog closes only through
        // ivClose, tvLook or a finished download.
        getDialog().setCancelable(false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
      ImageView  ivClose = view.findViewById(R.id.ivClose);
        tvProgress = view.findViewById(R.id.tvProgress);
        TextView tvDown = view.findViewById(R.id.tvDownLoad);
        tvRetry = view.findViewById(R.id.tvRetry);
        tvLook=view.findViewById(R.id.tvLook);
        TextView tvSavePath = view.findViewById(R.id.tvSavePath);
        progressBar = view.findViewById(R.id.progressbar);
        llMain = view.findViewById(R.id.linearLayout1);
        lytControl = view.findViewById(R.id.lytControl);
        lytDownload = view.findViewById(R.id.lytDownload);
        // fileData must be set before the view is created, because both savePath and the pdf check
        // read it.
        savePath = fileFolderPath + "/" + getSaveFileName();
        // The preview button appears only for paths ending in pdf; with a null path its visibility
        // stays as the layout defines.
        if(fileData.getFilePath()!=null){
            if(fileData.getFilePath().endsWith("pdf")){
                tvLook.setVisibility(View.VISIBLE);
            }else {
                tvLook.setVisibility(View.GONE);
            }
        }

        // Retry restarts the existing task and has no effect before the first download press.
        tvRetry.setOnClickListener(v -> {
            if (task != null) {
                task.start();
            }
        });
//点击关闭
        ivClose.setOnClickListener(v -> {
                    dismiss();
                }
        );

//点击下载
        tvDown.setOnClickListener(v -> {
            // An old copy is removed so the new download can write under the same name. The flip
            // starts before initDownload, but the task is started only in the flip's end callback,
            // and by then initDownload has built it in this same click.
            if (new File(savePath).exists()) {
                new File(savePath).delete();
            }
            startAnAnimation();
            initDownload();

        });
        tvLook.setOnClickListener(v -> {
            // The preview URL joins the server base, the sales3/file/ segment and the file path.
            // It is passed to PdfViewActivity under the pdfPath key, and the dialog then closes.
            String path= Constant.BASE_SALE_THREE_JAVA_URL + "/sales3/file/"+fileData.getFilePath();
                Intent intent=new Intent(mContext, PdfViewActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("pdfPath",path);
                intent.putExtras(bundle);
                startActivity(intent);
              dismiss();

        });

        tvSavePath.setText("资料储存地址："+savePath);


        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 翻转动画
     */
    private void startAnAnimation() {
        // The download panel takes the control panel's current height, so swapping the panels does
        // not resize the dialog.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lytDownload.getLayoutParams();
        layoutParams.height = lytControl.getHeight();
        lytDownload.setLayoutParams(layoutParams);
        /*
         * 构造一个旋转动画对象 各项参数含义： 第1个参数：旋转开始的角度 第2个参数：旋转结束的角度 第3个参数: X轴中心点坐标，这里始终是中心点
         * 第4个参数；Y轴中心点坐标 第5个参数：深度 第6个参数：是否扭曲
         */
        final float centerX = llMain.getWidth() / 2.0f;
        final float centerY = llMain.getHeight() / 2.0f;

        // First half of the flip: 0 to 90 degrees in 200 ms around the centre of llMain, ending
        // edge-on so the panel swap is not seen.
        FreeUI_Rotate3dAnimation animation = new FreeUI_Rotate3dAnimation(0, 90, centerX, centerY, 310.0f, true);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateInterpolator());
        // 保持旋转后效果
        animation.setFillAfter(true);
        llMain.startAnimation(animation);
        // 设置监听
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Panels are swapped while edge-on, then a 270 to 360 degree turn in 100 ms brings
                // the new panel into view. The centre is measured again for the swapped content.
                lytControl.setVisibility(View.GONE);
                lytDownload.setVisibility(View.VISIBLE);

                float centerX = llMain.getWidth() / 2.0f;
                float centerY = llMain.getHeight() / 2.0f;
                /**
                 * 构造一个旋转动画对象 各项参数含义： 第1个参数：旋转开始的角度 第2个参数：旋转结束的角度 第3个参数: X轴中心点坐标，这里始终是中心点
                 * 第4个参数；Y轴中心点坐标 第5个参数：深度 第6个参数：是否扭曲
                 */
                FreeUI_Rotate3dAnimation backAnimation = new FreeUI_Rotate3dAnimation(270, 360, centerX, centerY, 310.0f,
                        false);
                backAnimation.setDuration(100);
                // 保持旋转后效果
                backAnimation.setFillAfter(true);
                backAnimation.setInterpolator(new AccelerateInterpolator());
                llMain.startAnimation(backAnimation);

                // 设置监听
                backAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The download begins only after the flip completes; initDownload assigned
                        // task in the click that started the flip.
                        task.start();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });


    }

    /**
     * OkServer下载
     */
    private void initDownload() {
        // Creates the folder if needed, then builds a task tagged down_data that is saved to
        // OkDownload's store and writes to fileFolderPath under getSaveFileName(). The task is not
        // started here; the end of the flip or a retry starts it.
        File dir =new File(fileFolderPath);
        if(!dir.exists()){
            dir.mkdirs();
        }
        task = OkDownload.request("down_data", OkGo.<File>get(Constant.BASE_SALE_THREE_JAVA_URL + "sales3/file/" +  fileData.getFilePath()))
                .save()
                .folder(fileFolderPath)
                .fileName(getSaveFileName())
                .register(new DownloadListener("down_data") {

                    @Override
                    public void onStart(Progress progress) {
                        tvRetry.setVisibility(View.GONE);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // An unknown total size (0 or less) is skipped, which also avoids dividing
                        // by zero. The ##% pattern multiplies by 100 and rounds to a whole
                        // percent, so 512 of 2048 bytes gives 0.25 and shows 25%.
                        if (progress.totalSize > 0) {
                            progressBar.setMax((int) progress.totalSize);
                            progressBar.setProgress((int) progress.currentSize);

                            double pro = progress.currentSize * 1.0 / (progress.totalSize * 1.0);

                            DecimalFormat decimalFormat = new DecimalFormat( "##%");

                            tvProgress.setText(decimalFormat.format(pro));
                        }
                    }

                    @Override
                    public void onError(Progress progress) {
                        // On failure a toast and a log entry are made and retry is shown; the same
                        // task stays in place for retry to restart.
                        FreeApi_ToastUtils.showFreeToast(getString(R.string.update_fail),
                                getActivity(), false, 0);
                        FreeApi_LogUtils.saveErrorMessages(progress.exception, "资料下载失败");
                       tvRetry.setVisibility(View.VISIBLE);



                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // isFinish is set before dismissing, so onDestroyView removes only the
                        // task record and keeps the file.
                        isFinish = true;
                        dismissAllowingStateLoss();
                        FreeApi_ToastUtils.showFreeToast(getString(R.string.update_complete),
                                getActivity(), true, 0);


                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });

    }

    /**
     * 取文件名的最后一段，保证文件保存在下载目录中
     */
    private String getSaveFileName() {
        // Only the last path segment is used, so a name like docs/2/report.pdf is saved as
        // report.pdf inside fileFolderPath. A null name returns null.
        String name = fileData.getFileName();
        if (name == null) {
            return null;
        }
        return new File(name).getName();
    }

    /**
     * Closes the dialog, then asks FreeApi_FileUtils to open the file at savePath.
     */
    private void openApk() {
        dismiss();
        FreeApi_FileUtils.openFile(getActivity(), new File(savePath));
    }

}
