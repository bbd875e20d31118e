/*
 * A non-cancellable update dialog that shows version details from a FreeUI_VersionEntity and
 * downloads the new APK with OkDownload into ROOT_PATH/apk_download. setData must be called before
 * the view is created, since onViewCreated reads the entity. The confirm button deletes any
 * earlier file at the save path, builds the download task and flips the panel from tips to
 * progress; the task starts when the flip ends. Progress fills the bar and percent text, an error
 * shows llBottom again, and a finished download opens the APK and closes the dialog. Destroying
 * the view unregisters the listener and removes the task.
 */
package com.lanletix.platform.ui.ui_pdaplatform.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lanletix.platform.ui.ui_pdaplatform.R;
import com.lanletix.platform.ui.ui_pdaplatform.entity.FreeUI_VersionEntity;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_FileUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_LogUtils;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_ToastUtils;
import com.lanletix.platform.ui.ui_pdaplatform.view.FreeUI_Rotate3dAnimation;

import java.io.File;
import java.text.DecimalFormat;

public class FreeUI_DownloadFragmentDialog extends AppCompatDialogFragment {
    private String fileFolderPath;
    private ProgressBar progressBar;
    private TextView tvProgress;
    /**
     * Stays null until the confirm button calls initDownload, so the retry button and
     * onDestroyView both check it first.
     */
    private DownloadTask task;
    private String savePath;
    private FreeUI_VersionEntity versionEntity;
    private Button btnRe;
    /**
     * Set only in onFinish; onDestroyView passes its negation to task.remove, which deletes the
     * file only when the download never finished.
     */
    private boolean isFinish = false;

    private RelativeLayout llDownload;
    private LinearLayout llMain;
    private LinearLayout llDownloadTips, llBottom;

    public FreeUI_DownloadFragmentDialog() {

        super();
        fileFolderPath = FreeApi_StaticMembers.ROOT_PATH + "/apk_download";
    }

    public void setData(FreeUI_VersionEntity versionEntity) {
        this.versionEntity = versionEntity;
    }

    /**
     * Adds the fragment only when it is not already added, so a repeated call while showing does
     * nothing. commitAllowingStateLoss avoids the exception a normal commit throws after the
     * activity has saved its state.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            // Eighty percent of the stored screen width; for example, 1080 px gives a dialog 864
            // px wide.
            int width = (int) (FreeApi_StaticMembers.SCREEN_WIDTH * 0.8);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (task != null) {
            // Uses the same tag that the listener was registered with in initDownload.
            task.unRegister("down_new_version");
            task.remove(!isFinish);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The blue sky layout is the default; the glory themes and any unlisted theme also get it,
        // and only the dark gold themes get a different layout.
        int layoutId = R.layout.free_ui_blue_sky_dialog_download;
        if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SKY_BLUE || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_SKY_BLUE) {
            layoutId = R.layout.free_ui_blue_sky_dialog_download;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_DARK_GOLD || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_DARK_GOLD) {
            layoutId = R.layout.free_ui_dark_gold_dialog_download;
        } else if (FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_GLORY || FreeApi_StaticMembers.CURRENT_THEME == FreeApi_StaticMembers.THEME_SINGLE_GLORY) {
            layoutId = R.layout.free_ui_blue_sky_dialog_download;
        }

        View root = inflater.inflate(layoutId, null);
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.BottomDialog);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        // Back presses are consumed with a toast asking the user to update first. Returning true
        // stops them from reaching the dialog, so together with setCancelable(false) the user
        // cannot leave the dialog this way.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    FreeApi_ToastUtils.showFreeToast("请更新后使用", getActivity(), false, 0);
                    return true;
                }
                return false;
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        TextView tvVersion = view.findViewById(R.id.tvVersion);
        TextView tvCurrentVersion = view.findViewById(R.id.tvCurrentVersion);
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        tvProgress = view.findViewById(R.id.tvProgress);
        Button cancle = view.findViewById(R.id.btnConfirm);
        btnRe = view.findViewById(R.id.btnRe);
        progressBar = view.findViewById(R.id.pbDownload);

        llMain = view.findViewById(R.id.llMain);
        llDownloadTips = view.findViewById(R.id.llDownloadTips);
        llDownload = view.findViewById(R.id.llDownload);
        llBottom = view.findViewById(R.id.llBottom);

        // versionEntity comes from setData; if setData was never called, this line throws a
        // NullPointerException.
        tvDesc.setText(versionEntity.getDesc());
        tvVersion.setText(String.valueOf(versionEntity.getVersion()));
        tvCurrentVersion.setText(String.valueOf(versionEntity.getCurrentVersion()));
        // Built from the same folder and file name that initDownload passes to OkDownload, so the
        // delete, the download and openApk all point at one file.
        savePath = fileFolderPath + "/" + versionEntity.getApkName() + ".apk";
        btnRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the confirm button has been pressed there is no task, so a retry does
                // nothing.
                if (task != null)
                    task.start();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes any file left at the save path before a new download is set up.
                if (new File(savePath).exists()) {
                    new File(savePath).delete();
                }
                startAnAnimation();
                // initDownload runs right away, well before the flip's second half ends, so task
                // is already set when that half's end handler calls task.start.
                initDownload();

            }
        });
        super.onViewCreated(view, savedInstanceState);
    }

    private void startAnAnimation() {
        // Fixes the download panel's height to the tips panel's current height, so swapping the
        // two panels mid-flip keeps llMain the same size.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llDownload.getLayoutParams();
        layoutParams.height = llDownloadTips.getHeight();
        llDownload.setLayoutParams(layoutParams);

        final float centerX = llMain.getWidth() / 2.0f;
        final float centerY = llMain.getHeight() / 2.0f;

        // First half of the flip turns from 0 to 90 degrees over 200 ms around llMain's centre;
        // its end handler swaps the panels and runs the second half.
        FreeUI_Rotate3dAnimation freeUI_rotate3dAnimation = new FreeUI_Rotate3dAnimation(0, 90, centerX, centerY, 310.0f, true);
        freeUI_rotate3dAnimation.setDuration(200);
        freeUI_rotate3dAnimation.setInterpolator(new AccelerateInterpolator());
        // Keeps the end state after the animation, so the panel does not snap back before the
        // second half begins.
        freeUI_rotate3dAnimation.setFillAfter(true);
        llMain.startAnimation(freeUI_rotate3dAnimation);
        freeUI_rotate3dAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llDownloadTips.setVisibility(View.GONE);
                llDownload.setVisibility(View.VISIBLE);
                // Centre is measured again after the visibility swap, because the shown panel has
                // changed.
                float centerX = llMain.getWidth() / 2.0f;
                float centerY = llMain.getHeight() / 2.0f;


                // Second half runs from 270 to 360 degrees over 100 ms, completing the turn with
                // the download panel visible.
                FreeUI_Rotate3dAnimation rotation = new FreeUI_Rotate3dAnimation(270, 360, centerX, centerY, 310.0f, false);
                rotation.setDuration(100);
                rotation.setFillAfter(true);
                rotation.setInterpolator(new AccelerateInterpolator());
                llMain.startAnimation(rotation);
                rotation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The download only begins once the flip has fully finished.
                        task.start();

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

    private void initDownload() {
        File file = new File(fileFolderPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The tag "down_new_version" names the request, the listener and the unRegister call in
        // onDestroyView, so all three must stay the same. The file name matches the one in
        // savePath.
        task = OkDownload.request("down_new_version", OkGo.get(versionEntity.getDownUrl())).save().folder(fileFolderPath).fileName(versionEntity.getApkName() + ".apk")
                .register(new DownloadListener("down_new_version") {

                    @Override
                    public void onStart(Progress progress) {
                        llBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // Skips updates while the total size is still unknown (zero or less),
                        // which avoids dividing by zero.
                        if (progress.totalSize > 0) {
                            progressBar.setMax((int) progress.totalSize);
                            progressBar.setProgress((int) progress.currentSize);
                            double d = (progress.currentSize * 1.0) / (progress.totalSize * 1.0);
                            // "##%" multiplies by 100 and rounds to a whole percent: 456 of 1000
                            // bytes gives 0.456, shown as "46%".
                            DecimalFormat df1 = new DecimalFormat("##%");
                            tvProgress.setText(df1.format(d));
                        }
                    }

                    @Override
                    public void onError(Progress progress) {
                        FreeApi_ToastUtils.showFreeToast(getString(R.string.update_fail), getActivity(), false, 0);
                        FreeApi_LogUtils.saveErrorMessages(progress.exception, "APK下载失败");
                        // Makes llBottom visible again after an error, reversing what onStart hid.
                        llBottom.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        // Set before the dialog is dismissed, so onDestroyView sees the download
                        // as finished and does not delete the APK.
                        isFinish = true;
                        openApk();
                        dismissAllowingStateLoss();
                        FreeApi_ToastUtils.showFreeToast(getString(R.string.update_complete), getActivity(), true, 0);
                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });
    }

    /**
     * Dismisses the dialog without checking saved state, then hands the downloaded file at
     * savePath to FreeApi_FileUtils.openFile.
     */
    private void openApk() {
        dismissAllowingStateLoss();
        FreeApi_FileUtils.openFile(getActivity(), new File(savePath));
    }
}
