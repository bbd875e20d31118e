/*
 * Shows a bottom-anchored menu of cloud-disk actions: create folder, upload picture, upload file
 * and cancel, with a title and an owner line above them. The caller sets the title, owner,
 * visibility flags and listener, then calls show. When the view is created, onCreateView styles
 * the window and inflates the layout, and initView binds the stored values. onStart then widens
 * the window. Each action row dismisses the dialog before calling the matching MenuDialogClick
 * method.
 */
package com.valvidex.hiwork.widget;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidex.hiwork.R;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

public class CloudDisikMenuDialog extends AppCompatDialogFragment {

    private View mView;
    /**
     * May be null; action taps then only dismiss the dialog.
     */
    private MenuDialogClick mClick;
    private String title;

    private TextView tvTitle;
    private TextView tvOwer;
    private LinearLayout lytCreateFolder;
    private LinearLayout lytUpPicture;
    private LinearLayout lytUpFile;

    private TextView tvCancel;
    /**
     * Both flags default to true and are read only in initView, so changing them after the view
     * exists does not change a dialog already shown.
     */
    private boolean showPicture = true;
    private boolean showFile = true;
    private boolean showSize = false;

    private String ower;

    /**
     * 显示弹窗
     */
    public void show(FragmentManager manager, String tag) {
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        // The dialog is shown by super.onStart, so the width set after it overrides the default
        // with FreeApi_StaticMembers.SCREEN_WIDTH.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            //宽度为屏宽，LayoutParams.WRAP_CONTENT为dialog在Y轴方向的大小为内容的实际高度
            dialog.getWindow().setLayout(FreeApi_StaticMembers.SCREEN_WIDTH, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setOnMenuDialogClickListener(MenuDialogClick click) {
        this.mClick = click;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消

        // 设置宽度为屏宽, 底部显示
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setGravity(Gravity.BOTTOM);

        // With a null parent, the root's layout width is dropped; the width comes from onStart.
        mView = inflater.inflate(R.layout.dialog_cloud_disik_menu, null);
        initView();
        return mView;
    }

    private void initView() {
        tvTitle = mView.findViewById(R.id.tvTitle);
        tvOwer = mView.findViewById(R.id.tvOwer);
        lytCreateFolder = mView.findViewById(R.id.lytCreateFolder);
        lytUpPicture = mView.findViewById(R.id.lytUpPicture);
        lytUpFile = mView.findViewById(R.id.lytUpFile);
        tvCancel = mView.findViewById(R.id.tv_cancel);

        tvTitle.setText(title);

        // The owner line is a fixed label prefix followed by ower as stored at view creation.
        tvOwer.setText("管理员：" + ower);

        // GONE removes the row from the layout entirely; e.g. setShowPicture(false) leaves create
        // folder and upload file above cancel.
        if (showPicture) {
            lytUpPicture.setVisibility(View.VISIBLE);
        } else {
            lytUpPicture.setVisibility(View.GONE);
        }
        if (showFile) {
            lytUpFile.setVisibility(View.VISIBLE);
        } else {
            lytUpFile.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Create folder has no visibility flag, so this row is always shown.
        lytCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss comes first, so the callback runs while the dialog is closing and may
                // open another screen.
                dismiss();
                if (mClick != null) {
                    mClick.createFolder();
                }
            }
        });

        lytUpPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.upPicture();
                }
            }
        });

        lytUpFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mClick != null) {
                    mClick.upFile();
                }
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The setters only store values; initView reads them, so they must be called before show to
     * affect the dialog.
     */
    public void setShowPicture(boolean bool) {
        this.showPicture = bool;
    }

    public void setShowFile(boolean bool) {
        this.showFile = bool;
    }

    public void setOwer(String ower) {
        this.ower = ower;
    }

    public void setShowSize(boolean showSize) {
        this.showSize = showSize;
    }


    /**
     * One method per action row; cancel and outside taps dismiss without any callback.
     */
    public interface MenuDialogClick {
        void createFolder();

        void upPicture();

        void upFile();
    }
}
