/*
 * An update dialog that shows a new app version's details, and on confirmation flips its panel
 * with a 3D rotation and downloads the APK through OkDownload, then opens the downloaded file and
 * closes itself. The Context constructor chooses the download folder. setData and setView must be
 * called before the fragment is shown, because onCreateView inflates mViewId and onViewCreated
 * reads updateVersionBean. Folder, layout id and version data survive recreation through
 * onSaveInstanceState and onCreate. The DownloadTask built in initDownload is shared by the retry
 * button, the animation end and onDestroyView, which unregisters its listener and removes it.
 */
package com.valvidex.hiwork.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidex.hiwork.R;
import com.valvidex.hiwork.bean.UpdateVersionBean;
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

public class DownloadFragmentDialog extends AppCompatDialogFragment {
    private Context mContext;
    private int mViewId;
    private UpdateVersionBean updateVersionBean;
    /**
     * Stays null until the confirm button runs initDownload, which is why the retry handler and
     * onDestroyView check it before use.
     */
    private DownloadTask task;
    /**
     * Built in onViewCreated from the folder and apkFileName(), so it names the same file that
     * initDownload tells OkDownload to write. It is used to delete an older copy before
     * downloading and to open the file afterwards.
     */
    private String savePath;
    private TextView btnRe;
    private String fileFolderPath;
    /**
     * Set only in onFinish; onDestroyView passes its negation to task.remove, so remove gets true
     * while the download is incomplete and false once it has finished.
     */
    private boolean isFinish = false;
    private RelativeLayout llDownload;
    private LinearLayout llDownloadTips;
    private LinearLayout llMain;
    private TextView tvProgress;
    private ProgressBar progressBar;

    /**
     * Leaves mContext and fileFolderPath unset; they are filled only when onCreate receives a
     * saved state.
     */
    public DownloadFragmentDialog(){
    }
    public DownloadFragmentDialog(Context mContext){
        this.mContext=mContext;
        // Either branch only yields a path string; initDownload creates the directory with mkdirs
        // when it does not exist yet.
        if (FileUtils.isAndroidQ()){//安卓10及以上使用应用专属目录
           fileFolderPath = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)+ File.separator+"apk_download"+ File.separator;
        }else {
            fileFolderPath= FreeApi_StaticMembers.ROOT_PATH+ "/"+FreeApi_StaticMembers.DOWN_PATH;
        }
    }
    public void setData(UpdateVersionBean updateVersionBean) {
        this.updateVersionBean=updateVersionBean;
    }
    public void setView(int id){
        this.mViewId=id;
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips the transaction when the fragment is already added, so repeated show calls do not
        // add it twice; commitAllowingStateLoss also lets show run after the host saved its state.
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        //设置宽度
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Width is 80% of the stored screen width, e.g. 1080 px gives 864 px, and height wraps
            // content; this is done in onStart because the dialog window is ready by then.
            dialog.getWindow().setLayout((int) ((double) (FreeApi_StaticMembers.SCREEN_WIDTH) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same "down_new_version" tag that the listener was registered with in
        // initDownload.
        if (task != null) {
            task.unRegister("down_new_version");
            task.remove(!isFinish);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the window size set in onStart, not the root's XML layout
        // params, decides the width.
        View view = inflater.inflate(mViewId, null);
        //设置Dialog显示的位置
        getDialog().getWindow().setGravity(Gravity.CENTER);
        //去除window背景色
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialog);//dialog弹出和消失的动画
        getDialog().setCanceledOnTouchOutside(false);
        // With both outside touch and back disabled, the dialog closes only through ivClose or
        // after a finished download.
        getDialog().setCancelable(false);//按返回键不会让屏幕消失
        return view;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView ivClose= view.findViewById(R.id.ivClose);
        TextView tvVersion= view.findViewById(R.id.tvVersion);
        TextView tvCurrentVersion= view.findViewById(R.id.tvCurrentVersion);
        TextView tvUpdateDesc= view.findViewById(R.id.tvUpdateDesc);
        tvProgress= view.findViewById(R.id.tvProgress);
        TextView btnConfirm= view.findViewById(R.id.btnConfirm);
        btnRe= view.findViewById(R.id.btnRe);
        progressBar= view.findViewById(R.id.progressBar);
        llMain= view.findViewById(R.id.llMain);
        llDownloadTips= view.findViewById(R.id.llDownloadTips);
        llDownload= view.findViewById(R.id.llDownload);

        // Needs updateVersionBean from setData or restored state; a null bean fails here.
        tvUpdateDesc.setText(updateVersionBean.getApkUpdateDesc());
        tvVersion.setText(String.valueOf(updateVersionBean.getApkVersion()));
        tvCurrentVersion.setText(String.valueOf(updateVersionBean.getCurrentVersion()));
        savePath=fileFolderPath+"/"+ apkFileName();

        // Restarts the existing task; the button is hidden in onStart and shown again only by
        // onError.
        btnRe.setOnClickListener(v -> {
            if (task != null)
                task.start();
        });
        ivClose.setOnClickListener(v -> dismiss());
        btnConfirm.setOnClickListener(v ->{
            // Removing an earlier file at savePath keeps the new download from starting on top of
            // an old file of the same name.
            if (new File(savePath).exists())
                new File(savePath).delete();
            // initDownload runs right after the animation starts, so the task exists well before
            // the second rotation's end listener calls task.start() about 300 ms later.
            startAnAnimation();
            initDownload();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created by the system through the no-argument constructor: the context comes from
        // the fragment itself, the folder, view and version from the state saved below.
        if (savedInstanceState != null) {
            // On recreation the context is taken from the attached fragment, since the no-argument
            // constructor left it unset.
            mContext = requireContext();
            fileFolderPath = savedInstanceState.getString("fileFolderPath");
            mViewId = savedInstanceState.getInt("viewId");
            // The bean is stored with putSerializable, so UpdateVersionBean must be Serializable
            // for this cast to succeed.
            updateVersionBean = (UpdateVersionBean) savedInstanceState.getSerializable("updateVersionBean");
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileFolderPath", fileFolderPath);
        outState.putInt("viewId", mViewId);
        outState.putSerializable("updateVersionBean", updateVersionBean);
    }
    private void startAnAnimation() {
        // The cast requires llDownload's parent to be a LinearLayout; copying the tips panel's
        // height keeps llMain the same height when the two panels are swapped.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) llDownload.getLayoutParams(); //取下载布局当前的布局参数
        linearParams.height = llDownloadTips.getHeight();// 高度设为与提示布局相同
        llDownload.setLayoutParams(linearParams);

        final float centerX = llMain.getWidth() / 2.0f;
        final float centerY = llMain.getHeight() / 2.0f;
        // First half of the turn: angles 0 to 90 around llMain's centre, so the panel is edge-on
        // when it ends.
        final FreeUI_Rotate3dAnimation rotation =  new FreeUI_Rotate3dAnimation(0, 90, centerX, centerY, 310.0f, true);
        rotation.setDuration(200);
        rotation.setInterpolator(new AccelerateInterpolator());//加速
        // fillAfter holds the edge-on state so the old panel does not flash back before the swap.
        rotation.setFillAfter(true);
        llMain.startAnimation(rotation);

        rotation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The panels swap while the turn is edge-on, then a 270 to 360 rotation of 100 ms
                // finishes the turn; the centre is recomputed because llMain may have changed size
                // after the visibility change.
                llDownloadTips.setVisibility(View.GONE);
                llDownload.setVisibility(View.VISIBLE);
                final float centerX2 = llMain.getWidth() / 2.0f;
                final float centerY2 = llMain.getHeight() / 2.0f;
                final FreeUI_Rotate3dAnimation rotation2 =  new FreeUI_Rotate3dAnimation(270,360,centerX2,centerY2,310f,false);
                rotation2.setDuration(100);
                rotation2.setFillAfter(true);
                rotation2.setInterpolator(new AccelerateInterpolator());
                llMain.startAnimation(rotation2);
                rotation2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The download begins only after both rotations end, about 300 ms after
                        // the tap.
                        task.start();//开始下载
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    //初始化下载管理
    private void initDownload() {
        //准备下载
        File outputDir = new File(fileFolderPath);//文件存储目录
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        // The "down_new_version" tag names the task in OkDownload; save() stores it, and the same
        // tag is used by the listener and by unRegister in onDestroyView.
        task = OkDownload.request("down_new_version", OkGo.get(updateVersionBean.getApkUrl()))
                .save()
                .folder(fileFolderPath)//设置保存文件的文件夹
                .fileName(apkFileName())//设置下载文件的文件名
                .register(new DownloadListener("down_new_version") {
                    @Override
                    public void onStart(Progress progress) {
                        //开始下载
                        btnRe.setVisibility(View.GONE);//隐藏“重新下载”按钮
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // Updates are skipped while totalSize is not positive; e.g. 3,000,000 of
                        // 12,000,000 bytes gives 0.25, which the "##%" pattern shows as "25%".
                        if (progress.totalSize > 0) {
                            progressBar.setMax((int) progress.totalSize);
                            progressBar.setProgress((int) progress.currentSize);
                            double v = progress.currentSize * 1.0 / (progress.totalSize * 1.0);
                            DecimalFormat format = new DecimalFormat("##%");
                            tvProgress.setText(format.format(v));
                        }
                    }

                    @Override
                    public void onError(Progress progress) {
                        // On failure the user sees a toast, the exception is logged, and the retry
                        // button is shown so btnRe can restart the same task.
                        FreeApi_ToastUtils.showFreeToast(getString(R.string.update_fail),getActivity(),false,0);
                        FreeApi_LogUtils.saveErrorMessages(progress.exception,"APK下载失败");
                        btnRe.setVisibility(View.VISIBLE);//显示“重新下载”按钮
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // Set before the dialog is dismissed, so the onDestroyView triggered by
                        // dismissal calls remove(false) and keeps the downloaded file.
                        isFinish=true;
                        openApk();
                        //对话框消失
                        dismissAllowingStateLoss();
                        //下载完成提示
                        FreeApi_ToastUtils.showFreeToast(getString(R.string.update_complete),getActivity(),true,0);
                    }

                    @Override
                    public void onRemove(Progress progress) {
                    }
                });
    }

    private String apkFileName() {
        // getName drops any directory part of the APK name, e.g. "dl/app" becomes "app.apk", so
        // the file always lands directly in fileFolderPath.
        return new File(updateVersionBean.getApkName() + ".apk").getName();
    }

    private void openApk() {
        // The dialog is dismissed before the file is handed to FreeApi_FileUtils.openFile.
        dismissAllowingStateLoss();
        FreeApi_FileUtils.openFile(getActivity(), new File(savePath));
    }
}
