/*
 * A dialog fragment anchored to the bottom of the screen, offering up to three choices plus
 * cancel. The caller sets the texts through setData or setTitle and a listener through setClick
 * before showing it, because initView reads the texts only once, when the view is created. Each
 * choice reports a fixed code (1001, 1002 or 1003) to the listener and then dismisses the dialog.
 * Cancel dismisses without a callback, and onStart widens the window to the full stored screen
 * width.
 */
package com.valvidex.hiwork.user.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valvidex.hiwork.R;
import com.lanletix.platform.ui.ui_pdaplatform.utils_public.FreeApi_StaticMembers;

/**
 * 自定义弹出窗口
 */
public class BottomDialog extends AppCompatDialogFragment {

    //数据
    private String param1;
    /**
     * A null or empty value keeps the text the layout already gives the matching view.
     */
    private String param2;
    private String param3;
    private String title;

    //控件
    private View mView; //布局
    private TextView tvCamera,
            tvAlbum,
            tvVideo,
            tvCancel,
            tvTitle;

    //定义回调接口
    private SelectorListener listener;

    /**
     * The isAdded guard stops a repeated call from adding the same fragment twice.
     * commitAllowingStateLoss lets the transaction go through even after the host's state is
     * saved, where commit() would throw.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (!isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(BottomDialog.this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This runs in onStart, after onCreateView, so every time the dialog starts its window
            // spans the full width and wraps its content's height.
            dialog.getWindow().setLayout(FreeApi_StaticMembers.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置布局和动画
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);

        //设置背景为透明状态
        Window window = getDialog().getWindow();
        // A colour of 0x0000 has zero alpha, so only the inflated layout's own background is seen.
        window.setBackgroundDrawable(new ColorDrawable(0x0000));
        //设置动画样式
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setGravity(Gravity.BOTTOM);
        mView = inflater.inflate(R.layout.dialog_select_picture, null);

        //加载控件
        initView();
        return mView;
    }

    private void initView() {
        tvAlbum = mView.findViewById(R.id.tv_album);
        tvCamera = mView.findViewById(R.id.tv_camera);
        tvCancel = mView.findViewById(R.id.tv_cancel);
        tvTitle = mView.findViewById(R.id.tvTitle);
        tvVideo = mView.findViewById(R.id.tv_video);

        if(!TextUtils.isEmpty(title))tvTitle.setText(title);
        if (!TextUtils.isEmpty(param1)) tvCamera.setText(param1);
        if (!TextUtils.isEmpty(param2)) tvAlbum.setText(param2);
        // The third option is made visible only when param3 has text. Otherwise it keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(param3)){
            tvVideo.setVisibility(View.VISIBLE);
            tvVideo.setText(param3);
        }

        // The codes are fixed by view: 1001 for tvCamera (param1), 1002 for tvAlbum (param2) and
        // 1003 for tvVideo (param3). Without a listener, a click only dismisses the dialog.
        tvCamera.setOnClickListener(view -> {
            if (listener!=null) listener.onItemClickListener(1001);
            dismiss();
        });
        tvAlbum.setOnClickListener(view -> {
            if (listener!=null) listener.onItemClickListener(1002);
            dismiss();
        });
        tvVideo.setOnClickListener(view -> {
            if (listener!=null) listener.onItemClickListener(1003);
            dismiss();
        });
        tvCancel.setOnClickListener(view -> dismiss());

    }

    /**
     * 向外界提供的方法
     */

    public interface SelectorListener {
        void onItemClickListener(int index);
    }

    /**
     * This changes only the title; the option texts keep any values set earlier.
     */
    public void setTitle(String title){
        this.title = title;
    }

    /**
     * These values are read only in initView, so calling this after the view exists does not
     * change what is shown.
     */
    public void setData(String title, String param1, String param2, String param3){
        this.title = title;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
    }

    /**
     * The listener is read at click time, so setting it after the dialog is shown still takes
     * effect.
     */
    public void setClick(SelectorListener callback) {
        this.listener = callback;
    }

}
